/*
 * Wraps a non-null list of RoomListDataModel as a BaseRoomModel.
 */
package ltd.zucp.happy.data.response

import ltd.zucp.happy.data.BaseRoomModel
import ltd.zucp.happy.room.RoomListDataModel

data class RoomLikeRecResponse(
        val list: List<RoomListDataModel>
) : BaseRoomModel() {
    /**
     * Sets the inherited columnCount to 2 each time an instance is built.
     */
    init {
        columnCount = 2
    }
}
