package ltd.zucp.happy.data.request

//礼物记录
data class HallGiftListRequest(
    val page: Int,
    val limit: Int = 20
)
