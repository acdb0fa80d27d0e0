/*
 * Shows a splash image with a three-second skip countdown, then routes to login or to the main
 * screen. initView sets the deadline, wires the skip button and image clicks, shows the image and
 * sends message 3. The inner handler re-sends message 3 until the deadline passes, then navigates
 * and sends message 2, which schedules an update check. Navigation paths remove pending messages 1
 * and 3, so the countdown stops and cannot navigate a second time.
 */
package ltd.zucp.happy.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import java.lang.ref.WeakReference
import kotlin.math.ceil
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.dispatch.AppUpdateManager
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.helper.NotificationHelper
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.WebUrlActionUtil

@Suppress("DEPRECATION")
class FlashActivity : BaseActivity() {
    private var deadline: Long = 0
    /**
     * Built lazily, on first use in initView, so the Handler attaches to the thread that runs
     * initView.
     */
    private val handlerLazy = lazy { ActivityHandler(this) }
    private val messageHandler: ActivityHandler
        get() = handlerLazy.value

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun getLayoutId(): Int = R.layout.activity_flash

    override fun initView() {
        // deadline starts at 0, so this sets it to three seconds from now.
        deadline += System.currentTimeMillis() + 1000L * 3
        WelcomeActivity.updateDestination(1)
        //跳过按钮
        findViewById<TextView>(R.id.timeBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                navigateToNext()
                messageHandler.removeMessages(1)
                messageHandler.removeMessages(3)
            }
        })
        //图片点击事件
        findViewById<ImageView>(R.id.flashImageView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // With no pending URL the click is ignored and the countdown keeps running.
                if (TextUtils.isEmpty(pendingUrl)) {
                    return
                }
                val user = UserManager.getInstance()
                if (!user.isLoggedIn) {
                    WelcomeActivity.updateDestination(3) //进入登录页
                    IntentNavigator.openNewLogin(this@FlashActivity)
                } else {
                    WelcomeActivity.updateDestination(2)
                    val intent = NotificationHelper.resolvePushIntent(getIntent())
                    intent.setClass(this@FlashActivity, MainActivity::class.java)
                    startActivity(intent)
                    // The URL is opened after MainActivity has been started, so it opens on top of
                    // it.
                    WebUrlActionUtil.openUrl(pendingUrl)
                    finish()
                }
                messageHandler.removeMessages(1)
                messageHandler.removeMessages(3)
            }
        })
        // A cached bitmap takes priority; otherwise imageUrl is loaded, with an empty string when
        // it is null and the bundled flash image as placeholder.
        if (cachedBitmap == null) {
            GlideImageEngine.getInstance().loadImageWithOptions(
                this,
                imageUrl ?: "",
                RequestOptions().placeholder(R.drawable.flash_image),
                findViewById(R.id.flashImageView)
            )
        } else {
            findViewById<ImageView>(R.id.flashImageView).setImageBitmap(cachedBitmap)
        }
        // Sent with no delay, so the first countdown label appears at once.
        messageHandler.sendEmptyMessage(3)
    }

    private fun navigateToNext() {
        val user = UserManager.getInstance()
        if (!user.isLoggedIn) {
            WelcomeActivity.updateDestination(3) //进入登录页
            IntentNavigator.openNewLogin(this)
        } else {
            WelcomeActivity.updateDestination(2)
            val intent = NotificationHelper.resolvePushIntent(getIntent())
            intent.setClass(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        messageHandler.removeMessages(1)
        messageHandler.removeMessages(3)
        // Clearing the shared bitmap makes the next splash load the image from imageUrl instead.
        if (cachedBitmap != null) {
            cachedBitmap = null
        }
    }

    private class ActivityHandler(activity: FlashActivity) :
        Handler() {
        /**
         * Held weakly, so queued messages do not keep a destroyed activity alive.
         */
        private val activityRef: WeakReference<FlashActivity> = WeakReference<FlashActivity>(activity)

        //3：刷新倒计时，2：倒计时结束后延迟执行
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Posted as a runnable, so the removeMessages calls for 1 and 3 do not cancel it.
                2 -> postDelayed(UpdateCheckRunnable, 1000)
                3 -> {
                    val activity = activityRef.get()
                    activity?.run {
                        // This return leaves handleMessage, since run is inline, and ends the
                        // countdown loop.
                        if (isFinishing) return
                        if (deadline > System.currentTimeMillis()) {
                            // The count rounds up: with 2100 ms left, 2100 / 1000 = 2.1 becomes 3,
                            // showing "跳过3s".
                            val seconds =
                                ceil((deadline - System.currentTimeMillis()).toDouble() / 1000).toInt()
                            val textView: TextView = this.findViewById(R.id.timeBtn)
                            textView.text = "跳过" + seconds + "s"
                            // A 300 ms refresh keeps the shown second within a third of a second
                            // of the real time.
                            sendEmptyMessageDelayed(3, 300)
                        } else {
                            navigateToNext()
                            sendEmptyMessage(2)
                        }
                    }
                }
            }
        }

        private object UpdateCheckRunnable : Runnable {
            override fun run() {
                AppUpdateManager.check()
            }
        }
    }

    override fun getLifecycleListener(): LifecycleListener? = null

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Navigates again only if the activity is already finishing and the new intent carries
        // push data, so that data reaches MainActivity.
        if (isFinishing && getIntent().getBooleanExtra("hasPushData",false)) {
            navigateToNext()
        }
    }
    companion object {
        var pendingUrl: String? = null
            private set
        private var cachedBitmap: Bitmap? = null
        private var imageUrl: String? = null
    }
}
