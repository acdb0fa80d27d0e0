/*
 * Request body carrying only the id of a union notice.
 */
package ltd.zucp.happy.data.request

data class UnionNoticeReadRequest(
    val notice_id: Int
)
