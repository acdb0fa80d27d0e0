/*
 * Completes one-tap phone login by exchanging a token and a verify id for LoginData through
 * onePhoneLogin. The result reaches the LoginDataView through onUserLoaded, and onFinish asks the
 * view to show the register page. Both calls are skipped once release() has cleared the view or
 * the activity is no longer active.
 */
package ltd.zucp.happy.mvp.login.new_login

import ltd.zucp.happy.base.ActivityProvider
import ltd.zucp.happy.base.BaseActivityPresenter
import ltd.zucp.happy.data.request.OnePhoneLoginRequest
import ltd.zucp.happy.data.response.LoginData
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2

/**
 * 一键注册登录
 */
class OnePhoneLoginPresenter(private var view: LoginDataView?) : BaseActivityPresenter() {

    override fun getActivityProvider(): ActivityProvider? {
        return view
    }

    override fun release() {
        view = null
    }

    /**
     * Returns the current view, which is null after release().
     */
    fun getLoginView(): LoginDataView? {
        return view
    }

    fun loginWithOnePhone(token: String, verifyId: String) {
        ApiClient.getApi().onePhoneLogin(OnePhoneLoginRequest(token, verifyId)).enqueue(object : HttpCallback2<LoginData>() {
            override fun onData(data: LoginData) {
                if (isActivityActive() && getLoginView() != null) {
                    getLoginView()!!.onUserLoaded(data)
                }
            }

            override fun onFinish() {
                if (isActivityActive() && getLoginView() != null) {
                    getLoginView()!!.showRegisterPage()
                }
            }
        })
    }
}
