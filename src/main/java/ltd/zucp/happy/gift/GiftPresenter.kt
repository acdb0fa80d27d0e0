/*
 * Loads the gift catalogue and sends gifts over the API, passing results to a GiftSendView that
 * also serves as this presenter's activity provider. Each request is asynchronous. Its callback
 * checks isActivityActive before touching the view, and release drops the view reference.
 */
package ltd.zucp.happy.gift

import ltd.zucp.happy.base.ActivityProvider
import ltd.zucp.happy.base.BaseActivityPresenter
import ltd.zucp.happy.data.request.GiveGiftRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.GiftListResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2

class GiftPresenter(view: GiftSendView) : BaseActivityPresenter() {

    /**
     * Nullable so that release can clear it. After that, getActivityProvider and getView both
     * return null.
     */
    private var getView: GiftSendView? = view

    override fun getActivityProvider(): ActivityProvider? {
        return getView
    }

    override fun release() {
        getView = null
    }

    fun getView() = getView

    fun loadGiftList() {
        ApiClient.getApi().getExpressGiftList(Empty()).enqueue(object : HttpCallback2<GiftListResponse>() {
            override fun onData(data: GiftListResponse) {
                val expressList = data.expressList
                if (expressList.isNotEmpty()) {
                    // Written only when the response has entries, so an empty express list keeps
                    // whatever shared list was stored before.
                    GiftListPresenter.expressList = data.expressList
                }
                // Each server entry becomes a GiftItemModel, with giftType fixed at 1 and giftId
                // widened to Long.
                val list = data.list.map {
                    GiftItemModel().apply {
                        isExpress = it.isExpress
                        giftFlag = it.giftFlag
                        this.expressDuration = it.expressDuration
                        this.giftType = 1
                        this.giftId = it.giftId.toLong()
                        this.icon = it.giftIcon
                        this.price = it.giftPrice
                        this.name = it.giftName
                        this.giftUrl = it.giftUrl
                    }
                }
                val v = getView()
                // The null check covers a view that release has already cleared while the request
                // was in flight.
                if (isActivityActive() && v != null) {
                    v.showGiftList(list)
                }
            }

            override fun onFinish() {

            }
        })
    }

    // 送礼
    fun giveGift(giveGiftRequest: GiveGiftRequest) {
        ApiClient.getApi().giveGift(giveGiftRequest).enqueue(object : HttpCallback2<Empty>() {
            override fun onFinish() {

            }

            override fun onData(data: Empty) {
                if (isActivityActive()) {
                    // Hands the same request object back so the view can tell what was sent.
                    getView()!!.onGiftSent(giveGiftRequest)
                }
            }

        })
    }

}
