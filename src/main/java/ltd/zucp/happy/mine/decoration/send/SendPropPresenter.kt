/*
 * Runs the two network calls for the gift screen: paged friend loading and buying or sending a
 * prop. Each callback reports to the view only while the activity is active and the view reference
 * is still set. release clears that reference so later callbacks skip the view. After a successful
 * send, a private chat message with the gift details as JSON also goes to the recipient.
 */
package ltd.zucp.happy.mine.decoration.send

import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import ltd.zucp.happy.base.ActivityProvider
import ltd.zucp.happy.base.BaseActivityPresenter
import ltd.zucp.happy.data.PropModel
import ltd.zucp.happy.data.User
import ltd.zucp.happy.data.request.FriendListRequest
import ltd.zucp.happy.data.request.PropBuyOrSendRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.FriendListResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.GsonHelper
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.message.chat.message.DecorationMessage
import ltd.zucp.happy.message.chat.message.HPShareMessage
import ltd.zucp.happy.service.RongService

class SendPropPresenter(view: SendFriendsListView) : BaseActivityPresenter() {

    /**
     * Nullable so release can drop it; callbacks read it again through getView instead of holding
     * it.
     */
    private var view: SendFriendsListView? = view

    override fun getActivityProvider(): ActivityProvider? {
        return view
    }

    override fun release() {
        view = null
    }

    fun getView(): SendFriendsListView? {
        return view
    }

    /**
     * The requested page is captured by the callback and passed back with the data, so the view
     * knows whether to replace or append.
     */
    fun loadFriends(page: Int) {
        ApiClient.getApi()
                .getFriendsList(FriendListRequest(page))
                .enqueue(object: HttpCallback2<FriendListResponse>() {
                    // Stops the refresh or load-more indicator through finishLoading.
                    override fun onFinish() {
                        val v = getView()
                        if (this@SendPropPresenter.isActivityActive() && v != null) {
                            v.finishLoading()
                        }
                    }

                    override fun onData(data: FriendListResponse) {
                        val v = getView()
                        if (this@SendPropPresenter.isActivityActive() && v != null) {
                            v.showFriends(data.list, page)
                        }
                    }
                })
    }

    /**
     * count and user come from the confirmed dialog. sourceType is sent as the first request field,
     * and callers here use its default.
     */
    fun buyOrSendProp(sourceType: Int = 2, model: PropModel, count: Int = 1, user: User) {
        // Request fields go in the order source type, item id, count, recipient user id.
        ApiClient.getApi().buyOrSendPropList(
                PropBuyOrSendRequest(sourceType,
                        model.itemId,
                        count,
                        user.userId)
        ).enqueue(object : HttpCallback2<Empty>() {
            override fun onFinish() {
                val view = getView()
                if (isActivityActive() && view != null) {
                }
            }

            override fun onData(empty: Empty?) {
                // Sent before the view check, so the recipient gets the message even after the
                // screen has been released.
                sendDecorationMessage(user = user, count = count, model = model)
                val view = getView()
                if (isActivityActive() && view != null) {
                    view.onGiftSent()
                }
            }
        });
    }

    /**
     * 向受赠好友发送装扮赠送消息
     */
    private fun sendDecorationMessage(user: User, count: Int, model: PropModel) {
        // Filled from the prop and the recipient; count and price are sent as strings, so a count
        // of 2 becomes "2".
        val decorationMessage = DecorationMessage()
        decorationMessage.giftName = model.itemName
        decorationMessage.setNickName(user.nickName)
        decorationMessage.giftNum = count.toString()
        decorationMessage.giftPrice = model.itemPrice.toString()
        decorationMessage.giftIcon = model.itemIcon

        // The serialized DecorationMessage travels as the payload of a share message sent
        // privately to the recipient's user id.
        val animationMessage = HPShareMessage.obtain(11, GsonHelper.toJson(decorationMessage, DecorationMessage::class.java))
        RongService.getInstance().sendMessageAndRecord(user.userId, animationMessage, Conversation.ConversationType.PRIVATE, null, MessageSendCallback())
    }


    /**
     * Only failures are acted on, by passing the message and error code to RongService; attach and
     * success are ignored.
     */
    internal class MessageSendCallback : IRongCallback.ISendMessageCallback {
        override fun onAttached(message: Message) {}
        override fun onSuccess(message: Message) {}
        override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
            RongService.getInstance().handleSendError(message, errorCode)
        }
    }

}
