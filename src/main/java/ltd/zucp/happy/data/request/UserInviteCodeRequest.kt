/*
 * Request body carrying one invite code string.
 */
package ltd.zucp.happy.data.request

data class UserInviteCodeRequest(
    val invite_code: String
)
