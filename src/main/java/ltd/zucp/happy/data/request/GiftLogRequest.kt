/*
 * Groups page, limit, item_type and order_type as four required integers, none with a default.
 */
package ltd.zucp.happy.data.request

data class GiftLogRequest(
    val page: Int,
    val limit: Int,
    val item_type: Int,
    val order_type: Int
)
