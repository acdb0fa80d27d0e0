/*
 * Login screen that sends the user to QQ, WeChat, phone or password login, but only after the
 * agreement checkbox is ticked. QQ and WeChat logins go through ThirdPartyLoginPresenter, which
 * reports back through the LoginResultView callbacks below, and every message shares one
 * TipsDialog. The checkbox state is kept in PreferenceStore under one key: initView resets it to
 * false, each toggle writes it, and onRestart reads it back. On a successful login the flow goes
 * either to phone binding or to the main screen. onCreate registers with EventBus and onDestroy
 * unregisters it and releases UMShareAPI.
 */
package ltd.zucp.happy.mvp.login.new_login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.UMShareAPI
import kotlinx.android.synthetic.main.activity_new_login.*
import ltd.zucp.happy.R
import ltd.zucp.happy.activity.WelcomeActivity
import ltd.zucp.happy.base.AppInitializer
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.response.LoginData
import ltd.zucp.happy.dialog.TipsDialog
import ltd.zucp.happy.event.RefreshEvent
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.utils.AppConstant
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.PreferenceStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewLoginActivity : BaseActivity(), LoginResultView {

    /**
     * Lazily created and reused by every message callback, so each call overwrites the message and
     * icon state of the same dialog.
     */
    @get:JvmName("getOwnTipsDialog")
    private val tipsDialog by lazy { TipsDialog() }

    /**
     * Set in initView; getLifecycleListener returns it, so reading that listener before initView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: ThirdPartyLoginPresenter

    override fun getLifecycleListener(): LifecycleListener = mPresenter

    override fun getLayoutId(): Int = R.layout.activity_new_login

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    @SuppressLint("WrongConstant")
    override fun initView() {
        mPresenter = ThirdPartyLoginPresenter(this)
        QQLoginBtn.setOnClickListener {
            // All four login buttons share this gate: with the checkbox unselected they show a
            // toast and return before any login starts.
            if (!ruleCheckBtn.isSelected) {
                ToastUtils.showShort("请先勾选同意《用户协议》及《隐私政策》")
                return@setOnClickListener
            }
            // Runs AppInitializer's initOnce before the login begins.
            closeActivityStack()
            mPresenter.loginWithQQ(this)
        }
        WeChatLoginBtn.setOnClickListener {
            if (!ruleCheckBtn.isSelected) {
                ToastUtils.showShort("请先勾选同意《用户协议》及《隐私政策》")
                return@setOnClickListener
            }
            closeActivityStack()
            mPresenter.loginWithWeChat(this)
        }
        phoneLoginBtn.setOnClickListener {
            if (!ruleCheckBtn.isSelected) {
                ToastUtils.showShort("请先勾选同意《用户协议》及《隐私政策》")
                return@setOnClickListener
            }
            closeActivityStack()
            IntentNavigator.openPhoneLogin(this)
        }
        passWordLoginBtn.setOnClickListener {
            if (!ruleCheckBtn.isSelected) {
                ToastUtils.showShort("请先勾选同意《用户协议》及《隐私政策》")
                return@setOnClickListener
            }
            closeActivityStack()
            IntentNavigator.openPasswordLogin(this)
        }
        YHXYTextBtn.setOnClickListener {
            IntentNavigator.openWebUrl(this, "http://web.appsite.example/web/user_protocol.html")
        }
        YSXYTextBtn.setOnClickListener {
            IntentNavigator.openWebUrl(this, AppConstant.Url.YINSI_RULE)
        }
        // Every time the view is built the stored agreement is reset to false, matching the
        // checkbox's unselected start.
        PreferenceStore.getInstance().putBoolean("APP_LOGIN_YINSI_RULE", false)
        ruleCheckBtn.setOnClickListener {
            // Flips the selection and stores the new value, so onRestart can restore it after a
            // visit to a protocol page or a login page.
            ruleCheckBtn.isSelected = !ruleCheckBtn.isSelected
            PreferenceStore.getInstance().putBoolean("APP_LOGIN_YINSI_RULE", ruleCheckBtn.isSelected)
        }
    }

    private fun closeActivityStack() {
        AppInitializer.getInstance().initOnce()
    }

    override fun showToast(tips: String) {
        tipsDialog.setMessage(tips)
        tipsDialog.setIconState(1)
        tipsDialog.showDialog(supportFragmentManager)
    }

    /**
     * The phone, code and password error callbacks behave the same way: the message, icon state 3,
     * and showDelayed.
     */
    override fun showPhoneError(tips: String) {
        tipsDialog.setMessage(tips)
        tipsDialog.setIconState(3)
        tipsDialog.showDelayed(supportFragmentManager)
    }

    override fun showCodeError(tips: String) {
        tipsDialog.setMessage(tips)
        tipsDialog.setIconState(3)
        tipsDialog.showDelayed(supportFragmentManager)
    }

    override fun showPasswordError(tips: String?) {
        tipsDialog.setMessage(tips)
        tipsDialog.setIconState(3)
        tipsDialog.showDelayed(supportFragmentManager)
    }

    /**
     * Shows an in-progress message with the same dialog and icon state as showToast.
     */
    override fun onLoginFinished() {
        tipsDialog.setMessage("正在登录")
        tipsDialog.setIconState(1)
        tipsDialog.showDialog(supportFragmentManager)
    }

    override fun showLoginResult(data: LoginData) {
        // Closes any in-progress dialog before the result is handled.
        tipsDialog.dismissNow()
        // If isCancel() is true, a confirmation dialog is shown first: confirming carries on with
        // the login, and declining shows a failure through showPasswordError.
        if (data.isCancel()) {
            val dialog = CancelAccountDialog(object : CancelAccountDialog.CancelAccountListener {
                override fun onConfirm(dialog: CancelAccountDialog, data: LoginData) {
                    dialog.dismissNow()
                    onLoginSuccess(data)
                }

                override fun onCancel(dialog: CancelAccountDialog) {
                    dialog.dismissNow()
                    showPasswordError("登录失败")
                }
            })
            dialog.setLoginData(data)
            dialog.showDialog(supportFragmentManager)
        } else {
            onLoginSuccess(data)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the activity result to UMShareAPI so the third-party login callback can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate.
        finishAll()
        super.onCreate(savedInstanceState)
        WelcomeActivity.updateDestination(3)
        EventBus.getDefault().register(this)
        // Leaves whatever room ChatRoomManager currently holds when the login screen opens.
        ChatRoomManager.getInstance().leaveRoom(ChatRoomManager.getInstance().roomId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardDotEvent(event: RefreshEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered check keeps unregister from being called on an object that was never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        UMShareAPI.get(this).release()
    }

    override fun onRestart() {
        super.onRestart()
        ruleCheckBtn.isSelected = PreferenceStore.getInstance().getBoolean("APP_LOGIN_YINSI_RULE")
    }

    private fun onLoginSuccess(data: LoginData) {
        ToastUtils.showShort("登录成功")
        // Without a phone, the data is only stored with setLoginData and the bind-phone screen
        // opens while this activity stays. With a phone, onLogin runs, the main screen opens and
        // this activity finishes.
        if (!data.user.isHasPhone) {
            // 引导绑定手机号
            UserManager.getInstance().setLoginData(data)
            IntentNavigator.openBindPhone(this)
        } else {
            UserManager.getInstance().onLogin(data)
            IntentNavigator.openMain(this)
            finish()
        }
    }

}
