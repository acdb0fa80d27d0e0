/*
 * Lists the magic boxes that can be opened and opens one, passing results to the OpenBoxView.
 * Every view call is gated by isFragmentActive, and release nulls the view so late responses go
 * nowhere. Opening reports its outcomes in separate ways: showBoxResult on success,
 * onOpenBoxFailed for positive server codes or a network error, and a toast otherwise. The list
 * call only toasts server failures and logs network errors.
 */
package ltd.zucp.happy.chatroom.presenter

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.base.BaseFragmentPresenter
import ltd.zucp.happy.base.FragmentProvider
import ltd.zucp.happy.chatroom.contract.OpenBoxView
import ltd.zucp.happy.data.request.OpenBoxRequest
import ltd.zucp.happy.data.request.OpenMagicRequest
import ltd.zucp.happy.data.response.HttpListResponse
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.OpenMagicBoxResponse
import ltd.zucp.happy.data.response.OpenMagicBoxResult
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback

class OpenMagicBoxPresenter : BaseFragmentPresenter {

    private var view: OpenBoxView?

    constructor(view: OpenBoxView?) {
        this.view = view
    }

    override fun getHost(): FragmentProvider? {
        return view
    }

    override fun release() {
        view = null
    }

    fun getMagicBoxView(): OpenBoxView? {
        return view
    }


    /**
     * The request is forwarded unchanged. A server failure toasts data.msg even if the fragment is
     * gone, and a network error is only logged.
     */
    fun loadMagicBoxList(request : OpenMagicRequest) {
        ApiClient.getApi().getMagicBoxList(request)
            .enqueue(object : HttpCallback<HttpListResponse<OpenMagicBoxResponse>>() {
                override fun onSuccess(data: HttpListResponse<OpenMagicBoxResponse>) {
                    if (data.isSuccess) {
                        if (isFragmentActive()) {
                            getMagicBoxView()?.showBoxList(data.data.list)
                        }
                    } else {
                        ToastUtils.showShort(data.msg)
                    }
                }

                override fun onError(error: Throwable) {
                    Log.e("getMagicBoxList", "getMagicBoxList failed:" + error.message)
                }
            })
    }


    /**
     * isShow is not sent to the server. It is captured and handed back unchanged to showBoxResult
     * with the opened box.
     */
    fun openMagicBox(request: OpenBoxRequest, isShow: Boolean) {
        ApiClient.getApi().openMagicBox(request)
                .enqueue(object : HttpCallback<HttpResponse<OpenMagicBoxResult>>() {
                    override fun onSuccess(data: HttpResponse<OpenMagicBoxResult>) {
                        // There are three outcomes. Success shows the box. A failed result with a
                        // positive code goes to onOpenBoxFailed with that code and the returned box.
                        // Any other failure is only toasted.
                        if (data.isSuccess) {
                            if (isFragmentActive()) {
                                getMagicBoxView()?.showBoxResult(data.data.box, isShow)
                            }
                        } else if (data.code > 0) {
                            if (isFragmentActive()) {
                                getMagicBoxView()?.onOpenBoxFailed(data.code, data.data.box)
                            }
                        } else {
                            ToastUtils.showShort(data.msg)
                        }
                    }

                    // A network error reaches onOpenBoxFailed as code -1 with no box, which keeps it
                    // apart from positive server codes. The error is logged even when the fragment
                    // is gone.
                    override fun onError(error: Throwable) {
                        if (isFragmentActive()) {
                            getMagicBoxView()?.onOpenBoxFailed(-1, null)
                        }
                        Log.e("openMagicBox", "openMagicBox failed:" + error.message)
                    }
                })
    }
}
