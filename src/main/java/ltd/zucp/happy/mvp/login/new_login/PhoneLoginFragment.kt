/*
 * Runs a two-step phone login screen. First the user enters a phone number, ticks the agreement
 * checkbox and taps the button to request a code. Then typing a six-digit code logs them in. The
 * fragment is the view for CodeLoginPresenter and also returns that presenter as its lifecycle
 * listener. The presenter answers through the code-sent, code-failed, success and error callbacks.
 * After a code is sent, CountdownHandler ticks against codeSentTime until 60 seconds pass and then
 * re-enables the button for a resend.
 */
package ltd.zucp.happy.mvp.login.new_login

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import kotlinx.android.synthetic.main.fragment_login_by_phone.*
import ltd.zucp.happy.R
import ltd.zucp.happy.base.LifecycleFragment
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.response.LoginData
import ltd.zucp.happy.event.RefreshEvent
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.utils.AppConstant
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.PreferenceStore
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.utils.TextFormatUtils
import java.lang.ref.WeakReference

/**
 * 登录 Fragment
 */
class PhoneLoginFragment : LifecycleFragment(), LoginStatusView {
  /**
   * 是否是验证码
   */
  private var codeSent = false

  /**
   * 发送验证码时间
   */
  private var codeSentTime = 0L

  /**
   * Captured in requestCode; login sends this stored value instead of re-reading the input field.
   */
  private var phone: String = ""

  /**
   * Built on first access, which may come from getLifecycleListener before any view callback.
   */
  private val loginPresenter: CodeLoginPresenter by lazy { CodeLoginPresenter(this) }

  /**
   * Created lazily, so the Handler binds to the looper of the thread that first touches it.
   */
  private val timerHandler: PhoneLoginFragment.CountdownHandler by lazy {
    PhoneLoginFragment.CountdownHandler(this)
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_login_by_phone
  }

  override fun initView() {
  }

  override fun getFragment(): Fragment {
    return this
  }

