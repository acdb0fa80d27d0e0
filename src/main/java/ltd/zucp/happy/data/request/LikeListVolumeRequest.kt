/*
 * Groups an audio_type with page and limit values, all required immutable Ints.
 */
package ltd.zucp.happy.data.request

data class LikeListVolumeRequest(
        val audio_type: Int,
        val page: Int,
        val limit: Int
)
