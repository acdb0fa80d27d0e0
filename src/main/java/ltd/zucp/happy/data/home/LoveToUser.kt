/*
 * Pairs a nullable MiniUser with a nullable AttrHeadBean from RoomIm.
 */
package ltd.zucp.happy.data.home

import ltd.zucp.happy.data.MiniUser
import ltd.zucp.happy.data.RoomIm

data class LoveToUser(
    val user_info: MiniUser?,
    val attr_head: RoomIm.AttrInfoBean.AttrHeadBean?
)
