/*
 * Shows a full-width popup announcing a new follow (type 0) or like (type 1), whose button opens a
 * chat with that user. initData must supply the FollowLikeMessage before showDialog, which fills
 * the views and starts a countdown on a main-looper Handler. Each tick relabels the button and
 * posts the next; once the count goes below zero, or the popup is dismissed or the activity
 * finishes, dismiss saves the checkbox choice and a timestamp, stops the ticks and notifies the
 * close callback.
 */
package ltd.zucp.happy.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import ltd.zucp.happy.R
import ltd.zucp.happy.data.FollowLikeMessage
import ltd.zucp.happy.data.IDialogDismiss
import ltd.zucp.happy.data.IToastDialog
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.PreferenceStore
import ltd.zucp.happy.utils.ScreenUtil
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.utils.TextFormatUtils
import ltd.zucp.happy.utils.ThreadUtils
import ltd.zucp.happy.utils.ViewUtils

/**
 * 关注、喜欢的提醒弹窗，倒计时结束后自动关闭
 *
 */
class FollowLikeDialog(context: Activity) : PopupWindow(), View.OnClickListener, IToastDialog {
    private var closeCallback: IDialogDismiss? = null
    lateinit var notToastCheck: CheckBox
        private set
    val activity: Activity = context
    var message: FollowLikeMessage? = null
        private set
    var countdown = 6
    val tickMessage = 10
    val isDismissed: Boolean
        get() = dismissed

    /**
     * Relabels the button and posts the next tick; the loop lasts only while handleMessage keeps
     * calling this. Type 0 gets the find label, every other type the reply label.
     */
    private fun startCountdown() {
        goButton.text = "  ${if (message?.type==0) "去找Ta" else "去回复"}(${countdown}S)  "
        countdownHandler?.sendEmptyMessageDelayed(tickMessage, 1000)
    }

    private lateinit var avatarView: CircleImageView
    private lateinit var nameView: TextView
    private lateinit var descView: TextView
    private lateinit var goButton: TextView
    private lateinit var leftIconView: ImageView
    private lateinit var rightIconView: ImageView
    private var dismissed = false
    private var countdownHandler: Handler? = null

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_new_follow_like, null, false)

        avatarView = contentView.findViewById(R.id.imgUserHead)
        nameView = contentView.findViewById(R.id.tvUserName)
        descView = contentView.findViewById(R.id.tvGameDesc)
        goButton = contentView.findViewById(R.id.tvGo)
        leftIconView = contentView.findViewById(R.id.imgIcon1)
        rightIconView = contentView.findViewById(R.id.imgIcon2)
        notToastCheck = contentView.findViewById(R.id.ckNotToast)
        goButton.setOnClickListener(this)
        // Ticks once per second; dismisses when the countdown runs out or the activity is gone
        countdownHandler = object : Handler(activity.mainLooper) {
            @Synchronized
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // For a finishing activity, dismiss skips super.dismiss and only cleans up and
                // calls back.
                if (isDismissed || activity.isFinishing) {
                    dismiss()
                    return
                }
                if (msg.what == tickMessage) {
                    // Starting from 6, the button shows 6 at showDialog, then 6, 5, …, 0 on seven
                    // ticks; the eighth tick finds -1 and dismisses, about eight seconds in.
                    if (countdown < 0) {
                        if (isShowing)
                            dismiss()
                        return
                    }
                    startCountdown()
                    countdown--
                }

            }
        }
        setContentView(contentView)
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = ScreenUtils.dpToPx(104f)
        isOutsideTouchable = false
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(0))
        isTouchable = true
    }

    override fun dismiss() {
        ThreadUtils.execute {
            // Stores the inverse of the checkbox, so ticking it saves false; type 0 writes the
            // follow keys, any other type the like keys.
            PreferenceStore.getInstance().putBoolean(if (message?.type == 0) "follow_dialog_show_time" else "like_dialog_show_time", !notToastCheck.isChecked)
            PreferenceStore.getInstance().putLong(if (message?.type == 0) "follow_dialog_show_value" else "like_dialog_show_value", System.currentTimeMillis())
        }
        dismissed = true
        // Clears queued ticks and drops the handler, so later startCountdown calls only relabel.
        countdownHandler?.removeCallbacksAndMessages(null)
        countdownHandler = null
        closeCallback?.onClose()
        if (activity.isFinishing) {
            return
        }
        super.dismiss()
    }

    override fun <T : Any?> initData(data: T) {
        // Any other type, including null, makes this cast throw.
        message = data as FollowLikeMessage
    }

    override fun isShowDialog(): Boolean {
        return !isDismissed && isShowing
    }

    /**
     * Only the go button uses this listener; without a message the tap does nothing and the popup
     * stays.
     */
    override fun onClick(view: View?) {
        message?.run {
            IntentNavigator.openChat(activity, userId, userName, icon)
            dismiss()
        }
    }

    override fun setCloseBack(callback: IDialogDismiss?) {
        closeCallback = callback
    }

    override fun showDialog() {
        if (activity.isFinishing)
            return
        ViewUtils.setViewVisible(leftIconView, message?.type == 1)
        ViewUtils.setViewVisible(rightIconView, message?.type == 1)
        GlideImageEngine.getInstance()
            .loadImage(activity, message?.icon ?: "", avatarView)
        nameView.text = if (message?.type == 1) "【处CP】被喜欢啦~" else "新增关注~"
        descView.text = TextFormatUtils.createTwoColorText(
            message?.userName,
            if (message?.type == 0) ":关注了你，成为嗨友一起玩" else ":${message?.likeDesc}",
            Color.parseColor("#FF3629DE"),
            Color.parseColor("#FF333333" )
        )
        // The first tick is already posted when the check below returns, so handleMessage then
        // dismisses on its first run.
        startCountdown()
        if (activity.isFinishing)
            return
        val contentView = activity.window.decorView
        // Shows from the decor view shifted up by the screen height, queued so it runs after
        // showDialog returns.
        contentView.post {
            showAsDropDown(contentView, 0, -ScreenUtil.screenHeight)
        }
    }


}
