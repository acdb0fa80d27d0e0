/*
 * Loads the gifts that can go into a magic box, and creates a box with a chosen gift in the
 * current room. Both calls follow one pattern. A server success reaches the view only while
 * isFragmentActive holds. A server failure is toasted with data.msg whatever the fragment state. A
 * network error is only written to the Android log. The room id comes from the ChatRoomManager
 * singleton at call time, not from the presenter.
 */
package ltd.zucp.happy.chatroom.presenter

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.base.BaseFragmentPresenter
import ltd.zucp.happy.base.FragmentProvider
import ltd.zucp.happy.chatroom.contract.MagicGiftView
import ltd.zucp.happy.data.request.CreateMagicRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.HttpListResponse
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.MagicGiftModel
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.service.ChatRoomManager

class MagicBoxPresenter : BaseFragmentPresenter {

    private var view: MagicGiftView?

    constructor(view: MagicGiftView?) {
        this.view = view
    }

    override fun getHost(): FragmentProvider? {
        return view
    }

    override fun release() {
        view = null
    }

    fun getMagicView(): MagicGiftView? {
        return view
    }

    fun loadGiftInfo() {
        ApiClient.getApi().getCreateMagicBoxGiftInfo(Empty())
            .enqueue(object : HttpCallback<HttpListResponse<MagicGiftModel>>() {
                override fun onSuccess(data: HttpListResponse<MagicGiftModel>) {
                    if (data.isSuccess) {
                        if (isFragmentActive()) {
                            // Only data.data.list is handed to the view; the rest of the list
                            // response is not read.
                            getMagicView()?.showMagicGifts(data.data.list)
                        }
                    } else {
                        ToastUtils.showShort(data.msg)
                    }
                }

                override fun onError(error: Throwable) {
                    Log.e("getCreateGiftInfo", "getCreateGiftInfo failed:" + error.message)
                }
            })
    }

    /**
     * The caller supplies only the gift id. The room id is read from ChatRoomManager when this
     * runs, so it is whatever room the manager holds at that moment.
     */
    fun createBox(giftId: Long) {

        ApiClient.getApi()
            .createMagicBox(CreateMagicRequest(ChatRoomManager.getInstance().roomId, giftId))
            .enqueue(object : HttpCallback<HttpResponse<Empty>>() {
                override fun onSuccess(data: HttpResponse<Empty>) {
                    if (data.isSuccess) {
                        if (isFragmentActive()) {
                            // onBoxCreated takes no arguments, since the Empty response carries
                            // nothing to pass on.
                            getMagicView()?.onBoxCreated()
                        }
                    } else {
                        ToastUtils.showShort(data.msg)
                    }
                }

                override fun onError(error: Throwable) {
                    Log.e("createMagicBox", "createMagicBox failed:" + error.message)
                }
            })
    }
}
