package ltd.zucp.happy.data.request

/**
 * 消息上报
 */
data class PushClickRequest(val id: String)
