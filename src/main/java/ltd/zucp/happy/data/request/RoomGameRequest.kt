package ltd.zucp.happy.data.request

/**
 * 获取房间游戏
 */
data class RoomGameRequest(
    val rid: Long
)
