/*
 * Pairs the exist flag with a non-null GroupChatGiftDataModel in gift_info.
 */
package ltd.zucp.happy.data.response

import ltd.zucp.happy.data.GroupChatGiftDataModel

data class UserIsInGroupResponse(
        val exist: Boolean,
        val gift_info: GroupChatGiftDataModel
)
