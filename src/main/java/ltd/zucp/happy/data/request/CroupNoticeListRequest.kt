/*
 * Request body for a group's notices, paged by limit and last_id.
 */
package ltd.zucp.happy.data.request

data class CroupNoticeListRequest(
    val group_id: Long,
    val limit: Int,
    val last_id: Int
)
