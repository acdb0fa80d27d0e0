/*
 * Drives the login screen. QQ, WeChat and Weibo sign-in each authorize through ShareHelper, tag
 * the returned request with a source string and pass it to one shared backend login call. Phone
 * login can either request a verification code inside a coroutine or log in with phone and
 * password through an enqueued callback. Every outcome is reported to the nullable view. Once
 * release() clears the view, any later callback's view?. calls do nothing.
 */
package ltd.zucp.happy.mvp.login

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ltd.zucp.happy.base.ActivityHost
import ltd.zucp.happy.base.PresenterBase
import ltd.zucp.happy.data.request.PhonePasswordLoginRequest
import ltd.zucp.happy.data.request.ThirdPartyLoginRequest
import ltd.zucp.happy.data.request.VerifyCodeRequest
import ltd.zucp.happy.data.response.ApiResponse
import ltd.zucp.happy.data.response.LoginResponse
import ltd.zucp.happy.data.response.VerifyCodeResponse
import ltd.zucp.happy.helper.ShareHelper
import ltd.zucp.happy.helper.ShareListener
import ltd.zucp.happy.http.ApiCallback
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpResult
import ltd.zucp.happy.utils.SpUtils

/**
 * 登录Presenter实现
 */
class LoginPresenterImpl(private var view: LoginView?) : PresenterBase(), LoginPresenterContract {

    /**
     * Hands the view to PresenterBase as its ActivityHost. After release() this returns null.
     */
    override fun getHost(): ActivityHost? = view

