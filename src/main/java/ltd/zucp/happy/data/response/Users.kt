/*
 * Wraps a list of User objects in a response with one users field.
 */
package ltd.zucp.happy.data.response

import ltd.zucp.happy.data.User

data class Users(
    val users: List<User>
)
