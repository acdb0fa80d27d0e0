/*
 * Holds a room id and a toast message that may be null.
 */
package ltd.zucp.happy.data.response

data class OpenRoom(
    val rid: Long,
    val toast: String?,
)
