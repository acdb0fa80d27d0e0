/*
 * Signs a user in through WeChat or QQ. Each entry point checks that the app is installed and
 * obtains authorization through the share SDK. It then hands a ThirdPartyLoginRequest tagged with
 * its source to performThirdPartyLogin, which posts the request and reports either the LoginData
 * or the server message to a LoginResultView. WeChat goes through ThirdPartyLoginHelper.authorize,
 * which supplies the request; QQ calls UMShareAPI directly and copies the tokens and ids out of
 * the returned map. Every view call is guarded by isActivityActive and a non-null mView, which
 * release clears.
 */
package ltd.zucp.happy.mvp.login.new_login

import android.app.Activity
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import ltd.zucp.happy.base.ActivityProvider
import ltd.zucp.happy.base.BaseActivityPresenter
import ltd.zucp.happy.data.request.ThirdPartyLoginRequest
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.LoginData
import ltd.zucp.happy.helper.ThirdPartyLoginCallback
import ltd.zucp.happy.helper.ThirdPartyLoginHelper
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2

class ThirdPartyLoginPresenter(view: LoginResultView?) : BaseActivityPresenter() {
    /**
     * Readable from outside but written only during construction and by release.
     */
    var mView: LoginResultView? = null
        private set
    override fun getActivityProvider(): ActivityProvider? = mView

    override fun release() {
        mView = null
    }

    private fun performThirdPartyLogin(request: ThirdPartyLoginRequest) {
        // onLoginFinished is called before the request is sent, not when it returns.
        if (isActivityActive() && mView != null) {
            mView!!.onLoginFinished()
        }
        ApiClient.getApi().thirdPartyLogin(request)
            .enqueue(object : HttpCallback2<LoginData>() {
                override fun onData(data: LoginData) {
                    if (isActivityActive() && mView != null) {
                        mView!!.showLoginResult(data)
                    }
                }

                // Passes the response message, or null when response is null, to
                // showPasswordError, then answers false.
                override fun shouldShowMessage(response: HttpResponse<LoginData>?) = run {
                    if (isActivityActive() && mView != null) {
                        mView!!.showPasswordError(response?.msg)
                    }
                    false
                }

                // Empty, because onLoginFinished was already called before the request was
                // enqueued.
                override fun onFinish() {
                }
            })
    }

    fun loginWithWeChat(activity: Activity) {
        if (ThirdPartyLoginHelper.isWeixinInstalled(activity)) {
            if (isActivityActive() && mView != null) {
                mView!!.showToast("请求微信授权中")
            }
            ThirdPartyLoginHelper.authorize(activity,
                SHARE_MEDIA.WEIXIN,
                object : ThirdPartyLoginCallback {
                    override fun onStart(platform: SHARE_MEDIA?) {}
                    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                        if (isActivityActive() && mView != null) {
                            mView!!.showPhoneError("请求授权失败")
                        }
                    }

                    override fun onComplete(
                        platform: SHARE_MEDIA?,
                        action: Int,
                        data: Map<String, String>,
                        request: ThirdPartyLoginRequest,
                    ) {
                        // The request arrives from the helper; this callback only tags it with its
                        // source before sending it.
                        request.source = "wechat"
                        performThirdPartyLogin(request)
                    }

                    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                        if (isActivityActive() && mView != null) {
                            mView!!.showCodeError("授权取消")
                        }
                    }
                })
        } else {
            ToastUtils.showShort("请先安装微信")
        }
    }

    fun loginWithQQ(activity: Activity) {
        if (ThirdPartyLoginHelper.isQqInstalled(activity)) {
            // Any stored QQ authorization is removed first, so getPlatformInfo below authorizes
            // again instead of reusing an earlier grant.
            if (UMShareAPI.get(activity).isAuthorize(activity, SHARE_MEDIA.QQ)) {
                UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.QQ, null)
            }
            val config = UMShareConfig()
            // Asks the SDK to authorize when fetching user info, which is where the tokens read in
            // onComplete come from.
            config.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(activity).setShareConfig(config)
            if (isActivityActive() && mView != null) {
                mView!!.showToast("请求QQ授权中...")
            }
            UMShareAPI.get(activity).getPlatformInfo(activity,
                SHARE_MEDIA.QQ,
                object : UMAuthListener {
                    override fun onStart(share_media: SHARE_MEDIA) {
                        Log.e("UMShareAPI", "onStart")
                    }

                    override fun onComplete(
                        share_media: SHARE_MEDIA,
                        i: Int,
                        map: Map<String, String>,
                    ) {
                        Log.e("UMShareAPI", map.toString())
                        // A missing key leaves the matching request field null; the request is
                        // sent either way.
                        val accessToken = map["access_token"]
                        val refreshToken = map["refresh_token"]
                        val openId = map["openid"]
                        val unionId = map["unionid"]
                        val request = ThirdPartyLoginRequest()
                        request.accessToken = accessToken
                        request.refreshToken = refreshToken
                        request.openid = openId
                        request.unionid = unionId
                        request.source = "qq"
                        performThirdPartyLogin(request)
                        // The authorization is deleted again right after the login request is
                        // enqueued, so none is kept between attempts.
                        UMShareAPI.get(activity).deleteOauth(activity, share_media, null)
                    }

                    override fun onError(
                        share_media: SHARE_MEDIA,
                        i: Int,
                        throwable: Throwable,
                    ) {
                        if (isActivityActive() && mView != null) {
                            mView!!.showPhoneError("请求授权失败")
                        }
                        Log.e("UMShareAPI", "onError")
                    }

                    override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
                        if (isActivityActive() && mView != null) {
                            mView!!.showCodeError("用户已取消")
                        }
                        Log.e("UMShareAPI", "onCancel")
                    }
                })
        } else {
            ToastUtils.showShort("请先安装QQ")
        }
    }

    /**
     * Runs during construction, so mView is set before any login method can be called.
     */
    init {
        mView = view
    }
}
