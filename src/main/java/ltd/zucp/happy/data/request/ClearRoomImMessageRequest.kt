/*
 * Request body that carries a single Long id.
 */
package ltd.zucp.happy.data.request

data class ClearRoomImMessageRequest(
    val id: Long
)
