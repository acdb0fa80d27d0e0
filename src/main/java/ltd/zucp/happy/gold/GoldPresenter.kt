/*
 * Connects the gold screen's view to the server through three operations: refreshing the user's
 * money info, loading a page of goods, and buying a good. Every callback checks isActivityActive
 * and a non-null view before touching the view. This matters because release() clears the view
 * while responses may still arrive. A successful purchase calls refreshUserInfo, so the displayed
 * gold count is reloaded after an exchange.
 */
package ltd.zucp.happy.gold

import ltd.zucp.happy.base.BaseActivityPresenter
import ltd.zucp.happy.data.request.BuyOrSendGoodsRequest
import ltd.zucp.happy.data.request.GoodListRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.GoodListResponse
import ltd.zucp.happy.helper.ActionCallback
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.mine.decoration.DecorationModel

class GoldPresenter(private var view: DecorationView?) : BaseActivityPresenter() {
    override fun getActivityProvider(): DecorationView? {
        return view
    }

    override fun release() {
        this.view = null
    }

    fun refreshUserInfo() {
        // Both failure and success call showGoldCount, so the view redraws the count either way
        // from whatever UserManager holds.
        UserManager.getInstance().loadMoneyInfo(object : ActionCallback {
            override fun onFailure() {
                if (isActivityActive && view != null) {
                    view?.showGoldCount()
                }
            }

            override fun onSuccess() {
                if (isActivityActive && view != null) {
                    view?.showGoldCount()
                }
            }
        })
    }

    fun loadGoods(page: Int) {
        // Only the page varies between calls; the other four arguments are fixed.
        val request =
            GoodListRequest(1, 1, page, 100, 1)
        ApiClient.getApi().getGoodsList(request)
            .enqueue(object : HttpCallback2<GoodListResponse>() {
                override fun onData(model: GoodListResponse) {
                    if (isActivityActive && view != null) {
                        // The page number is passed along with the list of goods.
                        view!!.showDecorations(model.goodsList, page)
                    }
                }

                override fun onFinish() {
                    if (isActivityActive && view != null) {
                        // This reports one less than the requested page; for example, a request
                        // for page 3 reports 2 here.
                        view!!.onGoodsLoadFinished(page - 1)
                    }
                }
            })
    }


    fun buyGood(good: DecorationModel) {
        // The buyer is always the current user. The goods id and cpLeft come from the chosen
        // model, and the remaining arguments are fixed.
        val request = BuyOrSendGoodsRequest(
            0, 0,
            UserManager.getInstance().userId,
            good.goodsId, good.cpLeft, 1
        )
        ApiClient.getApi().buyOrSendGood(request)
            .enqueue(object : HttpCallback2<Empty>() {
                override fun onData(model: Empty) {
                    // This runs before the view check, so money info is reloaded even after the
                    // screen has been released.
                    refreshUserInfo()
                    if (isActivityActive && view != null) {
                        view!!.showExchangeSuccess()
                    }
                }

                override fun onFinish() {
                    if (isActivityActive && view != null) {
                        view!!.onBuyFinished()
                    }
                }
            })
    }
}
