/*
 * Fetches a user's guard info and asks for a guard mic slot, reporting each result to the
 * GuardView. Both callbacks apply the same gate: isHostAlive from MainThreadBase, then
 * isViewActive, which requires the view's fragment to be added and not detached. Only past that
 * gate does a server success reach the view or a server failure become a toast of data.msg.
 * release nulls the view, so responses that come after it fail the gate and are dropped. Network
 * errors are logged under a per-call tag and never shown.
 */
package ltd.zucp.happy.chatroom.presenter

import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.base.ActivityProvider
import ltd.zucp.happy.base.MainThreadBase
import ltd.zucp.happy.chatroom.contract.GuardView
import ltd.zucp.happy.data.request.GuardUpMicRequest
import ltd.zucp.happy.data.request.OpenGuardRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.GuardInfoResponse
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.log.HappyLog

class GuardPresenter : MainThreadBase {
    private var view: GuardView?

    companion object {
        // Forwards to the private isViewActive; both request callbacks call it with the enclosing
        // presenter.
        fun hasActiveView(presenter: GuardPresenter): Boolean {
            return presenter.isViewActive()
        }
    }

    constructor(view: GuardView?) {
        this.view = view
    }

    override fun getHost(): ActivityProvider? {
        return view
    }

    override fun release() {
        view = null
    }

    private fun isViewActive(): Boolean {
        val fragment = view?.getFragment()
        // A null view or a null fragment makes this false, which is what silences late callbacks
        // after release.
        return fragment != null && !fragment.isDetached && fragment.isAdded
    }

    fun getGuardView(): GuardView? {
        return view
    }

    /**
     * The request is forwarded unchanged. Nothing here validates it or reads it again when the
     * response arrives.
     */
    fun loadGuardInfo(request: OpenGuardRequest) {
        ApiClient.getApi().getForUserGuardInfo(request)
            .enqueue(object : HttpCallback<HttpResponse<GuardInfoResponse>>() {
                override fun onSuccess(data: HttpResponse<GuardInfoResponse>) {
                    if (isHostAlive) {
                        if (GuardPresenter.hasActiveView(this@GuardPresenter)) {
                            if (data.isSuccess) {
                                getGuardView()?.showGuardInfo(data.data)
                            } else {
                                // The failure toast sits inside the gate as well, so a server
                                // failure that arrives after release produces no message.
                                ToastUtils.showShort(data.msg)
                            }
                        }
                    }
                }

                override fun onError(error: Throwable) {
                    HappyLog.logErrorTag("getGuardInfo", "getGuardInfo failed:" + error.message)
                }
            })
    }

    fun requestGuardMic(request: GuardUpMicRequest) {
        ApiClient.getApi().openGuardUpMic(request)
            .enqueue(object : HttpCallback<HttpResponse<Empty>>() {
                // A successful mic request is reported to the view through onGuardMicRequested. Network
                // errors are only logged.
                override fun onSuccess(data: HttpResponse<Empty>) {
                    if (isHostAlive) {
                        if (GuardPresenter.hasActiveView(this@GuardPresenter)) {
                            if (data.isSuccess) {
                                getGuardView()?.onGuardMicRequested()
                            } else {
                                ToastUtils.showShort(data.msg)
                            }
                        }
                    }
                }

                override fun onError(error: Throwable) {
                    HappyLog.logErrorTag("guardRequestMic", "guardRequestMic failed:" + error.message)
                }
            })
    }
}
