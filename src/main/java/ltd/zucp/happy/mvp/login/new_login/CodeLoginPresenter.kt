/*
 * Drives verification-code login for a phone number in two asynchronous steps: sendLoginCode asks
 * the server for a code of the login-or-register type, and loginWithCode submits that code with
 * the phone number to obtain LoginData. Both requests go through ApiClient with an HttpCallback2,
 * and every callback reaches the held LoginStatusView only while isActivityActive() is true and
 * the view is non-null. release() clears the view, so a response that arrives afterwards is
 * dropped instead of being delivered to a screen that is gone.
 */
package ltd.zucp.happy.mvp.login.new_login

import ltd.zucp.happy.base.ActivityProvider
import ltd.zucp.happy.base.BaseActivityPresenter
import ltd.zucp.happy.data.request.CodeLoginRequest
import ltd.zucp.happy.data.request.SendVerifyCodeRequest
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.LoginData
import ltd.zucp.happy.data.response.SendVerifyCodeResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2

/**
 * 验证码登录
 */
class CodeLoginPresenter(private var view: LoginStatusView?) : BaseActivityPresenter() {

    /**
     * The view also serves as the activity provider for the base class's liveness check, and it
     * becomes null once release() runs.
     */
    override fun getActivityProvider(): ActivityProvider? {
        return view
    }

    override fun release() {
        view = null
    }
    fun sendLoginCode(phoneNum: String) {
        ApiClient.getApi().sendVerifyCodeToPhone(SendVerifyCodeRequest(phoneNum, SendVerifyCodeRequest.CodeType.LOGIN_OR_REGISTER))
                .enqueue(object : HttpCallback2<SendVerifyCodeResponse>() {
                    override fun onFinish() {
                        if (isActivityActive() && view != null) {
                            view!!.onCodeSendFailed()
                        }
                    }

                    public override fun onData(data: SendVerifyCodeResponse) {
                        if (isActivityActive() && view != null) {
                            view!!.onCodeSent()
                        }
                    }
                })
    }

    fun loginWithCode(phoneNum: String, code: String) {
        ApiClient.getApi().phoneLogin(CodeLoginRequest(code, phoneNum, CodeLoginRequest.CodeType.LOGIN_OR_REGISTER))
                .enqueue(object : HttpCallback2<LoginData>() {
                    // The server's msg is passed to the view as an error first; the base class's
                    // decision is then returned unchanged.
                    override fun shouldShowMessage(httpResponse: HttpResponse<LoginData>): Boolean {
                        if (isActivityActive() && view != null) {
                            view!!.showError(httpResponse.msg)
                        }
                        return super.shouldShowMessage(httpResponse)
                    }

                    // Left empty, so finishing a login request triggers no view callback; the view
                    // hears only through shouldShowMessage and onData.
                    override fun onFinish() {}
                    public override fun onData(data: LoginData) {
                        if (isActivityActive() && view != null) {
                            view!!.onLoginSuccess(data)
                        }
                    }
                })
    }

}
