/*
 * Request body holding a single id, which defaults to 1.
 */
package ltd.zucp.happy.data.request

data class TabRequest(
    val id: Int = 1
)
