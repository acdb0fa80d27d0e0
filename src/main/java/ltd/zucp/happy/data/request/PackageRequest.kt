package ltd.zucp.happy.data.request

/**
 * 背包列表请求
 */
data class PackageRequest(
    val item_type: Int
)
