/*
 * Names the winner by win_uid; game_users is nullable, so readers must handle null.
 */
package ltd.zucp.happy.data.response

import ltd.zucp.happy.data.MiniUser

data class GameEndMessage(
    val win_uid : Long,
    val game_users: List<MiniUser>?,
)
