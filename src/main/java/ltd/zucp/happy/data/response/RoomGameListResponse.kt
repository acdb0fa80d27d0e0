/*
 * Holds a reply about room games; every field is nullable except isNeedTime, which is a mutable
 * var.
 */
package ltd.zucp.happy.data.response

data class RoomGameListResponse(
    val game: Game?,
    val game_users: List<GameUser>?,
    val game_url: String?,
    val list: List<GameInfo>?,
    val game_conf: GameInfo?,
        var isNeedTime: Boolean,
        val game_socket_server: String?
)
