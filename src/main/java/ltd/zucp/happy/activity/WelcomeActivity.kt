/*
 * Puts the splash screen behind a privacy-agreement check and then sends the user on to the next
 * screen. The companion's destination field lives for the whole process, outlasts each instance,
 * and can be read through isFlash, isMain and isInit. onCreate either forwards straight to
 * FlashActivity, or shows the layout and schedules goToNext on the activity's handler. finish and
 * onDestroy both remove pending handler callbacks, so the delayed redirect cannot run after the
 * screen is gone.
 */
package ltd.zucp.happy.activity

import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import ltd.zucp.happy.R
import ltd.zucp.happy.base.AppInitializer
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.base.ResultCallback
import ltd.zucp.happy.helper.AccountGuard
import ltd.zucp.happy.helper.NotificationHelper
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ThreadUtils

/**
 * 启动页 Activity。
 *
 * 通过隐私协议校验后展示欢迎页，3 秒后按登录状态跳转到登录流程或 MainActivity。
 */
class WelcomeActivity : BaseActivity() {

    // ========== 静态缓存 ==========

    companion object {
        // 启动跳转状态：0 初始，1 转到 FlashActivity，2 已进入 MainActivity，3 未登录
        private var destination = 0

        fun currentDestination(): Int {
            return destination
        }

        fun isFlash(): Boolean {
            return currentDestination() == 1
        }

        fun isMain(): Boolean {
            return currentDestination() == 2
        }

        fun isInit(): Boolean {
            return currentDestination() == 0
        }

        /**
         * Public setter for destination. Within this class, the value 1 can only come from a call
         * to this method, because the class itself assigns only 0, 2 and 3.
         */
        fun updateDestination(value: Int) {
            destination = value
        }
    }

    // ========== 初始化方法 ==========

    override fun initContentView() {
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun getLifecycleListener(): LifecycleListener? = null

    override fun getLayoutId(): Int = R.layout.activity_welcome

    override fun initView() {
    }

    // ========== 隐私协议门禁 ==========

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set only inside this callback, after the user agrees. If the user
        // declines, the callback returns and nothing else is scheduled.
        AccountGuard.requirePrivacyAgreement(this, object : ResultCallback<Boolean> {
            override fun onResult(agreed: Boolean) {
                if (!agreed) return
                if (WelcomeActivity.isFlash()) {
                    openFlash()
                } else {
                    setContentView(getLayoutId())
                    // destination is reset to 0 before the wait, so isInit() is true during the
                    // three seconds.
                    WelcomeActivity.updateDestination(0)
                    delayRedirect()
                }
            }

            override fun onError(throwable: Throwable?) {
            }
        }, true)
    }

    // ========== 启动页跳转 ==========

    private fun delayRedirect() {
        getHandler().postDelayed({ goToNext() }, 3000L)
    }

    private fun openFlash() {
        val flashIntent = NotificationHelper.resolvePushIntent(intent)
        // The Intent from resolvePushIntent gets FlashActivity as its target, so whatever it
        // carries goes along.
        flashIntent.setClass(this, FlashActivity::class.java)
        startActivity(flashIntent)
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * 未登录时进入登录流程；已登录时后台执行全局初始化并跳转 MainActivity。
     */
    private fun goToNext() {
        val userManager: UserManager = UserManager.getInstance()
        if (!userManager.isLoggedIn()) {
            destination = 3
            IntentNavigator.openNewLogin(this)
        } else {
            // initOnce is passed to ThreadUtils.execute, so starting MainActivity below does not
            // wait for it.
            ThreadUtils.execute { AppInitializer.getInstance().initOnce() }
            destination = 2
            val mainIntent = NotificationHelper.resolvePushIntent(intent)
            mainIntent.setClass(this, MainActivity::class.java)
            startActivity(mainIntent)
        }
        // Both branches finish this screen, and the overridden finish also clears the handler.
        finish()
    }

    override fun finish() {
        super.finish()
        getHandler().removeCallbacksAndMessages(null)
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        getHandler().removeCallbacksAndMessages(null)
    }

    /**
     * 页面正在结束时若新 Intent 带有推送数据，直接进入跳转流程。
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent is needed because goToNext reads intent; without it goToNext would use the
        // launch Intent instead of the new push data.
        setIntent(intent)
        // Acts only while the activity is already finishing, for example after a redirect, and
        // then starts the target again with the new Intent.
        if (isFinishing && getIntent().getBooleanExtra("hasPushData", false)) {
            goToNext()
        }
    }
}
