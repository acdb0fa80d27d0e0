/*
 * Runs the sign-in screen, which offers SMS-code, password, WeChat, QQ and Weibo login and passes
 * each request to LoginPresenter2. onCreate closes other activities, leaves the current chat room,
 * builds the presenter and wires every control; the presenter replies through the LoginView
 * callbacks here. Both success callbacks record the login in UserManager, then either open phone
 * binding and keep this screen, or open the main screen and finish. showMessage creates a
 * TipsDialog on first use and reuses it, and any RefreshEvent posted on EventBus closes the
 * screen.
 */
package ltd.zucp.happy.mvp.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.umeng.socialize.UMShareAPI

import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.data.response.LoginData
import ltd.zucp.happy.dialog.PromptDialog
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

class LoginActivity : BaseActivity(), LoginView {
    private lateinit var mPresenter: LoginPresenter2
    /**
     * Tracks whether the password field currently shows plain text; the eye icon handler flips it.
     */
    private var passwordVisible: Boolean = false
    /**
     * Created by showMessage on first use and reused for later messages, so hideLoading does
     * nothing before any message is shown.
     */
    private var tipsDialog: TipsDialog? = null

    override fun hideLoading() {
        if (this.tipsDialog != null && !isFinishing) {
            this.tipsDialog?.dismissNow()
        }
    }

    override fun onError(msg: String) {
        val dialog = PromptDialog()
        dialog.setMessageText(msg)
        dialog.setCancelText("确认")
        dialog.showDialog(this.supportFragmentManager)
    }

    /**
     * mPresenter is lateinit and assigned in onCreate after super.onCreate, so reading it earlier
     * throws.
     */
    override fun getLifecycleListener(): LoginPresenter2? = this.mPresenter

    override fun onLoginSuccess(loginData: LoginData) {
        val user = loginData.user
        UserManager.getInstance().onLogin(loginData)
        // isEmpty is true for both a null and an empty phone. Such users go to phone binding, and
        // this activity stays open underneath.
        if (TextUtils.isEmpty(user.phone)) {
            IntentNavigator.openBindPhone(this)
            return
        }
        IntentNavigator.openMain(this)
        finish()
    }

    /**
     * Routes exactly like onLoginSuccess, for logins completed with an SMS code.
     */
    override fun onCodeLoginSuccess(loginData: LoginData) {
        val user = loginData.user
        UserManager.getInstance().onLogin(loginData)
        if (TextUtils.isEmpty(user.phone)) {
            IntentNavigator.openBindPhone(this)
            return
        }
        IntentNavigator.openMain(this)
        finish()
    }

    override fun onCodeSent(phone: String) {
        IntentNavigator.openVerificationCode(this, phone)
    }

    override fun showMessage(message: String?) {
        if (this.tipsDialog == null) {
            this.tipsDialog = TipsDialog()
        }
        this.tipsDialog?.setMessage(message)
        this.tipsDialog?.setIconState(1)
        this.tipsDialog?.showDelayed(this.supportFragmentManager)
    }

