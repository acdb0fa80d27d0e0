/*
 * Holds one income record: a Long score, a date string and an Int type.
 */
package ltd.zucp.happy.data.response

data class IncomeResponse(
    val score: Long,
    val date: String,
    val type: Int
)
