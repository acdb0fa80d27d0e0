package ltd.zucp.happy.data.request

/**
 * 领取敲脑壳盲盒
 */
data class HammerRequest(
    val hammer_type: Int//盲盒类型
)
