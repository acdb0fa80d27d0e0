/*
 * Drives a phone-number and password login screen and hands the entered values to the presenter.
 * Two text watchers keep validity flags for the phone and password fields. The login button is
 * enabled only when both flags are true. Clicking it also requires the agreement checkbox to be
 * selected, then shows a loading dialog and starts the request. The presenter answers through
 * showMessage on failure or onDataLoaded on success, and both paths reuse the same tips dialog.
 */
package ltd.zucp.happy.mvp.login.new_login

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_password_login_layout.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.data.response.LoginData
import ltd.zucp.happy.dialog.TipsDialog
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.utils.AppConstant
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.PreferenceStore
import ltd.zucp.happy.utils.TextFormatUtils

/**
 * Implements LoginCodeView so the presenter can call back into showMessage and onDataLoaded.
 */
class PassWordLoginActivity : BaseActivity(), LoginCodeView {
    /**
     * Created lazily on first use; getLifecycleListener also returns it, so the base class
     * receives this same instance.
     */
    private val presenter by lazy { PhonePasswordLoginPresenter(this) }
    @get:JvmName("getOwnTipsDialog")
    private val tipsDialog by lazy { TipsDialog() }
    /**
     * Both flags start false, so the login button stays disabled until each field has passed its
     * own check at least once.
     */
    private var phoneValid = false
    private var passwordValid = false

    override fun getLayoutId() = R.layout.activity_password_login_layout

    override fun getLifecycleListener() = presenter

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .init()
    }

    override fun initView() {
        fitsBar(title_view)
        title_view.setOnClickListener {
            this.finish()
        }
        inputPhoneEd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Surrounding spaces are dropped first, so " 13800000000 " is checked as
                // "13800000000".
                phoneValid = TextFormatUtils.isPhoneNumber(text.trim())
                btnLoginOrGetCode.isEnabled = phoneValid && passwordValid
                // Half opacity makes the disabled state visible; both watchers use the same rule.
                btnLoginOrGetCode.alpha = if (btnLoginOrGetCode.isEnabled) 1.0f else 0.5f
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        inputPasswordEd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Whitespace-only input counts as empty, so "   " leaves the button disabled.
                passwordValid = !TextUtils.isEmpty(text.trim())
                btnLoginOrGetCode.isEnabled = phoneValid && passwordValid
                btnLoginOrGetCode.alpha = if (btnLoginOrGetCode.isEnabled) 1.0f else 0.5f
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        forgetPassword.setOnClickListener {
            IntentNavigator.openFindPassword(this)
        }
        ruleCheckBtn.setOnClickListener {
            ruleCheckBtn.isSelected = !ruleCheckBtn.isSelected
            // Saves the new checkbox state on every toggle, so the stored value always matches the
            // last click.
            PreferenceStore.getInstance().putBoolean("APP_LOGIN_YINSI_RULE", ruleCheckBtn.isSelected)
        }
        btnLoginOrGetCode.setOnClickListener {
            // Stops the login before the dialog or request when the agreement is not accepted; a
            // toast explains why.
            if (!ruleCheckBtn.isSelected) {
                ToastUtils.showShort("请先勾选同意《用户协议》及《隐私政策》")
                return@setOnClickListener
            }
            tipsDialog.setMessage("登录中")
            tipsDialog.setIconState(1)
            tipsDialog.showDialog(supportFragmentManager)
            // Sends the same trimmed values the watchers validated.
            presenter.loginWithPassword(inputPhoneEd.text.toString().trim(), inputPasswordEd.text.toString().trim())
        }
        YHXYTextBtn.setOnClickListener {
            IntentNavigator.openWebUrl(this, "http://web.app-site.example/web/user_protocol.html")
        }
        YSXYTextBtn.setOnClickListener {
            IntentNavigator.openWebUrl(this, AppConstant.Url.YINSI_RULE)
        }
        password_hide.setOnClickListener {
            password_hide.visibility = View.GONE
            password_show.visibility = View.VISIBLE
            inputPasswordEd.inputType = EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            // Moves the cursor back to the end of the text after the input type changes.
            inputPasswordEd.setSelection(inputPasswordEd.text.toString().length)
            // Sets the text style again after the input type changes; the hide-password handler
            // does the same.
            inputPasswordEd.setTextAppearance(this@PassWordLoginActivity, R.style.textFontStyle)
        }
        password_show.setOnClickListener {
            password_hide.visibility = View.VISIBLE
            password_show.visibility = View.GONE
            inputPasswordEd.inputType = EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_VARIATION_PASSWORD
            inputPasswordEd.setSelection(inputPasswordEd.text.toString().length)
            inputPasswordEd.setTextAppearance(this@PassWordLoginActivity, R.style.textFontStyle)
        }

        inputPhoneEd.requestFocus()
        showSoftInput(inputPhoneEd)
    }

    /**
     * Reuses the loading dialog with a different icon state, so a failure replaces the loading
     * message in place.
     */
    override fun showMessage(msg: String) {
        tipsDialog.setMessage(msg)
        tipsDialog.setIconState(3)
        tipsDialog.showDialog(supportFragmentManager)
    }

    override fun onDataLoaded(data: LoginData) {
        tipsDialog.dismissNow()
        // A false or null flag skips the dialog; only true asks the user whether to continue
        // before login completes.
        if(data.isCancel()==true){
            CancelAccountDialog(object : CancelAccountDialog.CancelAccountListener{
                override fun onCancel(dialog: CancelAccountDialog) {
                    dialog.dismissNow()
                    showMessage("登录失败")
                }

                override fun onConfirm(dialog: CancelAccountDialog,data: LoginData) {
                    dialog.dismissNow()
                    onLoginSuccess(data)
                }

            }).also {
                it.setLoginData(data)
                it.showDialog(supportFragmentManager)
            }
            return
        }
        onLoginSuccess(data)
    }

    /**
     * Records the user through UserManager before opening the main screen, then closes this screen
     * so Back does not return to it.
     */
    private fun onLoginSuccess(data: LoginData) {
        ToastUtils.showShort("登录成功")


        UserManager.getInstance().onLogin(data)
        IntentNavigator.openMain(this)
        finish()
    }
}
