/*
 * Pairs a group_id with an integer status code, both required.
 */
package ltd.zucp.happy.data.request

data class GroupStatusRequest(
    val group_id: Long,
    val status: Int
)
