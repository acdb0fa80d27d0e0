package ltd.zucp.happy.data.request

/**
 * 加入游戏请求
 */
data class JoinGameRequest(
        val rid: Long,
        val g_pos: Int
)