  /**
   * 设置电话号码验证
   */
  private fun initViews() {
    // Pushes content below the status bar by its height.
    lyRoot.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0)
    title_view.setOnClickListener { activity?.finish() }
    inputPhoneEd.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(editable: Editable?) {
        // The button is enabled and fully opaque only while the text passes isPhoneNumber;
        // otherwise it is disabled and half transparent.
        btnLoginOrGetCode.isEnabled = TextFormatUtils.isPhoneNumber(editable.toString())
        btnLoginOrGetCode.alpha = if (TextFormatUtils.isPhoneNumber(editable.toString())) 1.0f else 0.5f
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }
    })
    ruleCheckBtn.setOnClickListener { v ->
      ruleCheckBtn.isSelected = !ruleCheckBtn.isSelected
      // Persists the checkbox state under this key on every toggle.
      PreferenceStore.getInstance().putBoolean("APP_LOGIN_YINSI_RULE", ruleCheckBtn.isSelected)
    }

    inputCodeEd.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // Login fires as soon as the field holds exactly six characters. When showError clears the
        // field, this runs again with length 0 and does nothing.
        if (s != null && s.length == 6) {
          login(s.toString().trim())
        }
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }
    })

    btnLoginOrGetCode.setOnClickListener {
      // Code requests are blocked until the agreement checkbox is selected.
      if (!ruleCheckBtn.isSelected) {
        ToastUtils.showShort("请先勾选同意《用户协议》及《隐私政策》")
        return@setOnClickListener
      }
      // The same button serves as the resend action once the countdown handler re-enables it.
      requestCode()
    }
    //用户协议
    YHXYTextBtn.setOnClickListener {
      activity?.apply {
        IntentNavigator.openWebUrl(this, "http://web.app.example/web/user_protocol.html")
      }
    }
    //隐私政策
    YSXYTextBtn.setOnClickListener {
      activity?.apply {
        IntentNavigator.openWebUrl(this, AppConstant.Url.YINSI_RULE)
      }
    }

    inputPhoneEd.requestFocus()
    showSoftInput(inputPhoneEd)
  }

  /**
   * 请求验证码
   */
  private fun requestCode() {
    this.getTipsDialog().apply {
      setMessage("获取验证码中")
      setIconState(1)
      showDialog(this@PhoneLoginFragment.fragmentManager)
    }
    // Kept disabled until onCodeSent or onCodeSendFailed answers, which prevents duplicate
    // requests.
    btnLoginOrGetCode.isEnabled = false
    phone = inputPhoneEd.text.toString().trim()
    loginPresenter.sendLoginCode(phone)
  }

  /**
   * 验证码登录
   */
  private fun login(code: String) {
    this.getTipsDialog().apply {
      setMessage("登录中")
      setIconState(1)
      showDialog(this@PhoneLoginFragment.fragmentManager)
    }
    // Pairs the typed code with the phone stored when the code was requested.
    loginPresenter.loginWithCode(phone, code)
  }

  override fun getLifecycleListener(): LifecycleListener {
    return loginPresenter
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops pending ticks so the countdown stops; any tick already running still returns early
    // once the button view is gone.
    if (codeSent) {
      timerHandler.removeMessages(1)
    }

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initViews()
  }

  /**
   * 登录失败
   */
  override fun showError(msg: String) {
    inputCodeEd.setText("")
    this.getTipsDialog().apply {
      setMessage(msg)
      setIconState(3)
      showDelayed(this@PhoneLoginFragment.fragmentManager)
    }

  }

  /**
   * 获取验证码失败
   */
  override fun onCodeSendFailed() {
    // Re-enabled so the user can retry the request.
    btnLoginOrGetCode.isEnabled = true
    this.getTipsDialog().apply {
      setMessage("获取验证码失败")
      setIconState(3)
      showDelayed(this@PhoneLoginFragment.fragmentManager)
    }
  }

  override fun onLoginSuccess(data: LoginData) {
    activity?.apply {
      //是否是取消注销
      if (data.isCancel()) {
        // When isCancel() holds, finishing the login is handed to the dialog. Confirming completes
        // it, and cancelling shows an error.
        CancelAccountDialog(LoginDialogCallback(this, this@PhoneLoginFragment, data)).apply {
          setLoginData(data)
          showDialog(this@PhoneLoginFragment.fragmentManager)
        }
      } else {
        completeLogin(this, data)
      }
    }
  }

  /**
   * Posts the refresh event, updates UserManager, opens the main screen and then finishes the host
   * activity, in that order.
   */
  private fun completeLogin(activity: Activity, data: LoginData) {
    RefreshEvent.post()
    //更新 UserManager
    UserManager.getInstance().onLogin(data)
    //跳转到主页
    IntentNavigator.openMain(activity)
    activity.finish()
  }

  override fun onCodeSent() {
    // The presenter callback can arrive after the fragment is detached, so nothing is touched
    // then.
    if (activity == null || context == null) {
      return
    }
    codeSent = true
    getTipsDialog().dismissNow()

    phoneInputLl.visibility = View.GONE
    codeInputLl.visibility = View.VISIBLE
    inputPhoneEd.clearFocus()

    // Waits 200 ms after the layout swap before focusing the code field and raising the keyboard.
    inputCodeEd.postDelayed({
      inputCodeEd.apply {
        requestFocus()
        performClick()
        showSoftInput(inputCodeEd)
      }
    }, 200)

    loginTitleBig.text = "请输入验证码"
    val spannableString = SpannableStringBuilder("已发送至：")
    // Marks where the coloured part begins. The prefix is 5 characters, so with an 11-digit number
    // the span covers indices 5 to 21, which is " +86 " plus the number.
    val length = spannableString.length
    spannableString.append(" " + "+86" + " " + phone)
    spannableString.setSpan(
        ForegroundColorSpan(resources.getColor(R.color.colorAccent)),
        length,
        spannableString.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    loginTitleSmall.text = spannableString

    codeSentTime = System.currentTimeMillis()
    // Sends the first tick immediately; the handler schedules every later tick.
    timerHandler.sendEmptyMessage(1)

    // Stays disabled until the handler sees that more than 60 seconds have passed.
    btnLoginOrGetCode.isEnabled = false
  }

  @SuppressLint("SetTextI18n")
  private fun updateCountdown() {
    // Remaining milliseconds equal 60000 minus the elapsed time. For example, 1500 ms after
    // sending this gives 58500, and integer division shows it as 58s.
    val timeLeft = (60000L - System.currentTimeMillis()) + codeSentTime
    btnLoginOrGetCode.text = "重新获取（" + (timeLeft / 1000).toInt() + "s" + "）"
  }

  /**
   * The no-argument Handler binds to the looper of the thread that creates it; it is created
   * lazily on first use in onCodeSent.
   */
  private class CountdownHandler internal constructor(fragment: PhoneLoginFragment) : Handler() {
    /**
     * A weak reference, so queued messages do not keep the fragment reachable.
     */
    private val fragmentRef: WeakReference<PhoneLoginFragment> = WeakReference(fragment)

    override fun handleMessage(msg: Message) {
      val fragment = fragmentRef.get() ?: return
      if (fragment.btnLoginOrGetCode == null) return// 避免Fragment销毁后，handler仍然在工作
      val timeLeft = System.currentTimeMillis() - fragment.codeSentTime// 距发送验证码已过去的时间（毫秒）
      // Past 60000 ms the handler stops re-posting and restores the button.
      if (timeLeft > 60 * 1000) {
        fragment.btnLoginOrGetCode.isEnabled = true
        fragment.btnLoginOrGetCode.text = "重新获取"
      } else {
        fragment.updateCountdown()
        // Re-posts every 200 ms, so the seconds label refreshes about five times per second.
        this.sendEmptyMessageDelayed(1, 200)
      }
    }
  }

  /**
   * Routes CancelAccountDialog choices back to the owning fragment. onConfirm completes the login
   * with the LoginData the dialog passes in.
   */
  class LoginDialogCallback(
      private val hostActivity: FragmentActivity,
      private val owner: PhoneLoginFragment,
      data: LoginData
  ) : CancelAccountDialog.CancelAccountListener {

    override fun onCancel(dialog: CancelAccountDialog) {
      dialog.dismissNow()
      // Cancelling counts as a failed login, which clears the code field and shows the error tip.
      owner.showError("登录失败")
    }

    override fun onConfirm(dialog: CancelAccountDialog, data: LoginData) {
      dialog.dismissNow()

      owner.completeLogin(hostActivity, data)
    }
  }

  companion object {
    /**
     * Creates an instance with no arguments; all state starts at its defaults.
     */
    fun newInstance(): PhoneLoginFragment = PhoneLoginFragment()
  }
}
