/*
 * Holds a single Long audio_id as the only field of this response.
 */
package ltd.zucp.happy.data.response

data class AddAudioResponse(
    val audio_id: Long,
)
