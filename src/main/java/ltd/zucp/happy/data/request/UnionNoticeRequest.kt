/*
 * Request body carrying a single fid value.
 */
package ltd.zucp.happy.data.request

data class UnionNoticeRequest(val fid: Int)
