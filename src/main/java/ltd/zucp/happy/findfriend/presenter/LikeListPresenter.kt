/*
 * Backs the like-list screen: loadLikeList fetches the list and addLike toggles a like for one
 * row, both through ApiClient, with results passed to the LikeListView held in view. Each success
 * callback reports to the view only while isFragmentActive() is true, and release() nulls view so
 * later callbacks do nothing there. A response without isSuccess shows its msg as a toast, and a
 * transport error is only logged. After a successful like with a non-empty response msg and a
 * certified current user, sendShareMessage sends that msg to targetId as a private chat message.
 */
package ltd.zucp.happy.findfriend.presenter

import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils

import io.rong.imlib.model.Conversation

import ltd.zucp.happy.base.BaseFragmentPresenter
import ltd.zucp.happy.base.FragmentProvider
import ltd.zucp.happy.data.FollowLikeMessage
import ltd.zucp.happy.data.request.LikeListVolumeRequest
import ltd.zucp.happy.data.request.LikeVolumeRequest
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.LikeListVolumeResponse
import ltd.zucp.happy.data.response.LikeVolumeResponse
import ltd.zucp.happy.findfriend.listener.LikeListView
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.message.chat.message.HPShareMessage
import ltd.zucp.happy.message.chat.message.NormalTextShareMessage
import ltd.zucp.happy.service.RongService
import ltd.zucp.happy.utils.GsonUtils

class LikeListPresenter constructor(listView: LikeListView?) : BaseFragmentPresenter() {
    /**
     * Also serves as the host from getHost(); release() sets it to null, so it is only used
     * through ?.
     */
    private var view: LikeListView? = listView

    override fun getHost(): FragmentProvider? {
        return view
    }

    override fun release() {
        view = null
    }

    fun loadLikeList(request: LikeListVolumeRequest) {
        ApiClient.getApi().getVolumeLikeList(request).enqueue(object : HttpCallback<HttpResponse<LikeListVolumeResponse>>() {
            override fun onSuccess(data: HttpResponse<LikeListVolumeResponse>) {
                if (data.isSuccess) {
                    if (isFragmentActive()) {
                        view?.onLikeList(data.data.list)
                    }
                } else {
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onError(error: Throwable) {
                HappyLog.logErrorTag("getLikeList", "getLikeList failed:" + error.message)
            }
        })
    }

    /**
     * position is not sent to the server; it is carried through to onLikeUser so the view can
     * update that row. Example: liking row 3 ends in onLikeUser(request.like_flag, 3, user).
     */
    fun addLike(request: LikeVolumeRequest, position: Int, targetId: Long) {
        ApiClient.getApi().addLikeOrUnLike(request).enqueue(object : HttpCallback<HttpResponse<LikeVolumeResponse>>() {
            override fun onSuccess(data: HttpResponse<LikeVolumeResponse>) {
                if (data.isSuccess) {
                    // The chat message is sent even when the fragment is no longer active, since
                    // the active check comes after it.
                    if (!TextUtils.isEmpty(data.data.msg) && UserManager.getInstance().user.isCertification()) {
                        sendShareMessage(data.data.msg, targetId)
                    }
                    if (isFragmentActive()) {
                        view?.onLikeUser(request.like_flag, position, data.data.user)
                    }
                } else {
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onError(error: Throwable) {
                HappyLog.logErrorTag("addLikeOrUnLike", "addLikeOrUnLike failed:" + error.message)
            }
        })
    }

    /**
     * Builds the same message as FindFriendPresenter.sendShareMessage: the text goes into a
     * NormalTextShareMessage as JSON content, and the current user's id, avatar and nickname are
     * read from UserManager at send time and put into extra as JSON.
     */
    private fun sendShareMessage(text: String, targetId: Long) {
        val commentMessage = NormalTextShareMessage()
        commentMessage.form = 1
        commentMessage.text = text
        val message = HPShareMessage.obtain(7, commentMessage.toJsonString())
        val extra = FollowLikeMessage()
        extra.type = 1
        extra.userId = UserManager.getInstance().userId
        extra.icon = UserManager.getInstance().user.avatarUrl
        extra.userName = UserManager.getInstance().user.nickName
        val extraJson = GsonUtils.toJson(extra)
        message.extra = extraJson
        RongService.getInstance().sendMessageAndRecord(targetId, message, Conversation.ConversationType.PRIVATE, null, null)
    }
}
