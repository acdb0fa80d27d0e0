/*
 * Base presenter for the discover screens: it sends requests through ApiClient and hands the
 * results to a nullable RecommendView. Each callback checks isFragmentActive before touching the
 * view, and failures reach the view as a null list rather than as an exception. Subclasses have to
 * override release.
 */
package ltd.zucp.happy.discover

import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.base.BaseFragmentPresenter
import ltd.zucp.happy.data.request.TopicRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.RoomRecUserListResponse
import ltd.zucp.happy.data.response.TopicListResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.log.HappyLog

abstract class DiscoverPresenter(val view: RecommendView?) : BaseFragmentPresenter() {

    fun loadTopics(page: Int) {
        val request = TopicRequest(page)
        ApiClient.getApi().getTopicList(request).enqueue(object : HttpCallback2<TopicListResponse>() {
            override fun onFinish() {
                if (isFragmentActive()) {
                    // The view can be called with null from onFinish as well as with the topics
                    // from onData, so it has to accept a null list.
                    view?.onTopicsLoaded(null)
                }
            }

            override fun onData(data: TopicListResponse) {
                if (isFragmentActive()) {
                    view?.onTopicsLoaded(data.topics)
                }
            }
        })
    }

    override fun release() {
        // A subclass that does not override this, or that calls super, fails with
        // AbstractMethodError when it is released.
        throw AbstractMethodError()
    }

    fun loadRoomRecUsers() {
        val req = Empty()
        ApiClient.getApi().queryRoomRecUserList(req).enqueue(object : HttpCallback<HttpResponse<RoomRecUserListResponse>>() {
            override fun onSuccess(data: HttpResponse<RoomRecUserListResponse>) {
                if (!isFragmentActive()) {
                    return
                }
                // A reply with isSuccess false shows its message and still passes null to the
                // view, just as a transport error does.
                if (data.isSuccess) {
                    view?.onRecUsersLoaded(data.data.list)
                } else {
                    ToastUtils.showShort(data.msg)
                    view?.onRecUsersLoaded(null)
                }
            }

            override fun onError(error: Throwable) {
                if (isFragmentActive()) {
                    view?.onRecUsersLoaded(null)
                }
                // Logged even when the fragment is no longer active, while the view update is
                // skipped.
                HappyLog.logErrorTag("initRoomRecUserList", error.message)
            }
        })
    }
}
