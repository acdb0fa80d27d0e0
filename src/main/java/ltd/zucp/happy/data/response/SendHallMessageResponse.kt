/*
 * Holds wait_second as a Long and wait_num as an Int, both non-null.
 */
package ltd.zucp.happy.data.response

data class SendHallMessageResponse(
    val wait_second: Long,
    val wait_num: Int
)
