package ltd.zucp.happy.data.request

/**
 * 选择房间游戏
 */
data class SelectRoomGameRequest(
    val rid: Long,
    val gid: Int
)
