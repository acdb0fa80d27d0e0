/*
 * Holds the token and User; isCancel() is true only when is_cancel is 1, and is_cancel defaults to
 * 0.
 */
package ltd.zucp.happy.data.response

import ltd.zucp.happy.data.User

data class LoginData(
    val token: String,
    val user: User,
    val is_cancel: Int = 0,
) {
    fun isCancel(): Boolean {
        return is_cancel==1
    }
}
