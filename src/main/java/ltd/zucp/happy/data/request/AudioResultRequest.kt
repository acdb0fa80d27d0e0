/*
 * Request body pairing a user id with a sid, both Long values.
 */
package ltd.zucp.happy.data.request

data class AudioResultRequest(
    val user_id:Long,
    val sid:Long
)
