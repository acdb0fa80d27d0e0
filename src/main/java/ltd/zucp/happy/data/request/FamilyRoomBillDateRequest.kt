/*
 * Request body for room rid bills between start_time and end_time, with a cate value.
 */
package ltd.zucp.happy.data.request

data class FamilyRoomBillDateRequest(val rid: Long, val start_time: Long, val end_time: Long,val cate: Int)
