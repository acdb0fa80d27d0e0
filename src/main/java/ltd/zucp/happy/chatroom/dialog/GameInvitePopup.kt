/*
 * Shows a game invitation popup over the activity, filled from a GameMatchMessage passed in
 * through initData, with a countdown that closes it by itself. showDialog or showMatch binds the
 * avatar, name, age badge and game text and starts the countdown. Once the decor view has
 * processed the post, it shows the popup and vibrates. A Handler on the main looper ticks once a
 * second through startCountdown until the counter falls below zero. The close button, joining a
 * room and the expired countdown all close it through dismiss, which sets the dismiss flag, stops
 * the Handler and notifies the registered listener.
 */
package ltd.zucp.happy.chatroom.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Message
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import ltd.zucp.happy.R
import ltd.zucp.happy.data.GameMatchMessage
import ltd.zucp.happy.data.IDialogDismiss
import ltd.zucp.happy.data.IToastDialog
import ltd.zucp.happy.service.ChatRoomManager
import ltd.zucp.happy.utils.DateUtils
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.ScreenUtil
import ltd.zucp.happy.utils.ViewUtils

class GameInvitePopup(val activity: Activity) : PopupWindow(), View.OnClickListener, IToastDialog {

    private lateinit var imgUserHead: CircleImageView
    private lateinit var tvUserName: TextView
    private lateinit var tvSex: TextView
    private lateinit var tvGameDesc: TextView
    private lateinit var tvJoin: TextView
    private var imgClose: ImageView
    private var dismissListener: IDialogDismiss? = null
    /**
     * Set as soon as dismiss runs. The Handler and isShowDialog both check it, so a closed popup
     * stops ticking and no longer reports itself as shown.
     */
    var dismiss = false
    private var matchMessage: GameMatchMessage? = null
    val INTERVAL = 10
    var s = 8
    private val BOY_COLOR = Color.parseColor("#0091FF")
    private val FEMALE_COLOR = Color.parseColor("#FE4371")

    init {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_join_game, null, false)
        imgUserHead = contentView.findViewById(R.id.imgUserHead)
        tvUserName = contentView.findViewById(R.id.tvUserName)
        tvSex = contentView.findViewById(R.id.tvSex)
        tvGameDesc = contentView.findViewById(R.id.tvGameDesc)
        tvJoin = contentView.findViewById(R.id.tvJoinGame)
        imgClose = contentView.findViewById<ImageView>(R.id.imgClose).also { it.setOnClickListener(this) }
        tvJoin.setOnClickListener(this)
        setContentView(contentView)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The popup never takes focus and ignores outside touches, so only the countdown, the
        // close button or joining removes it.
        isOutsideTouchable = false
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isTouchable = true
    }

    private var handler: Handler? = object : Handler(activity.mainLooper) {
        @Synchronized
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // A tick that arrives after a close, or while the activity is finishing, closes the
            // popup instead of updating it.
            if (dismiss || activity.isFinishing) {
                dismiss()
                return
            }
            if (msg.what == INTERVAL) {
                // Trace: showMatch shows 8S. Ticks one to nine seconds later show 8 down to 0
                // while s falls to -1, and the tick at ten seconds closes the popup.
                if (s < 0) {
                    if (isShowing) {
                        dismiss()
                    }
                    return
                }
                startCountdown()
                s--
            }
        }
    }

    // Shows the remaining seconds and schedules the next tick
    private fun startCountdown() {
        tvJoin.text = "马上加入(" + s + "S)"
        // After dismiss the Handler is null, so no further tick is scheduled.
        handler?.sendEmptyMessageDelayed(INTERVAL, 1000)
    }

    private fun startShock() {
        val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrator.hasVibrator()) {
            // In the Vibrator pattern format this means no delay, 180 ms on, 80 ms off, 120 ms on,
            // and -1 plays it once without repeating.
            val pattern = longArrayOf(0, 180, 80, 120)
            vibrator.vibrate(pattern, -1)
        }
    }

    override fun dismiss() {
        dismiss = true
        // Clearing the queued ticks and dropping the Handler keeps the countdown from calling back
        // into a closed popup.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        if (null != dismissListener) {
            dismissListener!!.onClose()
        }
        super.dismiss()
    }

    override fun <T> initData(obj: T) {
        // The object must be a GameMatchMessage, or the cast throws ClassCastException.
        matchMessage = obj as GameMatchMessage
    }

    override fun isShowDialog(): Boolean {
        // Returns false as soon as dismiss has started, even if the window is still on screen.
        return if (dismiss) false else isShowing
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgClose -> dismiss()
            // Joining needs a positive room id. With no message or a rid of 0, the tap is ignored
            // and the popup stays open.
            R.id.tvJoinGame -> if (null != matchMessage && 0L < matchMessage!!.rid) {
                ChatRoomManager.enterRoom(activity, matchMessage!!.rid)
                dismiss()
            }
        }
    }

    override fun setCloseBack(dismissListener: IDialogDismiss?) {
        this.dismissListener = dismissListener
    }

    override fun showDialog() {
        showMatch(matchMessage)
    }

    fun showMatch(matchMessage: GameMatchMessage?) {
        if (activity.isFinishing) {
            return
        }
        GlideImageEngine.getInstance().loadImage(activity, this.matchMessage?.user_info?.avatarUrl ?: "", imgUserHead)
        tvUserName.text = this.matchMessage?.user_info?.nickName
        tvGameDesc.text = "邀请你一起玩 " + this.matchMessage?.game_name
        startCountdown()
        // A missing gender or 0 hides the badge. A value of 2 selects the female icon and colour,
        // and any other positive value the male ones.
        val sex: Int = matchMessage?.user_info?.gender ?: 0
        if (sex > 0) {
            val isFemale = matchMessage?.user_info?.gender == 2
            val drawable = if (isFemale) R.mipmap.woman_white else R.mipmap.man_white
            tvSex.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
            ViewUtils.setViewVisible(tvSex, true)
            tvSex.setTextColor(if (isFemale) FEMALE_COLOR else BOY_COLOR)
            val unix: Long = matchMessage?.user_info?.birthdayUnix ?: 0
            // The birthday is multiplied by 1000 to turn seconds into milliseconds before the age
            // is computed, and a missing value passes 0.
            tvSex.text = DateUtils.getAge(unix * 1000)
        } else {
            tvSex.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            ViewUtils.setViewVisible(tvSex, false)
        }
        if (activity.isFinishing) {
            return
        }
        val decode: View = activity.window.decorView
        decode.post {
            //此时可以获取到window的位 置，显示popupwindow
            showAsDropDown(decode, 0, -ScreenUtil.screenHeight)
            startShock()
        }
    }
}
