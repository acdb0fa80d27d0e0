/*
 * Bundles a rid with a game_name that may be null into one request value.
 */
package ltd.zucp.happy.data.request

data class GameMatchRequest(
    val rid: Long,
    val game_name: String?
)
