/*
 * Runs a password-reset screen: the user enters a phone number, requests a verification code, then
 * types a new password twice. Every edit in the four fields reruns refreshButtonStates, which
 * decides whether the get-code and change buttons are enabled. The presenter is asked to send the
 * code and reset the password, and its results arrive through onCodeSent, onCodeSendFailed,
 * onPasswordReset and onResetPasswordFailed. After a code is sent, CountdownHandler rewrites the
 * get-code label from lastCodeSentTime until 60 seconds have passed, then clears phone and
 * re-enables the button.
 */
package ltd.zucp.happy.mvp.login.new_login

import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.activity_find_pass_word.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.dialog.TipsDialog
import ltd.zucp.happy.utils.TextFormatUtils

class FindPassWordActivity : BaseActivity(), LoginPageActions {

    /**
     * Created on first use and also handed to the base class as the lifecycle listener, so both
     * roles share one instance.
     */
    private val presenter by lazy { FindPasswordPresenter(this) }
    /**
     * Gives the generated getter a JVM name other than getTipsDialog; the single dialog instance
     * is reused for progress and failure.
     */
    @get:JvmName("getOwnTipsDialog")
    private val tipsDialog by lazy { TipsDialog() }
    /**
     * Created lazily on the main thread, and its first message is sent only from onCodeSent.
     */
    private val handler by lazy { CountdownHandler(this) }
    /**
     * Stays 0 until a send succeeds, and the countdown measures elapsed time from it.
     */
    private var lastCodeSentTime = 0L
    /**
     * The number a code was last requested for; empty means the get-code button may be enabled
     * again.
     */
    private var phone = ""

    override fun getLayoutId(): Int = R.layout.activity_find_pass_word

    override fun getLifecycleListener(): LifecycleListener = presenter

    override fun initView() {
        inputPhoneEd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = refreshButtonStates()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        inputCodeEd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = refreshButtonStates()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        btnGetCode.setOnClickListener {
            // Disabled before the request so repeat taps cannot send twice; onCodeSendFailed
            // re-enables it on failure.
            btnGetCode.isEnabled = false
            btnGetCode.alpha = 0.5f
            requestVerificationCode()
        }

        inputPasswordEd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = refreshButtonStates()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        inputPasswordEd2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = refreshButtonStates()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        btnChange.setOnClickListener { submitNewPassword() }

        password_hide_forget.setOnClickListener {
            password_hide_forget.visibility = View.GONE
            password_show_forget.visibility = View.VISIBLE
            inputPasswordEd.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            // Puts the cursor back at the end after the input type changes, and the style is
            // reapplied after the change.
            inputPasswordEd.setSelection(inputPasswordEd.text.toString().length)
            inputPasswordEd.setTextAppearance(this@FindPassWordActivity, R.style.passswordStyle)
        }
        password_show_forget.setOnClickListener {
            password_hide_forget.visibility = View.VISIBLE
            password_show_forget.visibility = View.GONE
            inputPasswordEd.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            inputPasswordEd.setSelection(inputPasswordEd.text.toString().length)
            inputPasswordEd.setTextAppearance(this@FindPassWordActivity, R.style.passswordStyle)
        }

        password_hide_forget_again.setOnClickListener {
            password_hide_forget_again.visibility = View.GONE
            password_show_forget_again.visibility = View.VISIBLE
            inputPasswordEd2.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            inputPasswordEd2.setSelection(inputPasswordEd2.text.toString().length)
            inputPasswordEd2.setTextAppearance(this@FindPassWordActivity, R.style.passswordStyle)
        }
        password_show_forget_again.setOnClickListener {
            password_hide_forget_again.visibility = View.VISIBLE
            password_show_forget_again.visibility = View.GONE
            inputPasswordEd2.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            inputPasswordEd2.setSelection(inputPasswordEd2.text.toString().length)
            inputPasswordEd2.setTextAppearance(this@FindPassWordActivity, R.style.passswordStyle)
        }

        // Focuses the phone field and opens the keyboard so typing can start at once.
        inputPhoneEd.requestFocus()
        inputPhoneEd.performClick()
        showSoftInput(inputPhoneEd)
    }

    override fun onPasswordReset() {
        // Closes the progress dialog before the toast and finish().
        tipsDialog.dismissNow()
        ToastUtils.showShort("找回密码成功")
        finish()
    }

