/*
 * Holds page, limit and timestamp values as one immutable request object.
 */
package ltd.zucp.happy.data.home

data class InRoomRequest(
    val page: Int,
    val limit: Int,
    val timestamp:Long
)
