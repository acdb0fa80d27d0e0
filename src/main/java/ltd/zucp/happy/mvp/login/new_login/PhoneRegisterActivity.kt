/*
 * Runs a password-reset form with three text fields that gate two buttons. The get-code button
 * asks FindPasswordPresenter2 to send a code, and the change button submits the phone number, code
 * and new password. Every edit re-evaluates both buttons through updateButtonState. A successful
 * send records lastSendTime and starts CountdownHandler, which relabels the get-code button every
 * 200 ms and re-enables it once 60 s have passed. Both the handler and updateButtonState read
 * lastSendTime, which keeps the get-code button off during that cooldown.
 */
package ltd.zucp.happy.mvp.login.new_login

import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import java.lang.ref.WeakReference
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.dialog.TipsDialog
import ltd.zucp.happy.utils.TextFormatUtils

/**
 * Serves as the password-reset screen's LoginRetryView: onCodeSent reports a sent code and
 * starts the countdown, and onCodeSendFailed reports a failed send.
 */
class PhoneRegisterActivity : BaseActivity(), LoginRetryView {
    companion object {
        /**
         * The only message id the handler uses, both for the first post and for each re-post.
         */
        const val CODE_MESSAGE_WHAT = 1
    }

    @get:JvmName("getOwnTipsDialog")
    private val tipsDialog: TipsDialog by lazy {
        TipsDialog()
    }

    // Updates the countdown on the get-code button every 200 ms until 60 s have passed
    private class CountdownHandler(activity: PhoneRegisterActivity) : Handler() {
        /**
         * Held weakly so that pending delayed messages do not keep a finished activity alive; once
         * the reference is cleared, the next message ends the loop.
         */
        private val activityRef: WeakReference<PhoneRegisterActivity> = WeakReference(activity)

        override fun handleMessage(msg: android.os.Message) {
            val activity = activityRef.get() ?: return
            // Returning here also stops the re-posting, so the loop ends together with the
            // activity.
            if (activity.isFinishing) return

            // Example: after a send at t=0, a message handled at t=60,100 ms sees 60,100 > 60,000,
            // so the button is re-enabled with a plain label and nothing further is posted.
            if (System.currentTimeMillis() - activity.lastSendTime > 60 * 1000){
                activity.applyEnabledState(activity.findViewById(R.id.btnGetCode), true)
                activity.findViewById<TextView>(R.id.btnGetCode).text = "重新获取"
            }else{

                activity.updateCountdownText()
                // Re-posts itself, so the loop continues until the 60 s branch above or one of the
                // early returns stops it.
                sendEmptyMessageDelayed(CODE_MESSAGE_WHAT, 200)
            }

        }
    }

    private val handler: CountdownHandler by lazy {
        CountdownHandler(this)
    }
    /**
     * Created on first use, which is the first tap on either button.
     */
    private val mPresenter: FindPasswordPresenter2 by lazy { FindPasswordPresenter2(this) }

    /**
     * Zero until the first successful send; only onCodeSent sets it.
     */
    private var lastSendTime = 0L

    override fun getLayoutId(): Int {
        return R.layout.activity_phone_register
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    /**
     * Each of the three fields calls updateButtonState after every change, so both buttons track
     * the current text.
     */
    override fun initView() {
        findViewById<EditText>(R.id.inputPhoneEd).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                updateButtonState()
            }
        })
       findViewById<EditText>(R.id.inputCodeEd).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
           updateButtonState()
            }
        })

        findViewById<TextView>(R.id.btnGetCode).setOnClickListener {

            // Disabled at once so repeated taps don't send several requests. It is re-enabled by
            // onCodeSendFailed on failure or by the handler after 60 s.
            applyEnabledState(findViewById<TextView>(R.id.btnGetCode), false)

            requestVerifyCode()
        }
        findViewById<EditText>(R.id.inputPasswordEd2).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                updateButtonState()
            }
        })
        // No checks are made here; only the enabled state that updateButtonState sets keeps an
        // incomplete form from being submitted.
        findViewById<TextView>(R.id.btnChange).setOnClickListener {
            submitPasswordReset()
        }
    }


    /**
     * Only a valid phone number can enable either button.
     */
    private fun updateButtonState() {
        val phoneNumber = findViewById<EditText>(R.id.inputPhoneEd).text.toString().trim()
        val verifyCode = findViewById<EditText>(R.id.inputCodeEd).text.toString().trim()
        val password = findViewById<EditText>(R.id.inputPasswordEd2).text.toString().trim()

        if (TextFormatUtils.isPhoneNumber(phoneNumber)) {

            // True before the first send, because lastSendTime is zero and the elapsed time is
            // therefore huge; false for 60 s after each successful send.
            applyEnabledState(findViewById<TextView>(R.id.btnGetCode),
                System.currentTimeMillis() - lastSendTime > 60 * 1000)
            // Example: the trimmed password "abc12345" (8 characters) passes, while "abc1234"
            // keeps the change button off even if a code has been entered.
            val isPasswordsEnabled = !TextUtils.isEmpty(verifyCode) &&
                    !TextUtils.isEmpty(password) &&
                    password.length >= 8
            applyEnabledState(findViewById<TextView>(R.id.btnChange), isPasswordsEnabled)
        } else {
            applyEnabledState(findViewById<TextView>(R.id.btnGetCode), false)
            applyEnabledState(findViewById<TextView>(R.id.btnChange), false)
        }
    }




    /**
     * lastSendTime is stamped before the first message is posted, because the handler and
     * updateCountdownText both measure from it.
     */
    override fun onCodeSent() {
        ToastUtils.showShort("验证码发送成功")
        lastSendTime = System.currentTimeMillis()
        handler.sendEmptyMessage(CODE_MESSAGE_WHAT)
    }

    private fun updateCountdownText() {
        // Remaining milliseconds. Integer division truncates, so 59,950 ms shows as 59s and the
        // final part-second shows 0s.
        val diff = (lastSendTime + 60 * 1000 - System.currentTimeMillis())
        findViewById<TextView>(R.id.btnGetCode).text =
            "重新获取\n（${(diff / 1000).toInt()}s）"
    }

    /**
     * Re-enables the button that the click handler disabled. This is done directly, without
     * rechecking the phone number.
     */
    override fun onCodeSendFailed() {
        applyEnabledState(findViewById(R.id.btnGetCode), true)
        ToastUtils.showShort("验证码发送失败,请重试")
    }

    /**
     * Halves the opacity of a disabled view so the state is visible as well as enforced.
     */
    private fun applyEnabledState(view: View, enabled: Boolean) {
        if (enabled) {
            view.isEnabled = true
            view.alpha = 1.0f
        } else {
            view.isEnabled = false
            view.alpha = 0.5f
        }
    }
    /**
     * Sends whatever the phone field holds; the phone check lives in updateButtonState, which only
     * enables the button for a valid number.
     */
    private fun requestVerifyCode() {
        val phoneNumber = findViewById<EditText>(R.id.inputPhoneEd).text.toString().trim()
        mPresenter.sendPasswordResetCode(phoneNumber)
    }

    /**
     * All three values are trimmed, so leading or trailing spaces in the new password are dropped
     * before it is sent.
     */
    private fun submitPasswordReset() {
        val phoneNumber = findViewById<EditText>(R.id.inputPhoneEd).text.toString().trim()
        val verifyCode = findViewById<EditText>(R.id.inputCodeEd).text.toString().trim()
        val newPassword = findViewById<EditText>(R.id.inputPasswordEd2).text.toString().trim()
        mPresenter.resetPassword(phoneNumber, verifyCode, newPassword)
    }




}
