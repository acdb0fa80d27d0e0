/*
 * Request body pairing a room bill id with a cate value.
 */
package ltd.zucp.happy.data.request

data class FamilyRoomBillRequest(val id: Long,val cate: Int)
