/*
 * Pairs a left and right user with an optional level; only type stays mutable.
 */
package ltd.zucp.happy.data

import ltd.zucp.happy.data.response.RoomUserResponse

data class UserDetailCpModel(
    var type: Int,
    val leftUser: User,
    val rightUser: User,
    val cpLevel: RoomUserResponse.DetailBean.CpLevelBean?
)
