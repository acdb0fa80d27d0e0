/*
 * Same page, limit and timestamp fields as InRoomRequest, plus order_type.
 */
package ltd.zucp.happy.data.home

data class LoveWallRequest(
    val page: Int,
    val limit: Int,
    val timestamp: Long,
    val order_type: Int
)
