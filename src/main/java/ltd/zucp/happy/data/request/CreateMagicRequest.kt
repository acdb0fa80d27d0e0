/*
 * Request body pairing a rid with a gift id.
 */
package ltd.zucp.happy.data.request

data class CreateMagicRequest(
    val rid: Long,
    val gift_id: Long
)
