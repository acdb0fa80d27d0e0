/*
 * Immutable record of a game entry; only sid and seats_num can never be null.
 */
package ltd.zucp.happy.data.response

data class GameInfo(
    val sid: Int,
    val name: String?,
    val icon: String?,
    val name_bg_color: String?,
    val seats_num: Int,
    val game_bg: String?,
    val game_icon: String?,
)
