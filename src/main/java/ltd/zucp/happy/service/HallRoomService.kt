/*
 * Manages membership in one fixed hall chat room through the RongIM client and forwards hall
 * events to a single registered listener. The object implements HallMessageListener itself: a
 * successful join installs it into ImMessageDispatcher, and each event it receives is relayed to
 * callBack if one is set. needJoin records whether the room must be left before rejoining. A
 * successful join sets it to false, and any quit result sets it back to true. History loading
 * fetches up to 60 messages, converts them on a worker thread and hands them to the listener
 * oldest first.
 */
package ltd.zucp.happy.service

import android.util.Log
import io.rong.imlib.IRongCallback.IChatRoomHistoryMessageCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.RongIMClient.ErrorCode
import io.rong.imlib.RongIMClient.OperationCallback
import io.rong.imlib.RongIMClient.TimestampOrder
import io.rong.imlib.model.Message
import ltd.zucp.happy.data.RoomMsg
import ltd.zucp.happy.data.im.RoomImMessage
import ltd.zucp.happy.data.im.RoomMessage
import ltd.zucp.happy.data.im.RoomMessageFactory
import ltd.zucp.happy.data.response.HallTopMessageResponse
import ltd.zucp.happy.dispatch.ImMessageDispatcher
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.utils.ThreadUtils

object HallRoomService : HallMessageListener {

    private const val HALL_ROOM_ID = "world_3"

    /**
     * True until a join succeeds, and true again once any quit attempt completes.
     */
    private var needJoin = true

    /**
     * The outcome goes to JoinRoomCallback, which updates needJoin and notifies the dispatcher and
     * listener.
     */
    private fun joinRoom() {
        // 加入大厅聊天室
        RongIMClient.getInstance().joinChatRoom(HALL_ROOM_ID, -1, JoinRoomCallback())
    }

    /**
     * If a join has succeeded, this first quits, and RejoinCallback joins again; otherwise it
     * joins directly.
     */
    fun reconnect() {
        if (!needJoin) {
            // 重新加入大厅聊天室
            quitRoom(RejoinCallback())
        } else {
            joinRoom()
        }
    }

    /**
     * Only one listener is held; setCallBack replaces any previous one.
     */
    private var callBack: HallMessageListener? = null

    /**
     * Called from JoinRoomCallback on success, so the dispatcher sends hall messages here only
     * after the room is joined.
     */
    override fun onRoomJoined() {
        ImMessageDispatcher.getInstance().setHallListener(this)
        callBack?.onRoomJoined()
    }

    override fun onJoinFailed() {
        ImMessageDispatcher.getInstance().clearHallListener()
        callBack?.onJoinFailed()
    }

    fun setCallBack(callBack: HallMessageListener) {
        this.callBack = callBack
    }

    /**
     * A call from a listener that is no longer the registered one is ignored, so it cannot leave
     * the room for a newer listener.
     */
    fun removeCallBack(callBack: HallMessageListener) {
        if (callBack == this.callBack) {
            // 退出大厅聊天室
            this.callBack = null
            ImMessageDispatcher.getInstance().clearHallListener()
            quitRoom(null)
        }
    }

    override fun onMessageAdded(msg: RoomMsg) {
        callBack?.onMessageAdded(msg)
    }

    override fun onMessageRecalled(messageId: String) {
        callBack?.onMessageRecalled(messageId)
    }

    override fun showUserProfile(userId: Long) {
        callBack?.showUserProfile(userId)
    }

    class HistoryMessageCallback : IChatRoomHistoryMessageCallback {

        override fun onSuccess(list: List<Message>?, syncTime: Long) {
            // A null or empty result is delivered as null, not as an empty list.
            if (list != null && list.isNotEmpty()) {
                ThreadUtils.execute(HistoryDeliveryRunnable(list))
            } else {
                callBack?.onMessagesLoaded(null)
            }

        }

        /**
         * Delivers null so the listener can stop waiting even when loading fails.
         */
        override fun onError(errorCode: ErrorCode?) {
            callBack?.onMessagesLoaded(null)
            Log.e("HallRoomService", "get history message failed:" + errorCode?.value)
        }


