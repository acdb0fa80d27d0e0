/*
 * Sends a request to clear a room user's gift value and reports only failures, as short toasts,
 * while a success stays silent. The view is held only so getHost can return it until release nulls
 * it; the callback never reads it.
 */
package ltd.zucp.happy.chatroom.presenter

import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.base.BaseFragmentPresenter
import ltd.zucp.happy.base.FragmentProvider
import ltd.zucp.happy.chatroom.contract.ChatRoomView
import ltd.zucp.happy.data.request.ClearGiftRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback

class ClearGiftPresenter : BaseFragmentPresenter {

    private var view: ChatRoomView?

    constructor(view: ChatRoomView?) {
        this.view = view
    }

    override fun getHost(): FragmentProvider? {
        return view
    }

    override fun release() {
        view = null
    }

    fun clearGift(request: ClearGiftRequest) {
        ApiClient.getApi().clearRoomUserGift(request).enqueue(ClearGiftCallback())
    }

    /**
     * Nested rather than inner, so it holds no reference to the presenter. A response with
     * isSuccess false toasts the server msg and a network error toasts the exception message, both
     * behind the same fixed prefix.
     */
    class ClearGiftCallback : HttpCallback<HttpResponse<Empty>>() {

        override fun onSuccess(data: HttpResponse<Empty>) {
            if (!data.isSuccess) {
                ToastUtils.showShort("清空礼物值失败：${data.msg}")
            }
        }

        override fun onError(error: Throwable) {
            ToastUtils.showShort("清空礼物值失败：${error.message}")
        }

    }
}
