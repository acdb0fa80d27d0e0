/*
 * Wraps a single sid in a request object of its own.
 */
package ltd.zucp.happy.data.request

data class GiftWallRequest(
    val sid: Long
)
