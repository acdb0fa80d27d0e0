/*
 * Carries game, room and user ids, game URL, user position and type.
 */
package ltd.zucp.happy.data.game

data class JsGameStartBean(
    val game_id: String?,
    val game_room_id: String?,
    val game_url: String?,
    val user_id: String?,
    val user_pos: Int,
    val user_type: Int
)
