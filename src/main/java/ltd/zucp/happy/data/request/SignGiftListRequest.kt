package ltd.zucp.happy.data.request

/**
 * 获取签到奖品列表
 */
data class SignGiftListRequest(
    val active_id: Int,
    val is_app: Int = 1
)
