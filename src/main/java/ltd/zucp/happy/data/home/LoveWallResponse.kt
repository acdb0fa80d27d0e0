/*
 * Holds the gift, express and timing fields for one entry; user and to_user are nullable
 * LoveToUser values.
 */
package ltd.zucp.happy.data.home

data class LoveWallResponse(
    val gift_id: Long,
    val user_id: Long,
    val to_user_id: Long,
    val rid: Int,
    val express_type: Int,
    val gift_count: Int,
    val express_content: String,
    val end_unix_time: Long,
    val gift_name: String,
    val gift_icon: String,
    val user: LoveToUser?,
    val to_user: LoveToUser?
)
