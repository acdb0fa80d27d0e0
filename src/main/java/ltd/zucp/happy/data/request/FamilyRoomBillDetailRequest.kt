package ltd.zucp.happy.data.request

//家族房
data class FamilyRoomBillDetailRequest(val id: Long, val page: Int, val limit: Int, val cate: Int)
