/*
 * Holds game width, height and top margin alongside screen width and height.
 */
package ltd.zucp.happy.data.game

data class JsDisplayBean(
    val game_height: Int,
    val game_margin_top: Int,
    val game_width: Int,
    val screen_height: Int,
    val screen_width: Int
)
