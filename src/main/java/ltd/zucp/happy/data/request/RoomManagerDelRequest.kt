package ltd.zucp.happy.data.request

/**
 * 删除用户权限
 */
data class RoomManagerDelRequest(
    val rid: Long, //房间
    val role: Int,  //房间中的 权限
)
