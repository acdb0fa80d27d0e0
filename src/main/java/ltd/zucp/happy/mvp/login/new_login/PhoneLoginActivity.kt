/*
 * Shows phone login by putting a new PhoneLoginFragment into the layout's content container in
 * initView; commitAllowingStateLoss lets the commit go through even after state is saved.
 */
package ltd.zucp.happy.mvp.login.new_login

import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener

/**
 * 手机号验证码登录：承载 PhoneLoginFragment（由 IntentNavigator.openPhoneLogin 打开）
 */
class PhoneLoginActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_phone_login

    override fun getLifecycleListener(): LifecycleListener? = null

    override fun initView() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, PhoneLoginFragment.newInstance())
            .commitAllowingStateLoss()
    }
}
