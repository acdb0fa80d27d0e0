/*
 * Groups nullable lists of gifts, goods, medals and rings, a nullable Gold, and a mutable
 * columnCount.
 */
package ltd.zucp.happy.data.response

data class Jackpot(
    val gifts: List<Gift>?,
    val goods: List<Good>?,
    val medals: List<Medal>?,
    val rings: List<Ring>?,
    val gold: Gold?, var columnCount: Int
)
