package ltd.zucp.happy.data.request

/**
 * 获取道具列表
 */
data class PropListRequest(
    val item_type: Int = 3
)
