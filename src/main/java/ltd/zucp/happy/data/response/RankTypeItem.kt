/*
 * Holds one ranking entry: a user's ids, nickname and score.
 */
package ltd.zucp.happy.data.response

data class RankTypeItem(
    val user_id: Long,
    val nick_name: String,
    val display_id: Long,
    val score: Long,
)
