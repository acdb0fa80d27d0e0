/*
 * Wraps a single RoomIm.AttrInfoBean under the attr_info property name.
 */
package ltd.zucp.happy.data.response

import ltd.zucp.happy.data.RoomIm

data class MyAttrInfo(val attr_info: RoomIm.AttrInfoBean)
