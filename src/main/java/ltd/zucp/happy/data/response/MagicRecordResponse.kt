/*
 * Box record for one user with open status, open times and an optional User.
 */
package ltd.zucp.happy.data.response

import ltd.zucp.happy.data.User

data class MagicRecordResponse(
    val box_id: Long,
    val user_id: Long,
    val open_status: Int,
    val open_times: Int,
    val user: User?
)
