package ltd.zucp.happy.data.request

/**
 * 热门房间
 */
data class RoomHotRequest(
    val id: Int //栏目ID
)