    override fun onResetPasswordFailed() {
        // Turns the progress dialog from submitNewPassword into an error message in place, rather
        // than creating a new dialog.
        tipsDialog.setIconState(3)
        tipsDialog.setMessage("找回密码失败")
        tipsDialog.showDelayed(supportFragmentManager)
    }

    override fun onCodeSent() {
        ToastUtils.showShort("验证码发送成功")
        lastCodeSentTime = System.currentTimeMillis()
        // Message 1 starts the handler loop, which then reschedules itself.
        handler.sendEmptyMessage(1)
    }

    override fun onCodeSendFailed() {
        // Clearing the remembered number lets refreshButtonStates enable the button again for that
        // same number.
        phone = ""
        btnGetCode.isEnabled = true
        btnGetCode.alpha = 1f
        ToastUtils.showShort("验证码发送失败,请重试")
    }

    private fun refreshButtonStates() {
        val p = inputPhoneEd.text.toString().trim()
        if (TextFormatUtils.isPhoneNumber(p)) {
            // If a code went to number A, typing A again keeps the button off, while changing to a
            // different valid number turns it back on.
            btnGetCode.isEnabled = p != phone
            btnGetCode.alpha = if (btnGetCode.isEnabled) 1f else 0.5f
            val c = inputCodeEd.text.toString().trim()
            val n = inputPasswordEd.text.toString().trim()
            val r = inputPasswordEd2.text.toString().trim()
            // Example: "abc12345" with confirmation "abc1234" fails the equality test; "abc1234"
            // alone fails the 8-character minimum. The letter-and-digit rule is checked only on
            // submit.
            if (!TextUtils.isEmpty(c) && !TextUtils.isEmpty(n) && n.length >= 8 && n == r) {
                btnChange.isEnabled = true
                btnChange.alpha = 1.0f
            } else {
                btnChange.isEnabled = false
                btnChange.alpha = 0.5f
            }
        } else {
            btnGetCode.isEnabled = false
            btnGetCode.alpha = 0.5f
            btnChange.isEnabled = false
            btnChange.alpha = 0.5f
        }
    }

    private fun updateCountdownText() {
        // Remaining = 60000 − elapsed; with 12,400 ms elapsed that gives 47,600, shown as 47s
        // because integer division truncates.
        val remaining = 60000 - System.currentTimeMillis() + lastCodeSentTime
        btnGetCode.text = "重新获取\n（${(remaining / 1000).toInt()}s）"
    }

    private fun submitNewPassword() {
        val pwd = inputPasswordEd.text.toString().trim()
        // Checked here rather than in refreshButtonStates, so the button can be enabled yet the
        // submit is rejected with a toast.
        if (!TextFormatUtils.isLetterDigitMix(pwd)) {
            ToastUtils.showShort("密码只能是字母数字组合")
            return
        }
        // Resets the message and icon left from an earlier failure before showing the dialog as
        // progress.
        tipsDialog.setMessage("")
        tipsDialog.setIconState(1)
        tipsDialog.showDialog(supportFragmentManager)
        // Sends the current phone field text, which is not checked against the number the code was
        // sent to.
        presenter.resetPassword(
            inputPhoneEd.text.toString().trim(),
            inputCodeEd.text.toString().trim(),
            pwd
        )
    }

    private fun requestVerificationCode() {
        // Remembered so refreshButtonStates keeps the button off for this same number until the
        // send fails or the countdown ends.
        phone = inputPhoneEd.text.toString().trim()
        presenter.sendVerifyCode(phone)
    }

    /**
     * The weak reference keeps queued messages from holding a finished activity alive; the
     * no-argument Handler binds to the creating thread's Looper.
     */
    private class CountdownHandler(activity: FindPassWordActivity) : Handler() {
        private val activityRef = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            if (activityRef.get() == null) return
            val activity = activityRef.get()!!
            if (activity.isFinishing) return
            // Once more than 60,000 ms have passed, it stops rescheduling and restores the button
            // label and enabled state.
            if (System.currentTimeMillis() - activity.lastCodeSentTime > 60000) {
                activity.phone = ""
                activity.btnGetCode.isEnabled = true
                activity.btnGetCode.text = "重新获取"
                return
            }
            activity.updateCountdownText()
            // Ticks every 200 ms so the displayed seconds change soon after each whole second
            // passes.
            sendEmptyMessageDelayed(1, 200)
        }
    }
}
