/*
 * Item-use parameters for a target user; count defaults to 1, and the optional fields default to 0
 * or null.
 */
package ltd.zucp.happy.data.request

data class UsePropsCardRequest(
    val item_id: Int,
    val to_user_id: Long,
    val ext_data: Int,
    val item_count: Int = 1,
    val content_id: Int = 0,
    val content: String? = null,
    val item_sid: Long = 0
)
