/*
 * Reopens the chat room screen in a new task when a broadcast with
 * ChatRoomManager.ROOM_SERVICE_NAME arrives and the manager still holds a room; other actions, and
 * the case with no room, are ignored.
 */
package ltd.zucp.happy.chatroom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.utils.IntentNavigator

class RoomReceive : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (ChatRoomManager.ROOM_SERVICE_NAME == action) {
            Log.i("room", "room service receive")
            val roomSocketManager = ChatRoomManager.getInstance()
            roomSocketManager.room?.let {
                IntentNavigator.openChatRoomNewTask(context, it)
            }

        }
    }

}
