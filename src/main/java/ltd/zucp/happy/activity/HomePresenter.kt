/*
 * Fetches home-screen startup data and the sign-in status shown on a SignActivityView.
 * loadHomeData starts two independent requests. Their results go only into the UserManager
 * singleton and a FlagEvent, never to the view, and the two callbacks may arrive in either order.
 * loadTodaySignState prefers a status cached in DataCacheService and asks the server only when
 * none is cached. The view is held until release() clears it, and the view is updated only while
 * isHostAlive holds.
 */
package ltd.zucp.happy.activity

import ltd.zucp.happy.base.ActivityProvider
import ltd.zucp.happy.base.MainThreadBase
import ltd.zucp.happy.data.RankShowRequest
import ltd.zucp.happy.data.request.FirstLoginCacheRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.FirstCacheResponse
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.RankShowResponse
import ltd.zucp.happy.data.response.SignTodayState
import ltd.zucp.happy.event.FlagEvent
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.service.DataCacheService
import ltd.zucp.happy.utils.PreferenceStore

class HomePresenter(view: SignActivityView?) : MainThreadBase() {

    /**
     * release() sets this to null; getHost and getView both return this field, so after release
     * they return null.
     */
    private var view: SignActivityView? = view

    override fun release() {
        view = null
    }

    override fun getHost(): ActivityProvider? {
        return view
    }

    fun getView(): SignActivityView? {
        return view
    }

    /**
     * 获取榜单显示状态和首次登录数据
     */
    fun loadHomeData() {
        val request = RankShowRequest()
        ApiClient.getApi().getRankShowOrHide(request)
            .enqueue(object : HttpCallback<HttpResponse<RankShowResponse>>() {
                override fun onSuccess(httpResponse: HttpResponse<RankShowResponse>) {
                    // Only a successful response changes state. The rank settings are stored
                    // before FlagEvent is posted with isShowRank, so the stored response is
                    // already in place when the event goes out.
                    if (httpResponse.isSuccess) {
                        // 记录展示榜单信息
                        val userManager: UserManager = UserManager.getInstance()
                        userManager.setRankShowResponse(httpResponse.data)
                        FlagEvent.post(httpResponse.data.isShowRank)
                    }
                }

                override fun onError(throwable: Throwable) {
                    // A failure is only logged, and this callback leaves any earlier stored rank
                    // settings as they were.
                    HappyLog.logErrorTag("getRankShowStatus", "getRankShowStatus failed:" + throwable.message)
                }
            })

        val sex: Int
        val userManager: UserManager = UserManager.getInstance()
        val currentUser = userManager.getUser()
        val gender = currentUser.gender
        // 按当前用户性别换算请求参数
        sex = when (gender) {
            0 -> 0
            1 -> 2
            2 -> 1
            else -> 0
        }
        val sharePreferencesHelper = PreferenceStore.getInstance()
        val time = sharePreferencesHelper.getLong("OFFICE_CHAT_SID")
        // The long stored under OFFICE_CHAT_SID is sent as the request's time value, together with
        // the mapped sex.
        val firstLoginCacheRequest = FirstLoginCacheRequest(sex, time)
        ApiClient.getApi().getFirstLoginData(firstLoginCacheRequest)
            .enqueue(object : HttpCallback<HttpResponse<FirstCacheResponse>>() {

                override fun onSuccess(httpResponse: HttpResponse<FirstCacheResponse>) {
                    val userManager: UserManager = UserManager.getInstance()
                    userManager.setActionShowModel(httpResponse.data.getUserActionShowModel())
                }

                // Errors from this request are dropped without any log or view call.
                override fun onError(throwable: Throwable) {}
            })
    }


    fun loadTodaySignState() {
        // Because the cast is nullable, a null lookup falls through to the network branch below.
        val todaySignStatus = DataCacheService.get<Any>("TodaySignInStatus") as SignTodayState?
        if (todaySignStatus != null) {
            HappyLog.logInfoTag("cache", "cache today sign")
            if (isHostAlive) {
                val signView: SignActivityView? = view
                signView?.showSignStatus(todaySignStatus.status)
            }
        } else {
            ApiClient.getApi().getTodaySignState(Empty())
                .enqueue(object: HttpCallback2<SignTodayState>() {
                    // HttpCallback2 delivers the decoded SignTodayState directly. The view is read
                    // again through getView(), so after a release() during the request nothing is
                    // updated.
                    override fun onData(data: SignTodayState) {
                        if (isHostAlive) {
                            getView()?.showSignStatus(data.status)
                        }
                    }

                    override fun onFinish() {}

                })
        }
    }
}
