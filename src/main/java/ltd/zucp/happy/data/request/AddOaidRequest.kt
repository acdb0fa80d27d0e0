/*
 * Pairs a Long user_id with a non-null oa_id string.
 */
package ltd.zucp.happy.data.request

data class AddOaidRequest(
    val user_id: Long,
    val oa_id: String
)
