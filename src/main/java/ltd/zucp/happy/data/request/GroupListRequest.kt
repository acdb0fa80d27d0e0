/*
 * Carries a rid plus the has_me and is_show flags, both false unless given.
 */
package ltd.zucp.happy.data.request

data class GroupListRequest(
    val rid: Long,
    val has_me: Boolean = false,
    val is_show: Boolean = false
)
