/*
 * Holds a gender code and a sid together as one immutable request value.
 */
package ltd.zucp.happy.data.request

data class FirstLoginCacheRequest(
    val gender: Int,
    val sid: Long
)
