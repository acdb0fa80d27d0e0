/*
 * Holds one hall room top message: sender fields, content, and start and expire times.
 */
package ltd.zucp.happy.data.roommessages

data class HallRoomTopMessage(
    val user_id: Long,
    val display_id: Int,

    val nick_name: String,
    val avatar_url: String,
    val expire_time: Long,
    val content: String,
    val start_time: Long,
)
