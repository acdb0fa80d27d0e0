package ltd.zucp.happy.data.request

/**
 * 下麦请求
 */
data class OutGameMicRequest(
    val uid: Long
)
