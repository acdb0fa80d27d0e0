/*
 * Pairs a page index with a nullable, mutable list of GameInfo entries.
 */
package ltd.zucp.happy.data.response

data class GamePage(
    val index: Int,
    val games: MutableList<GameInfo>?,
)
