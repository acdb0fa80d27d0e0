package ltd.zucp.happy.data.request

/**
 * 设置CP
 */
data class SetCpInfoRequest(
    val sid : Long
)
