/*
 * Pairs incr_id with a name and a url; none of the three is nullable.
 */
package ltd.zucp.happy.data.response

data class RoomSoundEffect(
        val incr_id: Int,
        val name: String,
        val url: String
)