    override fun initView() {}

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on to the Umeng share SDK so that a third-party login started by the
        // presenter can deliver its outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Any RefreshEvent, whatever it carries, closes the login screen; it is delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardDotEvent(refreshEvent: RefreshEvent) {
        finish()
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate. addActivity and removeActivity are overridden as empty
        // below, so whatever those base-class hooks do is skipped for this screen.
        finishAll()
        super.onCreate(savedInstanceState)
        initContentView()
        EventBus.getDefault().register(this)
        // Leaves whichever room ChatRoomManager reports as current before the user signs in again.
        ChatRoomManager.getInstance().leaveRoom(ChatRoomManager.getInstance().roomId)
        this.mPresenter = LoginPresenter2(this)
        findViewById<Button>(R.id.mGetCodeView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val phone = findViewById<EditText>(R.id.mPhoneView).text.toString()
                // Sent untrimmed. The button is enabled only while this text is exactly 11
                // characters long.
                mPresenter.submitPhoneForCode(phone)
            }
        })
        findViewById<RadioGroup>(R.id.radiogroup).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                when (checkedId) {
                    R.id.radio_password -> showPasswordLogin()
                    R.id.radio_code -> showSmsLogin()
                }
            }
        })
        // Checked after the listener is attached, so showSmsLogin runs and the screen opens in SMS
        // mode.
        findViewById<RadioGroup>(R.id.radiogroup).check(R.id.radio_code)
        findViewById<LinearLayout>(R.id.weChatLogin).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenter.loginWithWeChat(this@LoginActivity)
            }
        })
        findViewById<LinearLayout>(R.id.QQLogin).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenter.loginWithQq(this@LoginActivity)
            }
        })
        findViewById<LinearLayout>(R.id.WeiboLogin).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenter.loginWithWeibo(this@LoginActivity)
            }
        })
        findViewById<TextView>(R.id.tv_reset_pw).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                IntentNavigator.openForgetPassword(this@LoginActivity)
            }
        })
        findViewById<ImageView>(R.id.watchIm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!isPasswordVisible()) {
                    setPasswordVisible(true)
                    findViewById<EditText>(R.id.inputPassword).transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    setPasswordVisible(false)
                    findViewById<EditText>(R.id.inputPassword).transformationMethod = PasswordTransformationMethod.getInstance()
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                findViewById<EditText>(R.id.inputPassword).setSelection(findViewById<EditText>(R.id.inputPassword).length())
            }
        })
        findViewById<Button>(R.id.tv_login).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Both fields are trimmed, so whitespace-only input counts as empty and shows a
                // toast instead of reaching the presenter.
                val phone = findViewById<EditText>(R.id.inputPhone).text.toString().trim()
                val password = findViewById<EditText>(R.id.inputPassword).text.toString().trim()
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                    ToastUtils.showShort("手机号或者密码为空")
                } else {
                    mPresenter.loginWithPassword(phone, password)
                }
            }
        })
        findViewById<EditText>(R.id.mPhoneView).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateGetCodeButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
        findViewById<TextView>(R.id.yonghuxieyi).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                IntentNavigator.openWebUrl(this@LoginActivity, "http://web.legal.example/web/user_protocol_happy.html")
            }
        })
        findViewById<TextView>(R.id.yinsixieyi).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                IntentNavigator.openWebUrl(this@LoginActivity, AppConstant.Url.YINSI_RULE)
            }
        })
        // Shows a last-used badge for the provider saved under this key. Any other value, or none,
        // shows no badge.
        val last = PreferenceStore.getInstance().getString("THIRD_LOGIN_KEY")
        if ("wechat" == last) {
            findViewById<TextView>(R.id.weChatLast).visibility = View.VISIBLE
        } else if ("qq" == last) {
            findViewById<TextView>(R.id.qqLast).visibility = View.VISIBLE
        } else if ("weibo" == last) {
            findViewById<TextView>(R.id.weiboLast).visibility = View.VISIBLE
        }
    }

    protected override fun onDestroy() {
        super.onDestroy()
        // Balances the register call made in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun isPasswordVisible(): Boolean {
        return this.passwordVisible
    }

    protected override fun getLayoutId(): Int {
        // layout resource
        return R.layout.activity_login
    }

    protected override fun addActivity(activity: AppCompatActivity?) {}

    protected override fun removeActivity(activity: AppCompatActivity?) {}

    fun setPasswordVisible(visible: Boolean) {
        this.passwordVisible = visible
    }

    private fun updateGetCodeButton() {
        // Enabled only at exactly 11 characters, spaces included, so typing 10 or 12 characters
        // disables it. It runs only when the text changes, so the starting state comes from the
        // layout.
        findViewById<Button>(R.id.mGetCodeView).isEnabled = findViewById<EditText>(R.id.mPhoneView).text.toString().length == 11
    }

    private fun showPasswordLogin() {
        findViewById<LinearLayout>(R.id.mPasswordLoginView).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.mSmsLoginView).visibility = View.GONE
    }

    private fun showSmsLogin() {
        findViewById<LinearLayout>(R.id.mPasswordLoginView).visibility = View.GONE
        findViewById<LinearLayout>(R.id.mSmsLoginView).visibility = View.VISIBLE
    }
}
