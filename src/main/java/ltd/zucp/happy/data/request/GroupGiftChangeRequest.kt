/*
 * Pairs a group_id with a gift's id, price and count, plus a name and icon that may be null.
 */
package ltd.zucp.happy.data.request

data class GroupGiftChangeRequest(
    val group_id: Long,
    val gift_id: Long,
    val gift_name: String?,
    val gift_icon: String?,
    val gift_price: Int,
    val gift_count: Int
)
