/*
 * Loads and submits daily sign-in data for a SignView hosted in a fragment. Each public method
 * enqueues one request. On a successful reply, the result goes to the view only while
 * isFragmentActive() holds, and the view is read again through getView() because release() may
 * have set it to null. Server-side failures and request errors become short toasts, and these
 * toasts appear even when the fragment is no longer active. Only loadSignGiftList changes the data
 * before display: it sets a column count for each reward pool.
 */
package ltd.zucp.happy.activity

import com.blankj.utilcode.util.ToastUtils
import ltd.zucp.happy.base.BaseFragmentPresenter
import ltd.zucp.happy.base.FragmentProvider
import ltd.zucp.happy.data.request.SignCommitRequest
import ltd.zucp.happy.data.request.SignGiftListRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.HttpListResponse
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.Jackpot
import ltd.zucp.happy.data.response.SignCommitResponse
import ltd.zucp.happy.data.response.SignGiftResponse
import ltd.zucp.happy.data.response.SignTodayState
import ltd.zucp.happy.data.response.SignUserResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.http.HttpCallback2

class SignPresenter(view: SignView?) : BaseFragmentPresenter() {

    /**
     * Returned by both getHost and getView. Once release() sets it to null, the null-safe calls
     * below skip every view update.
     */
    private var view: SignView? = view

    override fun getHost(): FragmentProvider? {
        return view
    }

    fun getView(): SignView? {
        return view
    }

    override fun release() {
        view = null
    }

    /**
     * 获取签到礼物列表
     */
    fun loadSignGiftList(request: SignGiftListRequest) {
        ApiClient.getApi().getSignGiftList(request)
            .enqueue(object : HttpCallback<HttpListResponse<SignGiftResponse>>() {

                override fun onSuccess(httpListResponse: HttpListResponse<SignGiftResponse>) {
                    if (httpListResponse.isSuccess) {
                        if (isFragmentActive()) {
                            // A null list ends the callback without any call to the view.
                            val list = httpListResponse.data.list ?: return
                            for (response in list) {
                                // columnCount counts up from its current value, once for each of
                                // the five reward kinds that is non-null.
                                val jackpot: Jackpot = response.jackpot
                                if (jackpot.gifts != null) {
                                    jackpot.columnCount = jackpot.columnCount + 1
                                }
                                if (jackpot.goods != null) {
                                    jackpot.columnCount = jackpot.columnCount + 1
                                }
                                if (jackpot.medals != null) {
                                    jackpot.columnCount = jackpot.columnCount + 1
                                }
                                if (jackpot.rings != null) {
                                    jackpot.columnCount = jackpot.columnCount + 1
                                }
                                // Example, starting from 0: gifts and gold present gives 2, which
                                // stays 2. Only medals gives 1, which stays 1. No kind present
                                // gives 0, which the step below raises to 1. Four kinds give 4,
                                // which becomes 2.
                                if (jackpot.gold != null) {
                                    jackpot.columnCount = jackpot.columnCount + 1
                                }
                                // 按奖励种类数决定列数：两种及以上用两列，否则一列
                                jackpot.columnCount = if (jackpot.columnCount >= 2) 2 else 1
                            }
                            val signView: SignView? = getView()
                            // The same response objects, now holding their final columnCount, are
                            // passed to the view.
                            signView?.showSignGifts(list)
                        }
                    } else {
                        ToastUtils.showShort(httpListResponse.msg)
                    }
                }

                override fun onError(throwable: Throwable) {
                    // Request failures end here without a view call, so the view keeps what it
                    // showed before.
                    ToastUtils.showShort("获取签到数据失败:" + throwable.message)
                }
            })
    }

    /**
     * 获取签到信息
     */
    fun loadSignProcess() {
        ApiClient.getApi().getSignProcess(Empty())
            .enqueue(object : HttpCallback<HttpResponse<SignUserResponse>>() {

                override fun onSuccess(httpResponse: HttpResponse<SignUserResponse>) {
                    if (httpResponse.isSuccess) {
                        if (isFragmentActive()) {
                            val signView: SignView? = getView()
                            // The whole SignUserResponse is passed to the view unchanged.
                            signView?.showSignUser(httpResponse.data)
                        }
                    } else {
                        ToastUtils.showShort(httpResponse.msg)
                    }
                }

                override fun onError(throwable: Throwable) {
                    ToastUtils.showShort("获取签到数据失败:" + throwable.message)
                }
            })
    }


    fun loadTodaySignState() {
        // Unlike HomePresenter.loadTodaySignState, this always uses the network and never checks
        // DataCacheService.
        ApiClient.getApi().getTodaySignState(Empty()).enqueue(object : HttpCallback2<SignTodayState>() {
            override fun onData(data: SignTodayState) {
                if (isFragmentActive()) {
                    // An update only comes through onData. onFinish does nothing here, so the view
                    // keeps its current sign state when no data arrives.
                    getView()?.showTodaySignState(data.status)
                }
            }

            override fun onFinish() {}
        })
    }


    fun commitSign(request: SignCommitRequest) {
        ApiClient.getApi().signCommit(request).enqueue(object : HttpCallback<HttpResponse<SignCommitResponse>>() {
            override fun onSuccess(response: HttpResponse<SignCommitResponse>) {
                if (response.isSuccess) {
                    if (isFragmentActive()) {
                        // Only the remark text from the commit result reaches the view; no other
                        // field of SignCommitResponse is used here.
                        getView()?.showSignMessage(response.data.remark)
                    }
                } else {
                    ToastUtils.showShort(response.msg)
                }
            }

            override fun onError(throwable: Throwable) {
                // Kotlin string concatenation turns a null message into the text null after the
                // prefix.
                ToastUtils.showShort("签到失败:" + throwable.message)
            }
        })
    }
}
