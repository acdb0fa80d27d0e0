/*
 * Manager entry holding user identity, avatar, nickname, role and operator name in snake_case
 * properties.
 */
package ltd.zucp.happy.data.response

data class Manager(
    val avatar_url: String,
    val incr_id: Int,
    val nick_name: String,
    val o_uid: Long,
    val operate_name: String,
    val rid: Int,
    val role: Int,
    val user_id: Long
)
