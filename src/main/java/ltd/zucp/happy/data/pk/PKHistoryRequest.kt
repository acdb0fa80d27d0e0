/*
 * Holds an rid and a created_tmp value, with limit defaulting to 15 when omitted.
 */
package ltd.zucp.happy.data.pk

data class PKHistoryRequest(
    val rid: Long,
    val limit: Int = 15,
    val created_tmp: Long
)
