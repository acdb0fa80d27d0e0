/*
 * Sends the verification-code and password-reset requests of a find-password flow and reports each
 * outcome to a LoginPageActions view. For each request, onData goes to a success method on the
 * view and onFinish goes to a failure method. The view is taken in the constructor, serves as the
 * activity provider, and is cleared by release. Every callback checks both isActivityActive and a
 * non-null view before calling it, so responses that arrive after release are dropped.
 */
package ltd.zucp.happy.mvp.login.new_login

import ltd.zucp.happy.base.ActivityProvider
import ltd.zucp.happy.base.BaseActivityPresenter
import ltd.zucp.happy.data.request.FindPasswordRequest
import ltd.zucp.happy.data.request.SendVerifyCodeRequest
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.data.response.SendVerifyCodeResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2

class FindPasswordPresenter(view: LoginPageActions?) : BaseActivityPresenter() {
    /**
     * Set only during construction and cleared by release. Callbacks read it when the response
     * arrives, not when the request was made.
     */
    private var mView: LoginPageActions? = null
    override fun getActivityProvider(): ActivityProvider? = mView

    override fun release() {
        mView = null
    }

    fun sendVerifyCode(phoneNum: String) {
        // Tagged with the FIND_PASSWORD code type so the server sends the code for this flow.
        val request =
            SendVerifyCodeRequest(phoneNum, SendVerifyCodeRequest.CodeType.FIND_PASSWORD)
        ApiClient.getApi().sendVerifyCodeToPhone(request)
            .enqueue(object : HttpCallback2<SendVerifyCodeResponse?>() {
                override fun onData(data: SendVerifyCodeResponse?) {
                    if (isActivityActive() && mView != null) {
                        mView!!.onCodeSent()
                    }
                }

                override fun onFinish() {
                    if (isActivityActive() && mView != null) {
                        mView!!.onCodeSendFailed()
                    }
                }
            })
    }

    fun resetPassword(phoneNum: String, code: String, pw: String) {
        // No checks are made on the values here, so any validation rests with the caller.
        val request = FindPasswordRequest(phoneNum, code, pw)
        ApiClient.getApi().findPassword(request)
            .enqueue(object : HttpCallback2<Empty?>() {
                override fun onData(empty: Empty?) {
                    if (isActivityActive() && mView != null)
                        mView!!.onPasswordReset()
                }

                override fun onFinish() {
                    if (isActivityActive() && mView != null) {
                        mView!!.onResetPasswordFailed()
                    }
                }
            })
    }

    /**
     * Runs during construction despite sitting at the end of the class, so mView is set before any
     * method can be called.
     */
    init {
        mView = view
    }
}
