/*
 * Connects the chat-room screen to the room services. It receives room, mic, game and PK events
 * from ChatRoomManager as a RoomEventListener and RoomTimerCallback and relays them to
 * ChatRoomView, and it sends HTTP requests through ApiClient for text messages, mic seats, games,
 * banners, volume and collecting. Most event handlers check isHostAlive, hand a block to
 * postToMain, and check again inside the block, because release() can null the view between
 * posting and running. joinRoom stores the roomId that later requests such as mic changes, text
 * messages and closeGame read, so it has to run before them. Each HTTP callback checks that the
 * host is alive before touching the view, and reports failures with a toast or a log line.
 */
package ltd.zucp.happy.chatroom

import android.app.Activity
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.DiffUtil
import com.blankj.utilcode.util.ToastUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import ltd.zucp.happy.base.MainThreadBase
import ltd.zucp.happy.base.ResultCallback
import ltd.zucp.happy.chatroom.contract.RoomTimerCallback
import ltd.zucp.happy.data.Mic
import ltd.zucp.happy.data.MicChange
import ltd.zucp.happy.data.MiniUser
import ltd.zucp.happy.data.RichChatRoom
import ltd.zucp.happy.data.RoomMsg
import ltd.zucp.happy.data.RoomPKResultModel
import ltd.zucp.happy.data.TotalRankModel
import ltd.zucp.happy.data.User
import ltd.zucp.happy.data.pk.PKLevelModel
import ltd.zucp.happy.data.pk.PkModel
import ltd.zucp.happy.data.request.BannerRequest
import ltd.zucp.happy.data.request.GuardListInfoRequest
import ltd.zucp.happy.data.request.JoinGameRequest
import ltd.zucp.happy.data.request.OutGameMicRequest
import ltd.zucp.happy.data.request.ReadyGameRequest
import ltd.zucp.happy.data.request.RoomCollectRequest
import ltd.zucp.happy.data.request.RoomGameRequest
import ltd.zucp.happy.data.request.RoomSendTextMsgRequest
import ltd.zucp.happy.data.request.SelectRoomGameRequest
import ltd.zucp.happy.data.response.BannerResponse
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.GameEndMessage
import ltd.zucp.happy.data.response.HttpListResponse
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.RoomGameListResponse
import ltd.zucp.happy.data.roommessages.AnimationGiftMessage
import ltd.zucp.happy.data.roommessages.GiftBoxMessage
import ltd.zucp.happy.data.roommessages.RoomSystemMessage
import ltd.zucp.happy.data.socket.RoleChange
import ltd.zucp.happy.data.socket.SystemInfo
import ltd.zucp.happy.helper.AccountGuard
import ltd.zucp.happy.helper.ConversationManager
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.service.GameMatchService
import ltd.zucp.happy.service.RoomEventListener
import ltd.zucp.happy.utils.SvgaUtils

/**
 * One presenter serves one ChatRoomView. The view reference is the only state it shares with its
 * callbacks, and release() is what cuts that link.
 */
