/*
 * Bundles a User with a UserRelationModel, a FriendRelationModel and an integer can_send_msg
 * value.
 */
package ltd.zucp.happy.data.response

import ltd.zucp.happy.data.FriendRelationModel
import ltd.zucp.happy.data.User
import ltd.zucp.happy.data.UserRelationModel

data class NewUserInfoResponse(val user: User, val detail: UserRelationModel, val relation: FriendRelationModel,val can_send_msg:Int)
