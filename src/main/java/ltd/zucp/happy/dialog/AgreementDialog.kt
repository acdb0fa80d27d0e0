/*
 * Shows a consent dialog and reports through an optional ResultCallback whether the user accepted.
 * The text is built as one string, two ClickableSpan ranges at fixed offsets turn the two
 * bracketed titles into links that open web pages, and LinkMovementMethod lets those spans receive
 * taps. Accepting stores a flag in PreferenceStore and starts app initialization before
 * dismissing, while declining finishes activities through AppInitializer; either way onDismiss
 * delivers the answer.
 */
package ltd.zucp.happy.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import ltd.zucp.happy.R
import ltd.zucp.happy.base.AppInitializer
import ltd.zucp.happy.base.CCApplication
import ltd.zucp.happy.base.ResultCallback
import ltd.zucp.happy.utils.AppConstant
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.PreferenceStore

class AgreementDialog : BindingDialogFragment() {
    private var resultCallback: ResultCallback<Boolean>? = null
    /**
     * Stays false unless the accept handler runs, so any other way of closing reports false.
     */
    private var agreed = false

    override fun getLayoutId() = R.layout.dialog_agreement

    /**
     * Reporting from onDismiss rather than from the button handlers covers every path out of the
     * dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        resultCallback?.onResult(agreed)
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        rootView.findViewById<TextView>(R.id.sureAction).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Must be set before dismissNow, because the dismissal leads to onDismiss, which
                // reads this value.
                agreed = true
                // The flag is written before initApp, so the stored state already shows consent
                // when initialization runs.
                PreferenceStore.getInstance().putBoolean("APP_YINSI_RULE", true)
                CCApplication.getInstance().initApp()
                dismissNow()
            }
        })
        rootView.findViewById<TextView>(R.id.cancelAction).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Declining leaves agreed and the stored flag untouched, so the callback receives
                // false.
                AppInitializer.getInstance().finishActivities()
                dismissNow()
            }
        })

        val sb = StringBuilder()
        sb.append("感谢您使用嗨皮星球，欢迎您点击查看").append(" ").append("《嗨皮星球用户协议》")
                .append('及').append("《隐私政策》").append("，如您同意，请点击“同意”并接受我们的服务，感谢您的信任！\n" +
                "我们非常重视隐私和个人信息保护。在您使用的过程中，我们可能会对您部分个人信息进行收集、使用和共享。\n" +
                "1.我们可能会申请系统设备权限收集设备信息、日志信息，用于信息推送和安全风控，并申请存储权限，用于下载及缓存相关文件。\n" +
                "2.我们可能会申请位置权限，用于帮助你在发布的信息中展示位置或丰富信息推荐维度。\n" +
                "3.在您使用内容发布及聊天室服务时，我们可能申请相册、摄像头、麦克风权限。\n" +
                "4.上述权限均不会默认或强制开启收集信息，您可以在手机系统设置进行查看或管理权限。\n" +
                "5.未经您同意，我们不会出售或出租您的任何信息。\n" +
                "6.您可以访问、更正、删除个人信息，我们也提供账户注销、投诉等方式。")
        val str = sb.toString()
        // The span offsets below are fixed character indices into this text. The prefix before the
        // space is 17 characters long, so editing any text ahead of the titles shifts both links.
        val spannable = SpannableString(str)
        // Clickable links over the user agreement and privacy policy titles
        spannable.setSpan(object : ClickableSpan() {

            // activity is null once the fragment is detached, so a late tap does nothing.
            override fun onClick(widget: View) {
                val activity = activity
                if (activity != null) {
                    IntentNavigator.openWebUrl(activity, "http://web.example/web/user_protocol.html")
                }
            }

            // Not calling super replaces the default link styling with the app color plus an
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color_6105EF)
                ds.isUnderlineText = true
            }

        }, 17, 27, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Offsets 29 to 35 run from the opening bracket of the second title through its closing
        // bracket, just after the joining character at index 28.
        spannable.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                val activity = activity
                if (activity != null) {
                    val url = AppConstant.Url.YINSI_RULE
                    IntentNavigator.openWebUrl(activity, url)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.color_6105EF)
                ds.isUnderlineText = true
            }
        }, 29, 35, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val textView = rootView.findViewById<TextView>(R.id.content)
        textView.run {
            highlightColor = this@AgreementDialog.resources.getColor(R.color.transparent)
            // Without this movement method the ClickableSpan onClick handlers never receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            setText(spannable)
        }
    }

    /**
     * Returns the dialog so the call can be chained; it must be called before the dialog closes
     * for the result to arrive.
     */
    fun setResultCallback(resultCallback: ResultCallback<Boolean>): AgreementDialog {
        this.resultCallback = resultCallback
        return this
    }
}
