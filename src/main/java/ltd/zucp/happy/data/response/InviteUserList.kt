/*
 * Holds one invite entry: an Int sid, a created_at string and a MiniUser.
 */
package ltd.zucp.happy.data.response

import ltd.zucp.happy.data.MiniUser

data class InviteUserList(
    val sid: Int,
    val created_at: String,
    val user: MiniUser
)
