/*
 * Keeps rid and g_pos fixed, while uid, g_status and g_status_unix can change in place.
 */
package ltd.zucp.happy.data.response

import ltd.zucp.happy.data.MiniUser

data class GameUser(
    val rid: Int,
    val g_pos: Int,
    var uid: Long,
    var g_status: Int,
    val user: MiniUser?,
    var g_status_unix: Int,
)
