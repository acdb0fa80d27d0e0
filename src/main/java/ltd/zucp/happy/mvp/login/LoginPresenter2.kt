/*
 * Runs the login screen's server calls and platform authorization, and reports each result back to
 * a nullable LoginView. Phone login works in two ways: a checked number asks the server for a
 * code, or a phone and password go straight to login. Each way enqueues an ApiClient call whose
 * callback hides loading and then notifies the view. The QQ, WeChat and Weibo entry points each
 * authorize through ThirdPartyLoginHelper, tag the request with a source and pass it to
 * thirdPartyLogin. The view is the only shared state, and release clears it.
 */
package ltd.zucp.happy.mvp.login

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import ltd.zucp.happy.base.MainThreadBase
import ltd.zucp.happy.base.ActivityProvider
import ltd.zucp.happy.data.request.PhoneAndPasswordRequest
import ltd.zucp.happy.data.request.ThirdPartyLoginRequest
import ltd.zucp.happy.data.request.VerifyCodeRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.LoginData
import ltd.zucp.happy.helper.ThirdPartyLoginCallback
import ltd.zucp.happy.helper.ThirdPartyLoginHelper
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.utils.PreferenceStore

class LoginPresenter2(view: LoginView?) : MainThreadBase(), LoginPresenter {

    /**
     * Only release changes this, setting it to null. Every use goes through ?., so callbacks that
     * arrive after release do nothing.
     */
    var view: LoginView? = view
        private set

    /**
     * Asks for a code of type LOGIN_OR_REGISTER. On success the view receives the same phone
     * string that was sent.
     */
    private fun requestVerifyCode(phone: String) {
        ApiClient.getApi().sendVerifyCode(VerifyCodeRequest(phone, VerifyCodeRequest.CodeType.LOGIN_OR_REGISTER)).enqueue(object : HttpCallback2<Empty>() {

            override fun onFinish() {
                view?.hideLoading()
            }

            override fun onData(data: Empty?) {
                // Loading is hidden before onCodeSent, so the view gets the result with no spinner
                // left showing.
                view?.hideLoading()
                view?.onCodeSent(phone)
            }
        })
    }

    override fun submitPhoneForCode(phone: String) {
        // Rejects an empty string or any length other than 11. A 10-digit number fails. Characters
        // are not checked, so an 11-character value containing letters still passes.
        if (TextUtils.isEmpty(phone) || phone.length != 11) {
            view?.onError("手机号码格式错误")
            return
        }
        // The message appears before the request is enqueued, so the user sees feedback while the
        // call is in flight.
        view?.showMessage("发送验证码")
        requestVerifyCode(phone)
    }

    override fun loginWithPassword(phone: String, password: String) {
        // Unlike the code path, neither phone nor password is validated here before sending.
        view?.showMessage("登录中...")
        ApiClient.getApi().phonePasswordLogin(PhoneAndPasswordRequest(phone, password))
                .enqueue(object : HttpCallback2<LoginData>() {

                    override fun onFinish() {
                        view?.hideLoading()
                    }

                    override fun onData(data: LoginData) {
                        view?.hideLoading()
                        // Password login reports through onLoginSuccess. Third-party login uses
                        // onCodeLoginSuccess instead.
                        view?.onLoginSuccess(data)
                    }
                })
    }

    override fun release() {
        this.view = null
    }

    /**
     * Returns the view itself, which works only because LoginView is an ActivityProvider. After
     * release this returns null.
     */
    override fun getHost(): ActivityProvider? {
        return view
    }

    fun loginWithQq(activity: Activity) {
        // If QQ is missing, only a toast is shown. No authorization starts and the view is not
        // touched.
        if (ThirdPartyLoginHelper.isQqInstalled(activity)) {
            view?.showMessage("请求授权中...")
            ThirdPartyLoginHelper.authorize(activity, SHARE_MEDIA.QQ, object : ThirdPartyLoginCallback {
                override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>,
                                        request: ThirdPartyLoginRequest) {
                    // Set before sending because thirdPartyLogin sends this request and later
                    // stores its source.
                    request.source = "qq"
                    thirdPartyLogin(request)
                }

                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                    view?.showMessage("授权取消")
                    view?.hideLoading()
                }

                override fun onError(platform: SHARE_MEDIA?, action: Int, error: Throwable?) {
                    // Cancel and error both end the wait by hiding loading, so the message shown
                    // before authorizing does not stay stuck.
                    view?.showMessage("请求授权失败")
                    view?.hideLoading()
                }

                // Left empty because the progress message was already shown before authorize was
                // called.
                override fun onStart(platform: SHARE_MEDIA?) {

                }

            })
        } else {
            ToastUtils.showShort("请先安装QQ")
        }
    }

    fun loginWithWeChat(activity: Activity) {
        if (ThirdPartyLoginHelper.isWeixinInstalled(activity)) {
            view?.showMessage("请求授权中...")
            ThirdPartyLoginHelper.authorize(activity, SHARE_MEDIA.WEIXIN, object : ThirdPartyLoginCallback {
                override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>,
                                        request: ThirdPartyLoginRequest) {
                    // Tags the request with the source of this platform.
                    request.source = "wechat"
                    thirdPartyLogin(request)
                }

                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                    view?.showMessage("授权取消")
                    view?.hideLoading()
                }

                override fun onError(platform: SHARE_MEDIA?, action: Int, error: Throwable?) {
                    view?.showMessage("请求授权失败")
                    view?.hideLoading()
                }

                override fun onStart(platform: SHARE_MEDIA?) {

                }

            })
        } else {
            ToastUtils.showShort("请先安装微信")
        }
    }

    fun loginWithWeibo(activity: Activity) {
        // Unlike QQ and WeChat, Weibo has no install check and authorizes directly.
        view?.showMessage("请求授权中...")
        ThirdPartyLoginHelper.authorize(activity, SHARE_MEDIA.SINA, object : ThirdPartyLoginCallback {
            override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>,
                                    request: ThirdPartyLoginRequest) {
                request.source = "weibo"
                thirdPartyLogin(request)
            }

            override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                view?.showMessage("授权取消")
                view?.hideLoading()
            }

            override fun onError(platform: SHARE_MEDIA?, action: Int, error: Throwable?) {
                view?.showMessage("请求授权失败")
                view?.hideLoading()
            }

            override fun onStart(platform: SHARE_MEDIA?) {

            }

        })
    }

    private fun thirdPartyLogin(request: ThirdPartyLoginRequest) {
        ApiClient.getApi().thirdPartyLogin(request).enqueue(object : HttpCallback2<LoginData>() {

            override fun onData(data: LoginData) {
                view?.hideLoading()
                // The source is stored only after a successful login, under THIRD_LOGIN_KEY. It is
                // written before the view is notified, so code reacting to onCodeLoginSuccess can
                // already read it. Phone logins never write this key.
                PreferenceStore.getInstance().putString("THIRD_LOGIN_KEY", request.source)
                view?.onCodeLoginSuccess(data)
            }

            override fun onFinish() {
                view?.hideLoading()
            }
        })
    }
}
