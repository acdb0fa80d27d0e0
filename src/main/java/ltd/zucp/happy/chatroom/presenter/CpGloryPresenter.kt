/*
 * Loads CP info for one target user and passes it to the CpGloryView. The response goes through
 * two gates before reaching the view: isHostAlive from the base class, then isViewActive, which
 * requires the view's fragment to be added and not detached. release nulls the view, which makes
 * isViewActive false and getCpGloryView null, so a response that arrives later is dropped. Network
 * errors are only logged.
 */
package ltd.zucp.happy.chatroom.presenter

import ltd.zucp.happy.base.ActivityProvider
import ltd.zucp.happy.base.MainThreadBase
import ltd.zucp.happy.chatroom.contract.CpGloryView
import ltd.zucp.happy.data.request.UserRequest
import ltd.zucp.happy.data.response.CpGloryResponse
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.log.HappyLog

class CpGloryPresenter(view: CpGloryView?) : MainThreadBase() {
    private var view: CpGloryView?

    companion object {
        // Forwards to the private isViewActive; the request callback calls it with the enclosing
        // presenter.
        fun hasActiveView(presenter: CpGloryPresenter): Boolean {
            return presenter.isViewActive()
        }
    }

    init {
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
        // Gives false for a null view or a null fragment; true needs the fragment to be both added
        // and not detached.
        return fragment != null && !fragment.isDetached && fragment.isAdded
    }

    fun getCpGloryView(): CpGloryView? {
        return view
    }

    fun loadCpInfo(toUserId: Long) {
        // Only the target user id is wrapped in the request; the view is not touched until the
        // callback passes both gates.
        ApiClient.getApi().getCpInfo(UserRequest(toUserId))
            .enqueue(object : HttpCallback<HttpResponse<CpGloryResponse>>() {
                override fun onSuccess(data: HttpResponse<CpGloryResponse>) {
                    if (isHostAlive) {
                        if (CpGloryPresenter.hasActiveView(this@CpGloryPresenter)) {
                            getCpGloryView()?.showCpGlory(data.data)
                        }
                    }
                }

                override fun onError(error: Throwable) {
                    HappyLog.logErrorTag("getCpInfo", "getCpInfo failed:" + error.message)
                }
            })
    }
}
