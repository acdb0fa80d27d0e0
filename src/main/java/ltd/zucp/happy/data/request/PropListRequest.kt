package ltd.zucp.happy.data.request

/**
 * 获取道具列表
 */
data class PropListRequest(
    val sub_type: Int = 0,
    val page: Int = 1,
    val last_id: Long? = null,
    val item_type: Int = 3
)