        /**
         * Reads callBack when it runs, so a listener removed during conversion receives nothing.
         */
        class HistoryDeliveryRunnable(private val list: List<Message>) : Runnable {
            override fun run() {
                val roomMsgs = toRoomMessages(list)
                callBack?.onMessagesLoaded(roomMsgs)
            }
        }

    }

    /**
     * Messages arrive newest first (descending timestamp), which toRoomMessages reverses.
     */
    fun loadHistory() {
        RongIMClient.getInstance()
            .getChatroomHistoryMessages(HALL_ROOM_ID, 0, 60, TimestampOrder.RC_TIMESTAMP_DESC, HistoryMessageCallback())
    }


    /**
     * Rejoins whether the quit succeeded or failed, so reconnect always ends in a join attempt.
     */
    class RejoinCallback : OperationCallback() {
        override fun onSuccess() {
            joinRoom()
        }

        override fun onError(errorCode: ErrorCode?) {
            joinRoom()
        }

    }

    private fun quitRoom(callback: OperationCallback?) {
        RongIMClient.getInstance().quitChatRoom(HALL_ROOM_ID, QuitRoomCallback(callback))
    }

    /**
     * Resets needJoin in both outcomes and then forwards to the wrapped callback; with null, as
     * from removeCallBack, only the flag changes.
     */
    class QuitRoomCallback(private val callback: OperationCallback?) : OperationCallback() {
        override fun onSuccess() {
            needJoin = true
            callback?.onSuccess()
            HappyLog.logInfoTag("HallRoomService", "login out world_3 success")
        }

        override fun onError(errorCode: ErrorCode?) {
            needJoin = true
            callback?.onError(errorCode)
            HappyLog.logInfoTag("HallRoomService", "login out world_3 failed:${errorCode?.message}")
        }

    }

    /**
     * Only RoomImMessage and RoomMessage contents are converted, and any message for which the
     * factory returns null is dropped.
     */
    private fun toRoomMessages(list: List<Message>): ArrayList<RoomMsg> {
        val roomMessages = ArrayList<RoomMsg>()
        for (message in list) {
            if (message.content is RoomImMessage) {
                val msgFactory = message.content as RoomImMessage
                val msg = RoomMessageFactory.createRoomItemMessage(
                    msgFactory.cate,
                    msgFactory.body,
                    message.senderUserId,
                    message
                )
                if (msg != null) {
                    roomMessages.add(msg)
                }
            } else if (message.content is RoomMessage) {
                val roomMessage = message.content as RoomMessage
                val msg = RoomMessageFactory.createRoomItemMessage(
                    roomMessage.cate,
                    roomMessage.body,
                    message.senderUserId,
                    message
                )
                if (msg != null) {
                    roomMessages.add(msg)
                }
            }
        }

        // Turns the descending fetch order into oldest first: [m3, m2, m1] becomes [m1, m2, m3].
        roomMessages.reverse()

        return roomMessages
    }

    class JoinRoomCallback : OperationCallback() {
        override fun onError(errorCode: ErrorCode) {
            HappyLog.logInfoTag(ChatRoomManager.TAG, "joinChatRoom-onError code = $errorCode")
            // A not-connected error starts a token fetch through RongService, but the join is
            // still reported as failed below.
            if (errorCode == ErrorCode.APP_NOT_CONNECT) {
                // 加入聊天室失败
                HappyLog.logErrorTag("joinChatRoom", "happy server get token failed.")
                RongService.getInstance().startTokenFetch()
            }
            onJoinFailed()
        }

        override fun onSuccess() {
            // Cleared before listeners are notified, so any later reconnect quits first.
            needJoin = false
            onRoomJoined()
            Log.i("HallRoomService", "joinChatRoom-onSuccess")
        }
    }

    override fun mentionUser(name: String, userId: Long) {
        callBack?.mentionUser(name, userId)

    }

    override fun onTopMessage(msg: HallTopMessageResponse) {
        callBack?.onTopMessage(msg)
    }

    override fun onTopMessageCleared() {
        callBack?.onTopMessageCleared()
    }

    /**
     * Left empty because HistoryMessageCallback delivers history straight to callBack instead of
     * through this object.
     */
    override fun onMessagesLoaded(messages: ArrayList<RoomMsg>?) {

    }
}
