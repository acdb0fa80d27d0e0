/*
 * Wraps a single User in a response with one user field.
 */
package ltd.zucp.happy.data.response

import ltd.zucp.happy.data.User

data class UserResponse(
    val user: User
)