    /**
     * QQ登录
     */
    fun loginWithQq(activity: Activity) {
        // QQ authorization starts only when the QQ client is installed. Otherwise a short toast is
        // shown and the view is not touched.
        if (ShareHelper.isQqInstalled(activity)) {
            view?.showMessage("请求授权中...")
            ShareHelper.authorize(activity, SHARE_MEDIA.QQ, object : ShareListener {
                override fun onStart(platform: SHARE_MEDIA?) {}

                override fun onComplete(
                    platform: SHARE_MEDIA?,
                    action: Int,
                    data: Map<String, String>,
                    request: ThirdPartyLoginRequest
                ) {
                    // The source is set before forwarding because thirdPartyLogin2 stores this
                    // same string under THIRD_LOGIN_KEY on success.
                    request.source = "qq"
                    thirdPartyLogin2(request)
                }

                // No backend call is made on an authorization error. The view only gets a message
                // and hides loading, and the cancel path below does the same.
                override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                    view?.showMessage("请求授权失败")
                    view?.hideLoading()
                }

                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                    view?.showMessage("授权取消")
                    view?.hideLoading()
                }
            })
        } else {
            ToastUtils.showShort("请先安装QQ")
        }
    }

    /**
     * 微信登录
     */
    fun loginWithWeChat(activity: Activity) {
        if (ShareHelper.isWeChatInstalled(activity)) {
            view?.showMessage("请求授权中...")
            ShareHelper.authorize(activity, SHARE_MEDIA.WEIXIN, object : ShareListener {
                override fun onStart(platform: SHARE_MEDIA?) {}

                override fun onComplete(
                    platform: SHARE_MEDIA?,
                    action: Int,
                    data: Map<String, String>,
                    request: ThirdPartyLoginRequest
                ) {
                    // "wechat" is the value later found under THIRD_LOGIN_KEY after a successful
                    // WeChat login.
                    request.source = "wechat"
                    thirdPartyLogin2(request)
                }

                override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                    view?.showMessage("请求授权失败")
                    view?.hideLoading()
                }

                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                    view?.showMessage("授权取消")
                    view?.hideLoading()
                }
            })
        } else {
            ToastUtils.showShort("请先安装微信")
        }
    }

    /**
     * 微博登录
     */
    fun loginWithWeibo(activity: Activity) {
        // Unlike QQ and WeChat, Weibo goes straight to authorization without checking for an
        // installed client.
        view?.showMessage("请求授权中...")
        ShareHelper.authorize(activity, SHARE_MEDIA.SINA, object : ShareListener {
            override fun onStart(platform: SHARE_MEDIA?) {}

            override fun onComplete(
                platform: SHARE_MEDIA?,
                action: Int,
                data: Map<String, String>,
                request: ThirdPartyLoginRequest
            ) {
                request.source = "weibo"
                thirdPartyLogin2(request)
            }

            override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                view?.showMessage("请求授权失败")
                view?.hideLoading()
            }

            override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                view?.showMessage("授权取消")
                view?.hideLoading()
            }
        })
    }

    /**
     * 第三方登录
     */
    private fun thirdPartyLogin2(request: ThirdPartyLoginRequest) {
        // All three third-party flows end here. Success reports the data through
        // onThirdPartyLoginSuccess; failure shows a message and hides loading.
        ApiClient.getInstance().thirdPartyLogin(request).enqueue(object : ApiCallback<LoginResponse>() {
            override fun onSuccess(data: LoginResponse) {
                view?.showMessage("登录成功")
                // The source is saved only after the backend accepts the login, so a failed
                // attempt leaves any earlier stored value in place.
                SpUtils.getInstance().put("THIRD_LOGIN_KEY", request.source)
                view?.onThirdPartyLoginSuccess(data)
            }

            override fun onFailure() {
                view?.showMessage("登录失败")
                view?.hideLoading()
            }
        })
    }

    /**
     * 请求验证码
     */
    override fun getVerificationCode(phone: String) {
        // Only emptiness and length are checked. For example, "1380013800" (10 characters) is
        // rejected, while any 11-character string passes whether or not it is all digits.
        if (TextUtils.isEmpty(phone) || phone.length != 11) {
            view?.showError("手机号码格式错误")
            return
        }

        view?.showMessage("发送验证码")
        // The coroutine starts on the main dispatcher, and requestVerifyCode suspends while the
        // network call runs.
        GlobalScope.launch(Dispatchers.Main) {
            val response = requestVerifyCode(phone)
            val result = request(this@LoginPresenter, response)

            withContext(Dispatchers.Main) {
                // If the activity has gone by the time the reply arrives, the result is dropped
                // and nothing is shown.
                if (!isActivityAlive()) return@withContext
                view?.hideLoading()

                // A network failure only hides loading and shows no message. An error message from
                // the server is passed to showError.
                when (result) {
                    is HttpResult.Success -> {
                        view?.onCodeSent(phone)
                    }
                    is HttpResult.ErrorMessage -> {
                        view?.showError(result.message)
                    }
                    is HttpResult.NetworkFailure -> {
                    }
                }
            }
        }
    }

    /**
     * 调用发送验证码接口
     */
    suspend fun requestVerifyCode(phone: String): ApiResponse<VerifyCodeResponse> {
        // The code is requested with type LOGIN_OR_REGISTER, so one code serves both new and
        // existing accounts.
        return ApiClient.getInstance().sendVerifyCode(
            VerifyCodeRequest(phone, VerifyCodeRequest.CodeType.LOGIN_OR_REGISTER)
        )
    }

    /**
     * 密码登录
     */
    override fun loginWithPassword(phone: String, password: String) {
        // Unlike getVerificationCode, the phone and password are sent without any local format
        // check.
        view?.showMessage("登录中...")
        ApiClient.getInstance().phonePasswordLogin(
            PhonePasswordLoginRequest(phone, password)
        ).enqueue(object : ApiCallback<LoginResponse>() {
            override fun onSuccess(data: LoginResponse) {
                view?.hideLoading()
                view?.onLoginSuccess(data)
            }

            // On failure loading is hidden, but no message is shown from here.
            override fun onFailure() {
                view?.hideLoading()
            }
        })
    }

    /**
     * 释放资源
     */
    override fun release() {
        // After this, every view?. call in pending callbacks and coroutines is skipped, so late
        // results are silently discarded.
        view = null
    }

    /**
     * 获取View
     */
    fun getView(): LoginView? = view
}
