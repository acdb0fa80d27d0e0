package ltd.zucp.happy.data.response

//公屏礼物消息
data class GroupGiftInfo(
    val created_at: String,
    val gift_count: Int,
    val gift_icon: String,
    val gift_id: Int,
    val gift_name: String,
    val gift_price: Int,
    val group_id: Long,
    val incr_id: Int,
    val updated_at: String
)
