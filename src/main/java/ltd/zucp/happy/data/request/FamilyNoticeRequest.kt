/*
 * Request body fetching family fid notices by last_id, at most limit each.
 */
package ltd.zucp.happy.data.request

data class FamilyNoticeRequest(val fid: Long, val last_id: Int, val limit: Int)
