/*
 * Function object that supplies room group items; each call returns a new, empty list.
 */
package ltd.zucp.happy.chatroom

import ltd.zucp.happy.data.RoomGroupItem

object ChatRoomGroupDataInitializer : () -> List<RoomGroupItem> {

    override fun invoke(): List<RoomGroupItem> {

        return ArrayList<RoomGroupItem>()
    }
}
