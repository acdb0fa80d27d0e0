package ltd.zucp.happy.data.request

/**
 * 准备请求
 */
data class ReadyGameRequest(
    val status: Int
)
