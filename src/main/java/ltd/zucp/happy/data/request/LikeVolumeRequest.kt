/*
 * Pairs an audio_id with an Int like_flag; both are required and immutable.
 */
package ltd.zucp.happy.data.request

data class LikeVolumeRequest(
        val audio_id: Long,
        val like_flag: Int
)
