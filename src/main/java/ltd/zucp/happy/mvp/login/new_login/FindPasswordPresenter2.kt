/*
 * Handles a phone-based password reset. sendPasswordResetCode requests a code of the FIND_PASSWORD
 * type, and resetPassword sends the phone number, that code and the new password together in one
 * FindPasswordRequest. Each asynchronous callback reaches the LoginRetryView only while the
 * activity is active and release() has not cleared the view.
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

/**
 * 找回密码
 */
class FindPasswordPresenter2(private var view: LoginRetryView?) : BaseActivityPresenter() {
    public override fun getActivityProvider(): ActivityProvider? {
        return view
    }

    override fun release() {
        view = null
    }

    /**
     * This follows the same flow as the login code request and differs only in the FIND_PASSWORD
     * code type placed in the request.
     */
    fun sendPasswordResetCode(phoneNum: String) {
        ApiClient.getApi().sendVerifyCodeToPhone(SendVerifyCodeRequest(phoneNum, SendVerifyCodeRequest.CodeType.FIND_PASSWORD)).enqueue(object : HttpCallback2<SendVerifyCodeResponse?>() {
            override fun onFinish() {
                if (isActivityActive() && view != null) {
                    view!!.onCodeSendFailed()
                }
            }

            // onData accepts a nullable body and never reads it, so only the fact that the
            // callback ran matters.
            public override fun onData(response: SendVerifyCodeResponse?) {
                if (isActivityActive() && view != null) {
                    view!!.onCodeSent()
                }
            }
        })
    }

    /**
     * pw goes into the request exactly as given; unlike loginWithPassword, no Md5Utils hashing is
     * applied here.
     */
    fun resetPassword(phoneNum: String, code: String, pw: String) {
        ApiClient.getApi().findPassword(FindPasswordRequest(phoneNum, code, pw)).enqueue(object : HttpCallback2<Empty?>() {
            override fun onFinish() {
                if (isActivityActive() && view != null) {
                    view!!.onCodeSendFailed()
                }
            }

            public override fun onData(response: Empty?) {
                if (isActivityActive() && view != null) {
                    view!!.onCodeSent()
                }
            }
        })
    }
}
