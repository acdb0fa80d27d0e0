/*
 * Sends three guard requests (open a guard, load the price list, load a user's guard info) and
 * forwards each successful reply to the GuardPriceView. Every success callback first checks that
 * the host is alive and the view's fragment is still added, and drops the reply otherwise. A
 * server-side failure shows the returned message as a toast, and a network error is only logged.
 * release clears the view, after which getHost returns null.
 */
package ltd.zucp.happy.chatroom.presenter

import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.base.ActivityProvider
import ltd.zucp.happy.base.MainThreadBase
import ltd.zucp.happy.chatroom.contract.GuardPriceView
import ltd.zucp.happy.data.request.OpenGuardRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.GuardInfoResponse
import ltd.zucp.happy.data.response.GuardPriceResponse
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.log.HappyLog

class GuardPricePresenter(view: GuardPriceView) : MainThreadBase() {

    var view: GuardPriceView? = view
        private set

    /**
     * A null view or fragment makes both comparisons false, so replies that arrive after release
     * are ignored.
     */
    private fun isViewAttached(): Boolean {
        val fragment = view?.getFragment()
        return fragment?.isDetached == false && fragment?.isAdded == true
    }
    fun openGuard(request:OpenGuardRequest){
        ApiClient.getApi().openGuard(request).enqueue(object :HttpCallback<HttpResponse<Empty>>(){
            override fun onSuccess(data: HttpResponse<Empty>) {
                if (!isHostAlive || !isViewAttached()) return
                if(data.isSuccess){
                    // The empty body carries nothing, so success alone tells the view the guard
                    // was opened.
                    view?.onGuardOpened()
                }else{
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onError(e: Throwable) {
                // Errors reach neither the view nor the user; only the log records them.
                HappyLog.logErrorTag("openGuard",   "openGuard failed:${e.message}")
            }

        })

    }
    override fun getHost(): ActivityProvider? {
        return view
    }

    override fun release() {
        view = null
    }
    fun loadGuardPrice(){
        ApiClient.getApi().getGuardPrice(Empty()).enqueue(object:HttpCallback<HttpResponse<GuardPriceResponse>>(){
            override fun onSuccess(data: HttpResponse<GuardPriceResponse>) {
                if (!isHostAlive || !isViewAttached()) return
                if(data.isSuccess){
                    view?.showGuardPrice(data.data)
                }else{
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onError(e: Throwable) {
                HappyLog.logErrorTag("getGuardPrice",   "getGuardPrice failed:${e.message}")
            }

        })

    }
    /**
     * Takes the same request type as openGuard and passes the reply's data unchanged to
     * showGuardInfo.
     */
    fun loadGuardInfo(request:OpenGuardRequest){
        ApiClient.getApi().getForUserGuardInfo(request).enqueue(object:HttpCallback<HttpResponse<GuardInfoResponse>>(){
            override fun onSuccess(data: HttpResponse<GuardInfoResponse>) {
                if (!isHostAlive || !isViewAttached()) return
                if(data.isSuccess){
                    view?.showGuardInfo(data.data)
                }else{
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onError(e: Throwable) {
                HappyLog.logErrorTag("getGuardInfo",   "getGuardInfo failed:${e.message}")
            }

        })

    }
}
