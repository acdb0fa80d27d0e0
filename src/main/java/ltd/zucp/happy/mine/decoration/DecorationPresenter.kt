/*
 * Sends the prop-list and buy-or-send requests through ApiClient and passes results to a PropView.
 * release clears the view reference. Each callback re-reads the reference and checks
 * isActivityActive, so responses that arrive after release or after the activity ends are dropped.
 */
package ltd.zucp.happy.mine.decoration

import ltd.zucp.happy.base.ActivityProvider
import ltd.zucp.happy.base.BaseActivityPresenter
import ltd.zucp.happy.data.PropModel
import ltd.zucp.happy.data.request.PropBuyOrSendRequest
import ltd.zucp.happy.data.request.PropListRequest
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.http.HttpListCallback

/**
 * 道具
 */
class DecorationPresenter(view: PropView?) : BaseActivityPresenter() {

    /**
     * Nullable and mutable so that release can drop it; it also serves as the ActivityProvider.
     */
    private var view: PropView? = view

    override fun getActivityProvider(): ActivityProvider? {
        return view
    }

    override fun release() {
        view = null
    }

    val decorationView: PropView?
        get () = view

    fun loadPropList() {
        val request = PropListRequest(0, 1, null)
        ApiClient.getApi().getPropList(request).enqueue(object : HttpListCallback<PropModel>() {
            override fun onData(data: Data<PropModel>) {
                // Copied to a local val so the null check smart-casts, because the property can
                // change between the check and its use.
                val view = decorationView
                if (isActivityActive() && view != null) {
                    view.showProps(data.list)
                }
            }

            override fun onFinish() {
                val view = decorationView
                if (isActivityActive() && view != null) {
                    view.showEmpty()
                }
            }
        })
    }

    /**
     * 道具购买
     */
    fun buyOrSendProp(operation: Int = 1, itemId: Long, itemCount: Int = 1, toUserId : Long = 0) {
        // Defaults are operation 1, itemCount 1 and toUserId 0, passed unchanged into the request.
        val request = PropBuyOrSendRequest(operation, itemId, itemCount, toUserId)
        ApiClient.getApi().buyOrSendPropList(request).enqueue(object : HttpCallback2<Empty>() {
            override fun onData(data: Empty) {
                val view = decorationView
                if (isActivityActive() && view != null) {
                    view.onLoadFailed()
                }
            }

            override fun onFinish() {

            }
        })
    }
}
