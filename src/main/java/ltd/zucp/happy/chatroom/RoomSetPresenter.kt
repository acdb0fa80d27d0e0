/*
 * Sends an edit of a room's notice or introduction to the server and reports success back to a
 * RefreshableView. The view is held until release clears it, and after that success is no longer
 * reported.
 */
package ltd.zucp.happy.chatroom

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.base.ActivityProvider
import ltd.zucp.happy.base.MainThreadBase
import ltd.zucp.happy.data.request.RoomSetRequest
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.RoomSetResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.log.HappyLog

class RoomSetPresenter(view: RefreshableView) : MainThreadBase() {
    /**
     * Also serves as the host that getHost returns; it is null after release.
     */
    private var view: RefreshableView? = view


    fun setRoomInfo(incrId: Long, desc: String, kind: Int) {
        val request = RoomSetRequest()
        request.let {
            it.incrId = incrId
            // kind 0 stores desc as the notice, and any other kind stores it as the intro, leaving
            // the other field unset.
            if (kind == 0) {
                it.notice = desc
            } else {
                it.intro = desc
            }
        }
        ApiClient.getApi().roomSet(request).enqueue(object : HttpCallback<HttpResponse<RoomSetResponse>>() {
            override fun onSuccess(data: HttpResponse<RoomSetResponse>) {
                if (data.isSuccess) {
                    // The server's toast is shown only when it is non-empty, before the view is
                    // told the save succeeded.
                    if (!TextUtils.isEmpty(data.data.toast)) {
                        ToastUtils.showShort(data.data.toast)
                    }

                    // Reported only while the host is alive and release has not dropped the view.
                    if (isHostAlive) {
                        getAttachedView()?.onRoomSetSaved()
                    }

                } else {
                    ToastUtils.showShort(data.msg)
                }
            }

            // Network errors are only logged; the user sees no message and the view is not
            // notified.
            override fun onError(error: Throwable) {
                HappyLog.logErrorTag("sendEditMessage", "sendEditMessage failed:" + error.message)
            }

        })
    }

    override fun getHost(): ActivityProvider? {
        return view
    }

    override fun release() {
        view=null
    }

    fun getAttachedView(): RefreshableView? {
        return view


    }
}
