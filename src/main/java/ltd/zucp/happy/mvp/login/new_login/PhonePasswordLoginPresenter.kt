/*
 * Logs in with a phone number and password. The password is hashed to MD5 hex with Md5Utils before
 * it is sent, so the plain text never goes into the PhoneAndPasswordRequest. Server messages reach
 * the LoginCodeView through showMessage and a LoginData result through onDataLoaded, each only
 * while the activity is active and the view is non-null.
 */
package ltd.zucp.happy.mvp.login.new_login

import ltd.zucp.happy.base.ActivityProvider
import ltd.zucp.happy.base.BaseActivityPresenter
import ltd.zucp.happy.data.request.PhoneAndPasswordRequest
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.LoginData
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.utils.Md5Utils

/**
 * 手机密码登录
 */
class PhonePasswordLoginPresenter(private var view: LoginCodeView?) : BaseActivityPresenter() {
    public override fun getActivityProvider(): ActivityProvider? {
        return view
    }
    override fun release() {
        view = null
    }
    fun loginWithPassword(phone: String, password: String) {
        ApiClient.getApi().phonePasswordLogin(PhoneAndPasswordRequest(phone, Md5Utils.md5Hex(password)))
                .enqueue(object : HttpCallback2<LoginData>() {
                    // Nothing happens on finish; the view learns the outcome only from showMessage
                    // or onDataLoaded.
                    override fun onFinish() {}
                    override fun shouldShowMessage(httpResponse: HttpResponse<LoginData>): Boolean {
                        if (isActivityActive() && view != null) {
                            view!!.showMessage(httpResponse.msg)
                        }
                        return super.shouldShowMessage(httpResponse)
                    }
                    public override fun onData(data: LoginData) {
                        if (isActivityActive() && view != null) {
                            view!!.onDataLoaded(data)
                        }
                    }
                })
    }
}
