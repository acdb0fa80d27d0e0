package ltd.zucp.happy.data.request

/**
 * 房间背景图列表
 */
data class RoomBackImageRequest(
    val id: Long
)
