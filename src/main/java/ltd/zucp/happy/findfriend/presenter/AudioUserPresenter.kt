/*
 * Loads the voice-appraisal user list for a fragment, then appends recommended rooms to it, and
 * sends likes or unlikes for voice users. Each load first checks DataCacheService and skips the
 * network when an entry is cached. User entries are de-duplicated and given a rotating background
 * index before the view receives them, and room entries follow through onAudioListMore. A like
 * whose response carries a message can also send a private chat message to the liked user. release
 * clears the view, after which the view calls become no-ops.
 */
package ltd.zucp.happy.findfriend.presenter

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import io.rong.imlib.model.Conversation
import ltd.zucp.happy.base.BaseFragmentPresenter
import ltd.zucp.happy.base.FragmentProvider
import ltd.zucp.happy.data.FollowLikeMessage
import ltd.zucp.happy.data.request.AudioListRequest
import ltd.zucp.happy.data.request.LikeVolumeRequest
import ltd.zucp.happy.data.response.AudioListResponse
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.LikeVolumeResponse
import ltd.zucp.happy.data.response.RoomListModel
import ltd.zucp.happy.dialog.TipsDialog
import ltd.zucp.happy.findfriend.listener.AudioListView
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.http.HttpListCallback
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.message.chat.message.HPShareMessage
import ltd.zucp.happy.message.chat.message.NormalTextShareMessage
import ltd.zucp.happy.room.RoomListDataModel
import ltd.zucp.happy.service.DataCacheService
import ltd.zucp.happy.service.RongService
import ltd.zucp.happy.utils.GsonUtils

class AudioUserPresenter(audioListView: AudioListView?) : BaseFragmentPresenter() {
    private var view: AudioListView? = audioListView

    override fun getHost(): FragmentProvider? {
        return view
    }

    override fun release() {
        view = null
    }

    /**
     * Wraps the text in a share message of form 1 and kind 7. It attaches a FollowLikeMessage of
     * type 1 as JSON extra, carrying the current user's id, avatar and nickname, then sends the
     * message to targetId as a private conversation.
     */
    private fun sendShareMessage(msg: String, targetId: Long) {
        val message = NormalTextShareMessage()
        message.form = 1
        message.text = msg
        val shareMessage = HPShareMessage.obtain(7, message.toJsonString())
        val followLikeMessage = FollowLikeMessage()
        followLikeMessage.type = 1
        followLikeMessage.userId = UserManager.getInstance().userId
        followLikeMessage.icon = UserManager.getInstance().user.avatarUrl
        followLikeMessage.userName = UserManager.getInstance().user.nickName
        shareMessage.extra = GsonUtils.toJson(followLikeMessage)
        RongService.getInstance().sendMessageAndRecord(targetId, shareMessage, Conversation.ConversationType.PRIVATE, null, null)
    }

    /**
     * A cached response is used as it is and no request is sent. The dialog is dismissed on every
     * path, and a network error gives the view an empty load: a null list and zero counts.
     */
    fun fetchAudioUserList(request: AudioListRequest, dialog: TipsDialog?) {
        val audioListResponse = DataCacheService.get("GetAudioAppreciateList") as AudioListResponse?
        if (audioListResponse != null) {
            HappyLog.logInfoTag("cache", "cache getAudioUserList")
            dialog?.dismissNow()
            displayAudioList(audioListResponse)
            return
        }

        ApiClient.getApi().getAudioAppreciateList(request).enqueue(object : HttpCallback<HttpResponse<AudioListResponse>>() {
            override fun onSuccess(data: HttpResponse<AudioListResponse>) {
                dialog?.dismissNow()
                if (data.isSuccess) {
                    displayAudioList(data.data)
                } else {
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onError(error: Throwable) {
                dialog?.dismissNow()
                if (isFragmentActive) view?.onAudioListLoaded(null, 0, 0, 0)
                HappyLog.logErrorTag("getAudioUserList", "getAudioUserList failed:" + error.message)
            }
        })
    }

    private fun displayAudioList(response: AudioListResponse) {
        if (isFragmentActive) {
            val allIds = hashSetOf<Any?>()
            val list = mutableListOf<AudioListResponse.ListBean>()
            // bgResourceId cycles 0, 1, 2 by position in the server list, and only the first entry
            // for each sid is kept. For sids a, b, a, c the kept items get 0, 1 and 0, because the
            // dropped duplicate still uses index 2.
            response.list.forEachIndexed { index, it ->
                it.bgResourceId = index % 3
                if (allIds.add(it.sid)) list.add(it)
            }
            allIds.clear()
            view?.onAudioListLoaded(list, response.leftCount, response.audioId, response.maxCount)
            // Rooms are requested only after the user list has been handed to the view, so they
            // are appended after the users.
            fetchRoomList(1, 20)
        }
    }

    private fun fetchRoomList(page: Int, pageSize: Int) {
        // A cached room list with a non-null list is shown directly; otherwise the given page is
        // requested from the server.
        val model = DataCacheService.get("RoomSystemRecList") as RoomListModel?
        if (model != null && model.list != null) {
            HappyLog.logInfoTag("cache", "cache getRoomList")
            val list = model.list
            displayRoomList(list)
            return
        }

        ApiClient.getApi().getAudioAppreciateRoomList(AudioListRequest(0, page, pageSize))
                .enqueue(object : HttpListCallback<RoomListDataModel>() {
                    override fun onData(data: Data<RoomListDataModel>) {
                        displayRoomList(data.list)
                    }

                    override fun onFinish() {

                    }
                })
    }

    private fun displayRoomList(list: List<RoomListDataModel>) {
        // Nothing is appended when there are no rooms.
        if (list.isNullOrEmpty()) return
        val newList = mutableListOf<AudioListResponse.ListBean>()
        list.forEach {
            var room = AudioListResponse.RoomBean()
            // itemViewType 2 marks the room entries, which share the ListBean list with the user
            // entries.
            room.itemViewType = 2
            room.tag = it.tag
            room.name = it.title
            room.cover = it.cover
            room.roomId = it.rid.toLong()
            room.roomNum = it.roomNum
            newList.add(room)
        }
        if (isFragmentActive)
            view?.onAudioListMore(newList)
    }

    /**
     * On success the chat message goes out only when the response text is non-empty and the
     * current user is certified. The view then gets the requested like_flag and the user returned
     * by the server. Errors are only logged.
     */
    fun likeAudioUser(request: LikeVolumeRequest, targetId: Long) {
        ApiClient.getApi().addLikeOrUnLike(request).enqueue(object : HttpCallback<HttpResponse<LikeVolumeResponse>>() {
            override fun onSuccess(data: HttpResponse<LikeVolumeResponse>) {
                if (data.isSuccess) {
                    if (!TextUtils.isEmpty(data.data.msg) && UserManager.getInstance().user.isCertification()) {
                        sendShareMessage(data.data.msg, targetId)
                    }
                    if (isFragmentActive) view?.onUserInfo(request.like_flag, data.data.user)
                } else {
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onError(error: Throwable) {
                HappyLog.logErrorTag("addLikeOrUnLike", "addLikeOrUnLike failed:" + error.message)
            }
        })

    }
}
