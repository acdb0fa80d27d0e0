/*
 * Only g_status can change after construction, and game_server_id may be null.
 */
package ltd.zucp.happy.data.response

data class Game(
    val sid: Int,
    val gid : Int,
    var g_status: Int,
    val game_server_id : String?
)