class ChatRoomPresenter(view: ChatRoomView) : MainThreadBase(), RoomEventListener,
    RoomTimerCallback {
    /**
     * Nullable so that release() can drop the screen. Every path to the view checks for null or
     * isHostAlive first, because network and room callbacks can arrive after the screen is gone.
     */
    private var view: ChatRoomView? = view
    /**
     * Stays 0 until joinRoom accepts a positive rid. sendTextMessage, switchRoomMic, setMicBoss,
     * lockMicPos, collectRoom and closeGame all read it, so calling them before a successful
     * joinRoom sends rid 0.
     */
    private var roomId: Long = 0

    /**
     * Reads the field on every access, so a block posted before release() sees null afterwards and
     * its safe call does nothing.
     */
    val attachedView: ChatRoomView?
        get() = view

    /**
     * Nulls the view first, then removes every pending callback and message from the handler.
     * Blocks already queued by postToMain are dropped rather than run against a detached screen.
     */
    override fun release() {
        view = null
        handler.removeCallbacksAndMessages(null)
    }

    fun getRoomId(): Long {
        return roomId
    }

    /**
     * Returns the same reference as attachedView. Callers that use getHost()!! check it for null
     * on the line before.
     */
    override fun getHost(): ChatRoomView? {
        return this.view
    }

    /**
     * Rejects a non-positive rid with only a log line, leaving roomId at its previous value.
     * Otherwise roomId is stored before the join starts, so the success callback's follow-up
     * requests target this room.
     */
    fun joinRoom(room: RichChatRoom) {
        if (room.basic.rid <= 0) {
            Log.i("joinRoom", "rid is 0")
            return
        }
        roomId = room.basic.rid
        // The presenter is passed as the final argument alongside the join callback. Success and
        // failure both arrive through the anonymous JoinCallback.
        ChatRoomManager.getInstance().joinRoom(room, object : ChatRoomManager.JoinCallback {
            override fun onSuccess() {
                if (!this@ChatRoomPresenter.isHostAlive) {
                    return
                }
                val host = this@ChatRoomPresenter.getHost()
                if (host != null) {
                    // The view gets the room info before any game request is queued, so it is set
                    // up when onGameListLoaded arrives.
                    host.onRoomInfoLoaded(room)
                }
                // Tone 3 rooms get game handling. With a positive localGid, that game is selected
                // first, and selectGame's success reloads the game list. Otherwise the list is
                // loaded straight away. Example: localGid 5 leads to selectGame(roomId, 5), then
                // clearLocalGid.
                if (room.basic.tone == 3) {
                    if (room.localGid > 0) {
                        this@ChatRoomPresenter.selectGame(this@ChatRoomPresenter.roomId, room.localGid)
                        // The local gid is cleared as soon as the select request is queued, not
                        // when it succeeds.
                        ChatRoomManager.getInstance().clearLocalGid()
                    } else {
                        this@ChatRoomPresenter.loadRoomGameList(this@ChatRoomPresenter.getRoomId())
                    }
                }
            }

            override fun onFailure(message: String?) {
                ToastUtils.showLong(message)
                // A failed join still goes through onRoomReleased, which closes the room screen.
                this@ChatRoomPresenter.onRoomReleased()
            }
        }, this)
    }

    override fun onRoomReleased() {
        if (this.isHostAlive) {
            // The outer check avoids posting for a dead host. The inner check covers a release()
            // that happens between posting and running. The same two-step pattern repeats in the
            // posted handlers below.
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.closeRoom()
                }
            }
        }
    }

    override fun onPkFinished() {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.onPkFinished()
                }
            }
        }
    }

    override fun openSendDialog(userName: String?, userId: Long) {
        // Calls the view directly on the calling thread, without posting to main.
        if (this.view != null) {
            this.view!!.openSendDialog(userName, userId)
        }
    }

    override fun onApplyMicCountChanged(rid: Long, applyMicCount: Int) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.updateMicCount(applyMicCount)
                }
            }
        }
    }

    override fun onOnlineCountChanged(rid: Long, count: Int) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.updateOnlineCount(count)
                }
            }
        }
    }

    /**
     * Hands the user to the view's onUserInfoLoaded and relies on the view to show the dialog. It
     * does nothing once release() has nulled the view.
     */
    override fun showGiftDialog(user: User?) {
        if (this.view != null) {
            this.view!!.onUserInfoLoaded(user)
        }
    }

    override fun sendWelcome(uid: Long, nickName: String?) {
        // A welcome is sent as an empty text message. The greeted user's nickname and uid go in as
        // the at-user fields, and isPicture is false.
        sendTextMessage("", nickName, uid)
    }

    // an at-user id of -100 sends the text as a group image
    override fun sendRoomText(msg: String, atUserName: String?, uid: Long) {
        // With uid -100, that same -100 is also sent as atUserId.
        sendTextMessage(msg, atUserName, uid, uid == -100L)
    }

    /**
     * Builds one request per call for the current roomId. The text goes into either groupImg or
     * msgText, never both.
     */
    fun sendTextMessage(msg: String, atUserName: String?, uid: Long, isPicture: Boolean = false) {
        val sendTextMsgRequest = RoomSendTextMsgRequest()
        sendTextMsgRequest.roomId = roomId
        if (isPicture) {
            sendTextMsgRequest.groupImg = msg
        } else {
            sendTextMsgRequest.msgText = msg
        }
        sendTextMsgRequest.atNickName = atUserName
        sendTextMsgRequest.atUserId = uid
        ApiClient.getApi().roomSendTextMessage(sendTextMsgRequest).enqueue(object : HttpCallback<HttpResponse<Empty>>() {
            override fun onSuccess(resp: HttpResponse<Empty>) {
                // A server-side failure only shows a toast and keeps the at-user selection. A
                // success, or a network error, clears it on a live view.
                if (!resp.isSuccess) {
                    ToastUtils.showShort(resp.msg)
                } else if (this@ChatRoomPresenter.isHostAlive && attachedView != null) {
                    attachedView!!.clearAtUser()
                }
            }

            override fun onError(error: Throwable) {
                HappyLog.logInfoTag(
                    "roomSendTextMessage",
                    "roomSendTextMessage failed:" + error.message
                )
                ToastUtils.showShort("发送消息失败:" + error.message)
                if (this@ChatRoomPresenter.isHostAlive && attachedView != null) {
                    attachedView!!.clearAtUser()
                }
            }
        })
    }

    override fun onRoomInfoFieldChanged(key: String?, value: Any?) {
        // Events with a null key or a null value are dropped.
        if (key != null && value != null && this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.onRoomInfoFieldChanged(key, value)
                }
            }
        }
    }

    override fun onReset() {
    }

    /**
     * updateOpenMicIcon receives the raw mode for every change, whatever its source.
     */
    override fun onMicStateChanged(rid: Long, mode: Int, fromSelf: Boolean) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.updateOpenMicIcon(mode)
                    // In mode 2 the loading state is shown only for changes not confirmed by this
                    // client. RoomOnOffMicCallback reports its own changes with fromSelf = true,
                    // which skips it.
                    if (mode == 2 && !fromSelf) {
                        attachedView?.showGoMicDialog(true)
                    }
                }
            }
        }
    }

    /**
     * Builds one MicChange carrying seat, user and the current roomId. The same object goes to
     * either the up-mic or the down-mic request.
     */
    fun switchRoomMic(micStart: Boolean, pos: Int, uid: Long) {
        val mic = MicChange().also {
            it.pos = pos
            it.uid = uid
            it.rid = roomId
        }
        if (micStart) {
            // Going up on the mic is only requested when AccountGuard.requirePhone() returns true.
            // Otherwise no request is sent. Going down has no such check.
            if (AccountGuard.requirePhone()) {
                ApiClient.getApi().upRoomMic(mic)
                    .enqueue(object : HttpCallback<HttpResponse<Empty>>() {
                        override fun onSuccess(data: HttpResponse<Empty>) {
                            if (!this@ChatRoomPresenter.isHostAlive) {
                                return
                            }
                            if (data.isSuccess) {
                                // On success the view is told the seat position that was
                                // requested, not a position returned by the server.
                                attachedView?.updateRank(pos)
                            } else {
                                ToastUtils.showShort(data.msg)
                            }
                        }

                        override fun onError(error: Throwable) {
                            HappyLog.logInfoTag(
                                "upRoomMic",
                                "upRoomMic failed:" + error.message
                            )
                        }
                    })
            }
        } else {
            // The down-mic result only goes to the log, and errors are ignored, so the view is not
            // updated from here.
            ApiClient.getApi().downRoomMic(mic).enqueue(object : HttpCallback<HttpResponse<Empty>>() {
                override fun onSuccess(data: HttpResponse<Empty>) {
                    Log.e("RestfulCallback", data.msg)
                }

                override fun onError(error: Throwable) {
                }
            })
        }
    }

    override fun onRoleChanged(roomId: Long, change: RoleChange?) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.onRoleChanged(roomId, change)
                }
            }
        }
    }

    override fun onUsersListed(rid: Long, customers: List<MiniUser>?) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.showMiniUsers(customers)
                }
            }
        }
    }

    override fun onMicUsersUpdated(rid: Long, users: List<MiniUser>?) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.showMiniUsers(users)
                }
            }
        }
    }

    /**
     * Asks ConversationManager for the total unread count. A null result is shown as 0, and an
     * error is only logged.
     */
    override fun refreshUnreadCount() {
        if (this.isHostAlive) {
            ConversationManager.getInstance()
                .fetchTotalUnreadCount(object : ResultCallback<Int?> {
                    override fun onResult(unReadCount: Int?) {
                        if (this@ChatRoomPresenter.isHostAlive) {
                            // Here this is the ResultCallback object, not the presenter. The block
                            // still writes through the presenter's attachedView, so a released
                            // view makes the safe call do nothing.
                            postToMain(this) {
                                attachedView?.updateUnreadCount(unReadCount ?: 0)
                            }
                        }
                    }

                    override fun onError(e: Throwable?) {
                        HappyLog.logErrorTag(
                            "onIMUnreadMessage",
                            "onIMUnreadMessage failed:" + e?.message
                        )
                    }
                })
        }
    }

    /**
     * System messages with snType 4 or lower first trigger an unread-count refresh on the calling
     * thread. Every message, system or not, is then posted to the view's onMessageSent.
     */
    override fun onMessageReceived(rid: Long, msg: RoomMsg) {
        if (this.isHostAlive) {
            if (msg is RoomSystemMessage && msg.snType <= 4) {
                refreshUnreadCount()
            }
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.onMessageSent(msg)
                }
            }
        }
    }

    override fun onMessagesLoaded(msgs: List<RoomMsg>, isNew: Boolean) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.onMessagesLoaded(msgs, isNew)
                }
            }
        }
    }

    /**
     * The expression message is forwarded to the view's onMessageReceived.
     */
    override fun onExpressionSent(msg: RoomMsg) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.onMessageReceived(msg)
                }
            }
        }
    }

    /**
     * Delivered straight to the view on the calling thread, without a main-thread post.
     */
    override fun onNetworkDelayChanged(delay: Int) {
        if (this.isHostAlive && view != null) {
            view!!.updateLatency(delay)
        }
    }

    override fun onPkRuleChanged(rule: String?) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.showPkRule(rule)
                }
            }
        }
    }

    override fun onBanMsgChanged(rid: Long, msg: SystemInfo?) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.onBanMsgChanged(msg)
                }
            }
        }
    }

    override fun onBanMicChanged(rid: Long, info: SystemInfo?) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.onBanMicChanged(info)
                }
            }
        }
    }

    override fun onAnimationGiftsReceived(rid: Long, animationGifts: List<AnimationGiftMessage>?) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.playGiftAnimations(animationGifts)
                }
            }
        }
    }

    /**
     * The countdown value arrives as a string and is passed through without parsing.
     */
    override fun onCloseCountdownChanged(secondsLeft: String?) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.showCloseCountdown(secondsLeft)
                }
            }
        }
    }

    /**
     * Requests banners for one room category and banner type. The list is filtered by the current
     * date before being shown: type 4 fills the bottom banners and any other type fills the top
     * ones.
     */
    fun loadBanners(roomCate: Int, type: Int) {
        val request = BannerRequest()
        request.bannerType = type
        request.roomCate = roomCate
        ApiClient.getApi().getBannerUrl(request).enqueue(object : HttpCallback<HttpResponse<BannerResponse>>() {
            override fun onSuccess(data: HttpResponse<BannerResponse>) {
                if (data.isSuccess) {
                    if (!this@ChatRoomPresenter.isHostAlive) {
                        return
                    }
                    // A successful response is expected to carry a data body. If data is null, the
                    // !! throws inside the callback.
                    val list: List<BannerResponse.ListBean> = data.data!!.list
                    val bannersList = filterBannerList(list, type)
                    if (type == 4) {
                        if (this@ChatRoomPresenter.getHost() != null) {
                            this@ChatRoomPresenter.getHost()!!.showBottomBanners(bannersList)
                        }
                    } else {
                        if (this@ChatRoomPresenter.getHost() != null) {
                            this@ChatRoomPresenter.getHost()!!.showTopBanners(bannersList)
                        }
                    }
                } else {
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onError(error: Throwable) {
                HappyLog.logErrorTag("getHammerBanner", "getHammerBanner failed:" + error.message)
            }
        })
    }

    // Sub type 1 bounds are weekdays (Monday = 1), sub type 2 bounds are days of the month,
    // any other sub type uses unix seconds.
    private fun filterBannerList(
        bannersList: List<BannerResponse.ListBean>,
        bannerType: Int
    ): List<BannerResponse.ListBean> {
        // Holds the current time in unix seconds. Sub types other than 1 and 2 compare against it.
        val timeMillis = System.currentTimeMillis() / 1000
        // Weekday and day of month are taken in the fixed GMT+8 zone, not the device zone, so
        // every device picks the same banners for a given instant.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
        var mondayFirst = calendar[Calendar.DAY_OF_WEEK]
        val day = calendar[Calendar.DAY_OF_MONTH]
        // Calendar numbers Sunday as 1, so Sunday becomes 7 and other days shift down by one.
        // Example: Wednesday is 4 in Calendar and 3 here, so a sub type 1 banner with bounds 1..5
        // is kept, while on Sunday (7) it is dropped.
        mondayFirst = if (mondayFirst == Calendar.SUNDAY) 7 else mondayFirst - 1

        val bannersListFiltered = ArrayList<BannerResponse.ListBean>()

        for (bean in bannersList) {
            // Sub types 1 and 2 include both bounds. Other sub types exclude both ends: a banner
            // whose end equals the current second is dropped. Banners keep their input order.
            when (bean.bannerSubType) {
                1 -> if (bean.startTimeStamp <= mondayFirst && bean.endTimeStamp >= mondayFirst) {
                    bannersListFiltered.add(bean)
                }
                2 -> if (bean.startTimeStamp <= day && bean.endTimeStamp >= day) {
                    bannersListFiltered.add(bean)
                }
                else -> if (bean.startTimeStamp < timeMillis && bean.endTimeStamp > timeMillis) {
                    bannersListFiltered.add(bean)
                }
            }
        }

        return bannersListFiltered
    }

    /**
     * The status value goes to the server unchanged. Only failures reach the user, as a toast with
     * the server message or the error text.
     */
    override fun setReadyStatus(status: Int) {
        val request = ReadyGameRequest(status)
        ApiClient.getApi().prepareGame(request).enqueue(object : HttpCallback<HttpResponse<Empty>>() {
            override fun onSuccess(data: HttpResponse<Empty>) {
                if (!data.isSuccess) {
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onError(error: Throwable) {
                ToastUtils.showShort("操作失败：" + error.message)
            }
        })
    }

    /**
     * Only a user on a mic or the room owner may start a game. Anyone else gets a toast and no
     * request is sent.
     */
    override fun beginGame(rid: Long) {
        if (ChatRoomManager.getInstance().isSelfOnMicOrOwner) {
            // Seat -1 is sent when starting, as opposed to the real seat used by joinGame.
            val request = JoinGameRequest(rid, -1)
            ApiClient.getApi().beginGame(request).enqueue(object : HttpCallback<HttpResponse<Empty>>() {
                override fun onSuccess(data: HttpResponse<Empty>) {
                    if (!data.isSuccess) {
                        ToastUtils.showShort(data.msg)
                    } else {
                        // A successful start stops game matching through GameMatchService.
                        GameMatchService.stopMatch()
                    }
                }

                override fun onError(error: Throwable) {
                    ToastUtils.showShort("开始游戏失败：" + error.message)
                }
            })
        } else {
            ToastUtils.showShort("只有房主和主持人才可以开始游戏!")
        }
    }

    /**
     * Sends the chosen seat position. Success is silent, and the view waits for later room events
     * instead.
     */
    override fun joinGame(rid: Long, seatPos: Int) {
        val updateJoinRequest = JoinGameRequest(rid, seatPos)
        ApiClient.getApi().joinGame(updateJoinRequest).enqueue(object : HttpCallback<HttpResponse<Empty>>() {
            override fun onSuccess(data: HttpResponse<Empty>) {
                if (!data.isSuccess) {
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onError(error: Throwable) {
                ToastUtils.showShort("加入游戏失败：" + error.message)
            }
        })
    }

    /**
     * Asks the server to move the given user off their game seat. Failures from the server are
     * toasted, while network errors are only logged.
     */
    override fun downGameMic(uid: Long) {
        val request = OutGameMicRequest(uid)
        ApiClient.getApi().downGameMic(request).enqueue(object : HttpCallback<HttpResponse<Empty>>() {
            override fun onSuccess(data: HttpResponse<Empty>) {
                if (!data.isSuccess) {
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onError(error: Throwable) {
                HappyLog.logErrorTag("game", "down game mic failed:" + error.message)
            }
        })
    }

    /**
     * Sends an empty body; the server works out which game to leave.
     */
    override fun exitGame() {
        ApiClient.getApi().exitGame(Empty()).enqueue(object : HttpCallback<HttpResponse<Empty>>() {
            override fun onSuccess(data: HttpResponse<Empty>) {
                if (!data.isSuccess) {
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onError(error: Throwable) {
                ToastUtils.showShort("退出游戏失败：" + error.message)
            }
        })
    }

    /**
     * Requests the game list for a room and hands it to ChatRoomManager before the view. Nothing
     * is stored or shown once the host is gone.
     */
    fun loadRoomGameList(id: Long) {
        val request = RoomGameRequest(id)
        ApiClient.getApi().getRoomGameList(request).enqueue(object : HttpCallback<HttpResponse<RoomGameListResponse>>() {
            override fun onSuccess(data: HttpResponse<RoomGameListResponse>) {
                if (!this@ChatRoomPresenter.isHostAlive) {
                    return
                }
                // The game info must be stored before removeInvalidGameUsers runs, so the cleanup
                // works against the newly loaded list.
                ChatRoomManager.getInstance().setGameInfo(data.data)
                ChatRoomManager.getInstance().removeInvalidGameUsers()
                if (this@ChatRoomPresenter.getHost() != null) {
                    this@ChatRoomPresenter.getHost()!!.onGameListLoaded(data.data)
                }
            }

            override fun onError(error: Throwable) {
                ToastUtils.showShort("获取游戏中心数据失败:" + error.message)
            }
        })
    }

    /**
     * Selects a game for the room. gid 0 is what closeGame sends. On success the list is reloaded
     * for the stored roomId, not the id argument.
     */
    fun selectGame(id: Long, gid: Int) {
        val request = SelectRoomGameRequest(id, gid)
        ApiClient.getApi().selectRoomGame(request).enqueue(object : HttpCallback<HttpResponse<Empty>>() {
            override fun onSuccess(data: HttpResponse<Empty>) {
                if (!this@ChatRoomPresenter.isHostAlive) {
                    ToastUtils.showShort(data.msg)
                    return
                }
                if (this@ChatRoomPresenter.getHost() != null) {
                    this@ChatRoomPresenter.loadRoomGameList(this@ChatRoomPresenter.getRoomId())
                }
            }

            override fun onError(error: Throwable) {
                ToastUtils.showShort("选择游戏失败:" + error.message)
            }
        })
    }

    /**
     * true is sent as mode 1 and false as mode 0 for the seat in the current room. The result is
     * only logged and errors are ignored.
     */
    fun setMicBoss(boss: Boolean, pos: Int, uid: Long) {
        val mic = MicChange()
        mic.pos = pos
        mic.mode = if (boss) 1 else 0
        mic.rid = roomId
        ApiClient.getApi().setRoomMicBoss(mic).enqueue(object : HttpCallback<HttpResponse<Empty>>() {
            override fun onSuccess(data: HttpResponse<Empty>) {
                Log.e("RestfulCallback", data.msg)
            }

            override fun onError(error: Throwable) {
            }
        })
    }

    /**
     * Locking uses the same encoding, mode 1 to lock and 0 to unlock. No view update is made here.
     */
    fun lockMicPos(lock: Boolean, pos: Int, uid: Long) {
        val mic = MicChange()
        mic.pos = pos
        mic.mode = if (lock) 1 else 0
        mic.rid = roomId
        ApiClient.getApi().lockRoomMicPos(mic).enqueue(object : HttpCallback<HttpResponse<Empty>>() {
            override fun onSuccess(data: HttpResponse<Empty>) {
                Log.e("RestfulCallback", data.msg)
            }

            override fun onError(error: Throwable) {
            }
        })
    }

    /**
     * For a non-positive userId, no request is made and an empty list goes through
     * ChatRoomManager.onMicUsersUpdated instead.
     */
    fun loadGuardRanking(userId: Long) {
        if (userId <= 0) {
            ChatRoomManager.getInstance()
                .onMicUsersUpdated(this@ChatRoomPresenter.roomId, ArrayList<MiniUser>())
            return
        }
        val request = GuardListInfoRequest()
        // Page 1 with a limit of 3 asks for the top three guards of the target user.
        request.limit = 3
        request.page = 1
        request.toUid = userId
        ApiClient.getApi().getRoomGuardRanking(request)
            .enqueue(object : HttpCallback<HttpListResponse<TotalRankModel>>() {
                override fun onSuccess(data: HttpListResponse<TotalRankModel>) {
                    if (data.isSuccess) {
                        if (!this@ChatRoomPresenter.isHostAlive) {
                            return
                        }
                        val users = ArrayList<MiniUser>()
                        // Each ranking entry is copied into a MiniUser with avatar, nickname and
                        // id only. Both data and its list must be non-null, or the !! throws.
                        for (guardRankingBean in data.data!!.list!!) {
                            val user = MiniUser()
                            user.setAvatarUrl(guardRankingBean.avatarUrl)
                            user.setNickName(guardRankingBean.nickName)
                            user.setUserId(guardRankingBean.userId)
                            users.add(user)
                        }
                        ChatRoomManager.getInstance()
                            .onMicUsersUpdated(this@ChatRoomPresenter.getRoomId(), users)
                    } else {
                        ToastUtils.showShort(data.msg)
                    }
                }

                override fun onError(error: Throwable) {
                    HappyLog.logErrorTag(
                        "getRoomGuardRanking",
                        "getRoomGuardRanking failed:" + error.message
                    )
                }
            })
    }

    /**
     * Routes the result through RoomOnOffMicCallback rather than an anonymous callback. That class
     * holds no presenter reference, and it reports success back through ChatRoomManager.
     */
    fun setRoomMicOnOff(rid: Long, onOff: Int) {
        val request = RoomCollectRequest()
        request.rid = rid
        request.mode = onOff
        ApiClient.getApi().roomOnOffMic(request).enqueue(RoomOnOffMicCallback(rid, onOff))
    }

    /**
     * On success the view receives the same onOff value that was sent. A failure leaves the view
     * as it was and shows a toast.
     */
    fun setRoomVolume(rid: Long, onOff: Int) {
        val request = RoomCollectRequest()
        request.rid = rid
        request.mode = onOff
        ApiClient.getApi().openOrCloseVolume(request).enqueue(object : HttpCallback<HttpResponse<Empty>>() {
            override fun onSuccess(data: HttpResponse<Empty>) {
                if (!this@ChatRoomPresenter.isHostAlive) {
                    return
                }
                if (attachedView != null) {
                    attachedView!!.updateTrumpetState(onOff)
                }
            }

            override fun onError(error: Throwable) {
                ToastUtils.showShort("开关音量失败:" + error.message)
                HappyLog.logErrorTag(
                    "openOrCloseVolume",
                    "openOrCloseVolume failed:" + error.message
                )
            }
        })
    }

    /**
     * The whole response, success or not, goes to the view's onCollectResult. A network error is
     * only logged.
     */
    fun setRoomCollect(id: Long, mode: Int) {
        val request = RoomCollectRequest()
        request.rid = id
        request.mode = mode
        ApiClient.getApi().roomCollectSet(request).enqueue(object : HttpCallback<HttpResponse<Empty>>() {
            override fun onSuccess(data: HttpResponse<Empty>) {
                if (!this@ChatRoomPresenter.isHostAlive) {
                    return
                }
                if (attachedView != null) {
                    attachedView!!.onCollectResult(data)
                }
            }

            override fun onError(error: Throwable) {
                HappyLog.logInfoTag(
                    "roomCollectSet",
                    "roomCollectSet failed:" + error.message
                )
            }
        })
    }

    /**
     * Forwards an incremental mic change with its DiffResult and the old and new seat of the
     * current user. The trailing false marks it as not a full refresh.
     */
    override fun onMicListChanged(
        rid: Long,
        mic: Mic,
        mics: List<Mic>,
        result: DiffUtil.DiffResult,
        payload: Bundle?,
        newSelfPos: Int,
        oldSelfPos: Int
    ) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.updateMicList(mic, mics, result, payload, newSelfPos, oldSelfPos, false)
                }
            }
        }
    }

    override fun onMicSpeaking(micPos: Int) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.showSpeaking(micPos)
                }
            }
        }
    }

    /**
     * Called on the view directly, on the calling thread.
     */
    override fun onGameVolumeChanged(volume: Int) {
        if (this.isHostAlive && view != null) {
            view!!.notifyGameVolume(volume)
        }
    }

    override fun onGuardCountChanged(guardCount: Int) {
        if (this.isHostAlive && view != null) {
            view!!.updateOpenMicIcon(guardCount)
        }
    }

    override fun onGameListLoaded(response: RoomGameListResponse?) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.onGameListLoaded(response)
                }
            }
        }
    }

    override fun onGiftBoxReceived(message: GiftBoxMessage) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.onGiftBoxReceived(message)
                }
            }
        }
    }

    override fun onExpressionReceived(msg: RoomMsg) {
        if (this.isHostAlive && view != null) {
            view!!.onMessageSent(msg)
        }
    }

    /**
     * Tone 3 passes (0, 1) to updateSeatPosition, and any other tone passes (1, 0).
     */
    override fun onToneChanged(tone: Int) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.updateSeatPosition(
                        if (tone == 3) 0 else 1,
                        if (tone != 3) 0 else 1
                    )
                }
            }
        }
    }

    /**
     * A full refresh with no DiffResult, no payload and seat positions 0, with true as the last
     * flag. data must not be empty, since data[0] is read.
     */
    override fun onMicsUpdated(rid: Long, data: List<Mic>) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.updateMicList(data[0], data, null, null, 0, 0, true)
                }
            }
        }
    }

    override fun onPkGiftRanking(teamId: Int, users: List<PkModel.PkGiftUser>?) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.updatePkGiftRank(teamId, users)
                }
            }
        }
    }

    /**
     * pkType 1 also plays the full-screen start animation. That cast requires the attached view to
     * be an Activity.
     */
    override fun onPkUpdated(pkType: Int, pkModel: PkModel?) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    if (pkType == 1) {
                        SvgaUtils.playFullScreen(attachedView as Activity, "pk_start.svga", null)
                    }
                    attachedView?.onPkStateChanged(pkType, pkModel)
                }
            }
        }
    }

    override fun onGameEnded(gameMsg: GameEndMessage) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.onGameEnded(gameMsg)
                }
            }
        }
    }

    override fun onPkTeamScoreChanged(team: Int, score: Long) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.updatePkTeamScore(team, score)
                }
            }
        }
    }

    override fun onPkCountdown(phase: Int, duration: Int, endTime: Long) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.updatePkCountdown(phase, duration, endTime)
                }
            }
        }
    }

    override fun onPkLevelUpdated(levelModel: PKLevelModel?) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    // levelModel must be non-null here, or the !! throws on the main thread.
                    attachedView?.onPkLevelLoaded(levelModel!!)
                }
            }
        }
    }

    override fun onRoomInfoChanged(rid: Long, infoJson: String?) {
    }

    override fun onPkResult(pkModel: RoomPKResultModel?) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.onPkResultShown(pkModel)
                }
            }
        }
    }

    override fun showGoMicDialog(isShow: Boolean) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.showGoMicDialog(isShow)
                }
            }
        }
    }

    /**
     * A click sends a collect request with mode 1 for the current room. Without a click, the view
     * gets a locally built response with code 0 and no network call is made.
     */
    override fun collectRoom(isClick: Boolean) {
        if (isClick) {
            setRoomCollect(this.roomId, 1)
        } else if (this.isHostAlive && view != null) {
            view!!.onCollectResult(HttpResponse(0, "", Empty()))
        }
    }

    override fun closeGame() {
        // Selecting game id 0 for the current room is what this callback sends.
        selectGame(roomId, 0)
    }

    override fun onRemovedFromRoom(rid: Long, msg: SystemInfo?) {
    }

    /**
     * Returns 0 once the view is gone; otherwise the value comes from the view's micListBottom.
     */
    override fun getMicListBottom(): Int {
        // Starts at 0 so that a released view yields 0.
        var bottom = 0
        if (this.isHostAlive && view != null) {
            bottom = view!!.micListBottom
        }
        return bottom
    }

    override fun onRoomClosed(rid: Long) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.closeRoom()
                }
            }
        }
    }

    /**
     * This callback's effect is to put the view into its reconnecting state.
     */
    override fun onDestroy2() {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.onReconnecting()
                }
            }
        }
    }

    override fun showUserProfile(userId: Long) {
        if (this.isHostAlive && view != null) {
            view!!.showUserProfile(userId)
        }
    }

    /**
     * Does the same work as onApplyMicCountChanged, but is not an override, so code holding the
     * presenter can call it directly.
     */
    fun onApplyMicUpdate(rid: Long, count: Int) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.updateMicCount(count)
                }
            }
        }
    }

    override fun onChatCleared(rid: Long) {
        if (this.isHostAlive) {
            postToMain(this) {
                if (isHostAlive) {
                    attachedView?.clearChat()
                }
            }
        }
    }

    /**
     * A nested, non-inner callback: it reaches neither the presenter nor the view, and carries
     * only the room id and mode it was built with.
     */
    class RoomOnOffMicCallback(private val roomId: Long, private val mode: Int) : HttpCallback<HttpResponse<Empty>>() {
        override fun onSuccess(data: HttpResponse<Empty>) {
            if (!data.isSuccess) {
                // On a server-side failure only a toast is shown, and no mic-state event is sent.
                ToastUtils.showShort(data.msg)
            } else {
                // Passing true as fromSelf marks the change as coming from this client, which
                // onMicStateChanged uses to skip the loading state.
                ChatRoomManager.getInstance().onMicStateChanged(roomId, mode, true)
            }
        }

        override fun onError(error: Throwable) {
            ToastUtils.showShort("开关麦位失败:" + error.message)
            HappyLog.logInfoTag("roomOnOffMic", "roomOnOffMic failed:" + error.message)
        }
    }
}
