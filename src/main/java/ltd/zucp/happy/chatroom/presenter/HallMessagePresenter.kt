/*
 * Connects the hall chat to its fragment. The constructor registers this presenter as the
 * HallRoomService listener and release unregisters it, so service events reach it only between
 * those two calls. Each service event (room joined, join failed, message added or recalled,
 * mention, profile request, top message set or cleared, messages loaded) is checked with
 * isFragmentActive and then posted through runOnUi before the view is called. History loading and
 * refresh are delegated to the service. The top message fetch and text sending go through
 * ApiClient directly.
 */
package ltd.zucp.happy.chatroom.presenter

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.base.BaseFragmentPresenter
import ltd.zucp.happy.base.FragmentProvider
import ltd.zucp.happy.chatroom.contract.HallMessageView
import ltd.zucp.happy.data.RoomMsg
import ltd.zucp.happy.data.request.HallSendMessageRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.HallTopMessageResponse
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.SendHallMessageResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.service.HallMessageListener
import ltd.zucp.happy.service.HallRoomService

class HallMessagePresenter : BaseFragmentPresenter, HallMessageListener {
    private var view: HallMessageView?

    constructor(view: HallMessageView?) : super() {
        this.view = view
        // Registration happens during construction, so service callbacks can start as soon as the
        // object exists. Every handler checks isFragmentActive before it touches the view.
        HallRoomService.setCallBack(this)
    }

    override fun getHost(): FragmentProvider? {
        return view
    }

    override fun release() {
        // The view is cleared before unregistering. An event delivered between the two steps finds
        // getHallView null, and its view call does nothing.
        view = null
        HallRoomService.removeCallBack(this)
    }


    fun loadHistory() {
        HallRoomService.loadHistory()
    }

    fun getHallView(): HallMessageView? {
        return view
    }

    fun loadTopMessage() {
        ApiClient.getApi().getHallTopMessage(Empty())
                .enqueue(object : HttpCallback<HttpResponse<HallTopMessageResponse>>() {
                    override fun onSuccess(data: HttpResponse<HallTopMessageResponse>) {
                        if (data.isSuccess) {
                            // Only the success path is gated on the fragment. A server failure
                            // toasts data.msg even when the fragment is gone.
                            if (isFragmentActive()) {
                                getHallView()?.showTopMessage(data.data)
                            }
                        } else {
                            ToastUtils.showShort(data.msg)
                        }
                    }


                    override fun onError(error: Throwable) {
                        Log.e("getTopMessage", "getTopMessage failed:" + error.message)
                    }

                })
    }

    fun refreshMessages() {
        // Refresh is done by reconnecting the service rather than by an HTTP call from this
        // presenter.
        HallRoomService.reconnect()
    }

    override fun onRoomJoined() {
        if (isFragmentActive()) {
            // The activity check runs on the calling thread, and only the view call is posted to
            // the UI. A successful join clears the list, while a failed join only scrolls to the
            // bottom.
            runOnUi(Runnable {
                getHallView()?.clearMessages()
            })
        }
    }

    override fun onJoinFailed() {
        if (isFragmentActive()) {
            runOnUi(Runnable {
                getHallView()?.scrollToBottom()
            })
        }
    }

    /**
     * The four arguments go into HallSendMessageRequest in that order. messageType is also
     * captured, so onMessageSent learns which type was sent.
     */
    fun sendTextMessage(text: String, messageType: Int, mUserId: Long, atUserName: String) {
        val request = HallSendMessageRequest(text, messageType, mUserId, atUserName)
        ApiClient.getApi().sendWorldMessage(request)
            .enqueue(object : HttpCallback<HttpResponse<SendHallMessageResponse>>() {
                override fun onError(error: Throwable) {
                    HappyLog.logInfoTag("roomSendTextMessage", "roomSendTextMessage failed:" + error.message)
                    ToastUtils.showShort("发送消息失败:" + error.message)
                }

                override fun onSuccess(data: HttpResponse<SendHallMessageResponse>) {
                    if (!data.isSuccess) {
                        ToastUtils.showShort(data.msg)
                    }
                    // This also runs after a failed send, right after the toast, and without the
                    // isFragmentActive gate the listener methods use. Only the null view after
                    // release stops it.
                    getHallView()?.onMessageSent(data.data, messageType)
                }

            })
    }

    override fun onMessageAdded(msg: RoomMsg) {
        if (isFragmentActive()) {
            runOnUi(object : Runnable {
                override fun run() {
                    getHallView()?.addMessage(msg)
                }

            })
        }
    }

    override fun onMessageRecalled(messageId: String) {
        if (isFragmentActive()) {
            runOnUi(object : Runnable {
                override fun run() {
                    getHallView()?.removeMessage(messageId)
                }

            })
        }
    }

    override fun mentionUser(name: String, userId: Long) {
        if (isFragmentActive()) {
            runOnUi(Runnable {
                getHallView()?.mentionUser(name, userId)
            })
        }
    }

    override fun showUserProfile(userId: Long) {
        if (isFragmentActive()) {
            runOnUi(Runnable {
                getHallView()?.showUserProfile(userId)
            })
        }
    }

    override fun onTopMessage(msg: HallTopMessageResponse) {
        if (isFragmentActive()) {
            runOnUi(object : Runnable {
                override fun run() {
                    getHallView()?.showTopMessage(msg)
                }

            })
        }
    }

    override fun onTopMessageCleared() {
        if (isFragmentActive()) {
            runOnUi(object : Runnable {
                override fun run() {
                    // Clearing is expressed as showTopMessage(null), so the view's showTopMessage
                    // must accept null.
                    getHallView()?.showTopMessage(null)
                }

            })
        }
    }

    override fun onMessagesLoaded(messages: java.util.ArrayList<RoomMsg>?) {
        if (isFragmentActive()) {
            runOnUi(object : Runnable {
                override fun run() {
                    // messages may be null and is passed through unchanged.
                    getHallView()?.showMessages(messages)
                }

            })
        }
    }
}
