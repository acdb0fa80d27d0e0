/*
 * Links a sender and a receiver by id, with text and optional MiniUser details for each side.
 */
package ltd.zucp.happy.data.home

import ltd.zucp.happy.data.MiniUser

data class HomeLoveItem(
    val user_id: Long,
    val express_content: String,
    val user: MiniUser?,
    val to_user: MiniUser?,
    val to_user_id: Long
)
