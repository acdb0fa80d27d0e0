/*
 * Drives the find-friend home screen: each public method enqueues one ApiClient request, and its
 * callback hands the result to the HomeCPView held in view. Results reach the view only while
 * isFragmentActive() is true, and release() nulls view so any late callback stops at the ?. call.
 * A response without isSuccess shows its msg as a toast, while transport errors are only logged. A
 * successful like can also send a private chat message to the liked user through RongService,
 * built by sendShareMessage from the current user's data in UserManager.
 */
package ltd.zucp.happy.findfriend.presenter

import android.text.TextUtils
import android.util.Log

import com.blankj.utilcode.util.ToastUtils

import io.rong.imlib.model.Conversation

import ltd.zucp.happy.base.BaseFragmentPresenter
import ltd.zucp.happy.base.FragmentProvider
import ltd.zucp.happy.data.FollowLikeMessage
import ltd.zucp.happy.data.HomeCPDataModel
import ltd.zucp.happy.data.request.HomeCpAudioListRequest
import ltd.zucp.happy.data.request.LikeVolumeRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.HallTopMessageResponse
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.LikeVolumeResponse
import ltd.zucp.happy.findfriend.listener.HomeCPView
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.message.chat.message.HPShareMessage
import ltd.zucp.happy.message.chat.message.NormalTextShareMessage
import ltd.zucp.happy.service.RongService
import ltd.zucp.happy.utils.GsonUtils

class FindFriendPresenter constructor(homeView: HomeCPView?) : BaseFragmentPresenter() {

    /**
     * Also returned as the host by getHost(); release() sets it to null, so every use goes through
     * ?.
     */
    private var view: HomeCPView? = homeView

    override fun getHost(): FragmentProvider? {
        return view
    }

    override fun release() {
        view = null
    }

    fun loadCpBannerList(request: HomeCpAudioListRequest) {
        ApiClient.getApi().getCPDataBannerList(request).enqueue(object : HttpCallback2<HomeCPDataModel>() {

            // model may be null and is passed on unchanged, so onHomeCPData has to accept null.
            override fun onData(model: HomeCPDataModel?) {
                if (isFragmentActive()) {
                    view?.onHomeCPData(model)
                }
            }

            override fun onFinish() {
            }
        })
    }

    fun loadTopMessage() {
        ApiClient.getApi().getHallTopMessage(Empty()).enqueue(object : HttpCallback<HttpResponse<HallTopMessageResponse>>() {
            override fun onSuccess(data: HttpResponse<HallTopMessageResponse>) {
                // isSuccess picks the branch; only the success branch checks isFragmentActive(),
                // so the failure toast is shown even when the fragment is no longer active.
                if (data.isSuccess) {
                    if (isFragmentActive()) {
                        view?.onHallTopMessage(data.data)
                    }
                } else {
                    ToastUtils.showShort(data.msg)
                }
            }

            // The view gets no callback here, so it receives nothing at all when the request fails
            // in transport.
            override fun onError(error: Throwable) {
                Log.e("getTopMessage", "getTopMessage failed:" + error.message)
            }
        })
    }

    fun addLike(request: LikeVolumeRequest, targetId: Long) {
        ApiClient.getApi().addLikeOrUnLike(request).enqueue(object : HttpCallback<HttpResponse<LikeVolumeResponse>>() {
            override fun onSuccess(data: HttpResponse<LikeVolumeResponse>) {
                if (data.isSuccess) {
                    // Both a non-empty msg in the response and a certified current user are
                    // required; the send happens before the active check, so it goes out even if
                    // the fragment has gone away.
                    if (!TextUtils.isEmpty(data.data.msg) && UserManager.getInstance().user.isCertification()) {
                        sendShareMessage(data.data.msg, targetId)
                    }
                    if (isFragmentActive()) {
                        // like_flag is taken from the request, not from the response, so the view
                        // learns which action was asked for along with the returned user.
                        view?.onUserInfo(request.like_flag, data.data.user)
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
     * Sender id, avatar and nickname are read from UserManager at send time and serialised
     * as JSON into extra. The text payload travels separately as its own JSON.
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
        // targetId is the other party of a PRIVATE conversation; the like text travels as the
        // message content and the sender's profile as the extra JSON.
        RongService.getInstance().sendMessageAndRecord(targetId, message, Conversation.ConversationType.PRIVATE, null, null)
    }
}
