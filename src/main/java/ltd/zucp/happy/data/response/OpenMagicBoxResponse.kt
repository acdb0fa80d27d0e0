/*
 * Describes one magic-box opening with its gift and both users.
 */
package ltd.zucp.happy.data.response

import ltd.zucp.happy.data.User

/**
 * Only open_user_id, left_count, open_user and isOpenStatus can be reassigned, and isOpenStatus
 * starts as false.
 */
data class OpenMagicBoxResponse(
    val sid: Long,
    val user_id: Long,
    var open_user_id: Long,
    var left_count: Int,
    val gift_id: Long,
    val gift_name: String,
    val gift_icon: String,
    val gift_price: Int,
    val user: User?,
    var open_user: User?,
    var isOpenStatus: Boolean = false,
)
