/*
 * Groups audio_name, audio_url, an Int audio_duration and a Long audio_tone_id, all non-null.
 */
package ltd.zucp.happy.data.request

data class AddAudioRequest(
    val audio_name: String,
    val audio_url: String,
    val audio_duration: Int,
    val audio_tone_id: Long
)
