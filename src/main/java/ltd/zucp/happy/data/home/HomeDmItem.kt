/*
 * Immutable message entry pairing a sid and sender id with text and the sender's MiniUser.
 */
package ltd.zucp.happy.data.home

import ltd.zucp.happy.data.MiniUser

data class HomeDmItem(
    val sid: Long,
    val user_id: Long,
    val content: String,
    val user: MiniUser
)
