/*
 * Carries one tone entry: gender code, sid, and a title with content text.
 */
package ltd.zucp.happy.data.response

data class AudioTextListResponse(
    val gender: Int,
    val sid: Long,
    val tone_content: String,
    val tone_title: String,
)
