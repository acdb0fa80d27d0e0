/*
 * Loads nearby users for a fragment view, choosing between two endpoints by type and sending both
 * replies through one shared callback. A successful reply reaches the view only while the fragment
 * is active. A reply flagged unsuccessful shows its message as a toast, and a transport error is
 * only logged.
 */
package ltd.zucp.happy.home.presenter

import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.base.BaseFragmentPresenter
import ltd.zucp.happy.base.FragmentProvider
import ltd.zucp.happy.data.request.NearByUserRequest
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.NearByResponse
import ltd.zucp.happy.home.view.NearByView
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.log.HappyLog

/**
 * 附近的人
 *
 */
class NearbyUserPresenter(
    view: NearByView?
) : BaseFragmentPresenter() {
    var view: NearByView? = view
        private set

    override fun getHost(): FragmentProvider? = view
    /**
     * Once the view is cleared, later callbacks skip showNearBy through the safe call.
     */
    override fun release() {
        this.view = null
    }

    fun loadNearbyUsers(request: NearByUserRequest, type: Int) {
        val nearbyLoader = object : HttpCallback<HttpResponse<NearByResponse>>() {
            override fun onSuccess(data: HttpResponse<NearByResponse>) {
                if (data.isSuccess) {
                    if (isFragmentActive()) {
                        view?.showNearBy(data.data)
                    }
                } else {
                    // The toast appears even when the fragment is no longer active.
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onError(error: Throwable) {
                HappyLog.logErrorTag("getNearbyUserList", "http failed:${error.message}")
            }
        }
        // A type of zero or below requests the regular nearby list, and any positive type requests
        // the new-user list. For example, type 1 uses getNearbyNewUserList.
        if (type <= 0) {
            ApiClient.getApi().getNearByUsers(request).enqueue(nearbyLoader)
        } else {
            ApiClient.getApi().getNearbyNewUserList(request).enqueue(nearbyLoader)
        }
    }


}
