/*
 * Holds one rank entry: a user_id, its User, and an all_price Long.
 */
package ltd.zucp.happy.data.response

import ltd.zucp.happy.data.User

data class HammerRankResponse(
    val user_id: Long,
    val all_price: Long,
    val user: User,
)
