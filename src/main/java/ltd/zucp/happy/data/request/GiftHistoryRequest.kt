/*
 * Carries limit, rid and user_id for a query, and page falls back to 1 when the caller leaves it
 * out.
 */
package ltd.zucp.happy.data.request

data class GiftHistoryRequest(
    val limit: Int,
    val rid: Long,
    val page: Int = 1,
    val user_id: Long
)
