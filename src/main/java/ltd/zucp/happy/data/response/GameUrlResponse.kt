/*
 * Wraps one required game_url string in an immutable data class.
 */
package ltd.zucp.happy.data.response

data class GameUrlResponse(
    val game_url: String,
)
