/*
 * Carries one non-null Long, unix_time, as a data class.
 */
package ltd.zucp.happy.data.response

data class RoomHotResponse(
    val unix_time: Long
)
