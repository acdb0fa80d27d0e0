/*
 * Hosts a web game in a WebView and lays a help bar with a quit menu over it. initView reads the
 * target address from the intent, configures the WebView and loads the page. Through a posted task
 * it then hands the WebView to the help bar. A tap on the bar opens QuitPopupWindow beside it,
 * sized and oriented by the bar's mode. Payment links leave the WebView for a wallet app, and back
 * presses step through page history before closing. The webView field is shared by every callback
 * and is set to null again only in onDestroy.
 */
package ltd.zucp.happy.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.UMShareAPI

import java.util.HashMap

import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.utils.AppInfoUtils
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.ScreenUtil
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.view.FixWebView
import ltd.zucp.happy.view.GameWebHelpView

class GameWebActivity : BaseActivity() {
    /**
     * Null until initView runs and again after onDestroy tears the view down, which is why most
     * accesses use safe calls.
     */
    private var webView: FixWebView? = null

    /**
     * Taken from the URL_KEY extra; an absent extra becomes an empty string, which is still passed
     * to loadUrl.
     */
    private var url: String = ""

    /**
     * White status bar with dark icons, with content fitted below the system bars.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.c_ffffff)
            .init()
    }

    @Suppress("DEPRECATION")
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Applied before the first loadUrl in initView, so the page starts with JavaScript, DOM
        // storage and no caching.
        val settings: WebSettings? = webView?.settings
        webView?.requestFocusFromTouch()
        settings?.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM)
        settings?.setDomStorageEnabled(true)
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webView?.setOverScrollMode(View.OVER_SCROLL_NEVER)
        settings?.setAppCacheEnabled(false)
        settings?.setSupportZoom(true)
        settings?.setJavaScriptEnabled(true)
        // Pinch zoom stays available through the built-in controls, while
        // displayZoomControls=false hides the on-screen buttons.
        settings?.builtInZoomControls = true
        settings?.savePassword = false
        settings?.defaultTextEncodingName = "utf-8"
        settings?.displayZoomControls = false
        // mixedContentMode exists only from API 21, hence the version check; compatibility mode
        // lets an HTTPS page load some HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webView?.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Any certificate error aborts that load rather than proceeding over an unverified
                // connection.
                handler.cancel()
            }

            // Every branch returns true, so the WebView never follows a link by itself. http(s)
            // links are reloaded here with a Referer header, and any other scheme is dropped; a
            // tel: link, for example, does nothing.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Payment schemes are handed over to the installed wallet app
                if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipay")) {
                    try {
                        // The first scheme needs one specific wallet package; the second accepts
                        // either of two packages.
                        val isInstall =
                            if (url.startsWith("weixin://wap/pay?")) {
                                AppInfoUtils.isAppInstalled("com.tencent.mm")
                            } else {
                                AppInfoUtils.isAppInstalled("com.alipay.android.app")
                                        || AppInfoUtils.isAppInstalled("com.eg.android.AlipayGphone")
                            }
                        if (isInstall) {
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(url)
                            startActivity(intent)
                        } else {
                            ToastUtils.showShort("客官，请先安装支付App哦~")
                        }
                    } catch (e: Exception) {
                        // A failing startActivity, for example when no app handles the URI, ends
                        // up here and shows the same install prompt.
                        e.printStackTrace()
                        ToastUtils.showShort("客官，请先安装支付App哦~")
                    }
                    return true
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    val header =
                        HashMap<String, String>()
                    // The fixed Referer is sent only on links followed inside the page, not on the
                    // initial load from initView.
                    header["Referer"] = "http://www.shandw.com"
                    webView?.loadUrl(url, header)
                    return true
                }
                return true
            }
        }
        // Replaces JavaScript alert and confirm with native dialogs.
        webView?.webChromeClient = DialogWebChromeClient()
    }


    override fun initView() {
        webView = findViewById(R.id.webView)
        intent.getStringExtra("URL_TITLE")
        url = intent.getStringExtra("URL_KEY") ?: ""
        initWebView()
        // Loaded after initWebView so the client and settings above already apply to this first
        // request.
        webView?.loadUrl(url)
        // Deferred with post so the help bar receives the WebView after the current setup pass
        // finishes rather than during it.
        webView?.post(object : Runnable {
            override fun run() {
                webView?.let {
                    findViewById<GameWebHelpView>(R.id.gameWebHelpBar).setRect(it)
                }
            }
        })
        findViewById<GameWebHelpView>(R.id.gameWebHelpBar)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // A new popup is built on every tap, using the bar's current mode to choose
                    // its layout.
                    val pop =
                        QuitPopupWindow(this@GameWebActivity, findViewById<GameWebHelpView>(R.id.gameWebHelpBar).mode)
                    pop.showNearHelpBar(findViewById(R.id.gameWebHelpBar))
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.rc_game_web_view
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to UMShareAPI so the sharing SDK receives the outcome of activities it
        // started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back steps through the WebView's history first; only when nothing is left to go back to
        // does the key reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView?.canGoBack()!!) {
            webView?.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        if (webView?.canGoBack()!!) {
            webView?.goBack()
        } else {
            // With no history left, the activity closes.
            finish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // After a configuration change the bar gets the WebView again and snapToEdge runs,
        // deferred with post so both happen after the change has been processed.
        webView?.post(object : Runnable {
            override fun run() {
                webView?.let {
                    findViewById<GameWebHelpView>(R.id.gameWebHelpBar).setRect(it)
                }
                findViewById<GameWebHelpView>(R.id.gameWebHelpBar).snapToEdge()
            }
        })
    }

    override fun onDestroy() {
        try {
            if (webView != null) {
                // Blank content is loaded and history cleared, then the view is detached from its
                // parent before destroy(), since WebView.destroy() expects the view to be out of
                // the hierarchy.
                webView!!.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                webView!!.clearHistory()
                (webView!!.parent as ViewGroup).removeView(webView)
                webView!!.destroy()
                webView = null
            }
        } catch (e: Exception) {
            // Any failure during teardown, such as a missing parent, is logged, and
            // super.onDestroy still runs.
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Menu popup shown beside the help bar. mode must be 0..3 as returned by
     * GameWebHelpView.mode; any other value leaves size and visibility as inflated.
     */
    class QuitPopupWindow(val context: Context, private val mode: Int) : PopupWindow(context) {

        /**
         * In the horizontal modes the 166dp width minus 59dp and 15dp leaves 92dp for the menu
         * items; the long margin sits on the side where the arrow icon is shown.
         */
        private val shortMargin = ScreenUtils.dpToPx(15F)
        private val longMargin = ScreenUtils.dpToPx(59F)

        lateinit var startIm: ImageView
        lateinit var endIm: ImageView
        lateinit var rootViewH: LinearLayout
        lateinit var rootViewV: LinearLayout

        /**
         * Inflated without a parent because the popup supplies its own container once contentView
         * is set.
         */
        @SuppressLint("InflateParams")
        val view: View =
            LayoutInflater.from(context)
                .inflate(R.layout.rc_game_quit_pop, null, false)

        /**
         * Runs after the property initializers above, so view is already inflated when initViews
         * looks up its children.
         */
        init {
            initViews()
        }

        private fun initViews() {
            // Lets the popup extend past the window edges, which the negative offsets in
            // showNearHelpBar can produce.
            isClippingEnabled = false

            // Each entry acts only when the popup was created with an Activity: exit and leave
            // both finish it, while back and feedback both call IntentNavigator.openAbort.
            view.findViewById<TextView>(R.id.game_exit).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (context is Activity) {
                        context.finish()
                    }
                }
            })
            view.findViewById<TextView>(R.id.game_back).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (context is Activity) {
                        IntentNavigator.openAbort(context)
                    }
                }
            })
            view.findViewById<TextView>(R.id.game_feedback).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (context is Activity) {
                        IntentNavigator.openAbort(context)
                    }
                }
            })
            view.findViewById<TextView>(R.id.game_leave).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (context is Activity) {
                        context.finish()
                    }
                }
            })
            startIm = view.findViewById(R.id.iconStart)
            endIm = view.findViewById(R.id.iconEnd)
            rootViewH = view.findViewById(R.id.contentView_H)
            rootViewV = view.findViewById(R.id.contentView_V)
            // Either arrow icon closes the menu; which one is visible depends on mode.
            endIm.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dismiss()
                }
            })
            startIm.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dismiss()
                }
            })
            // Layout follows the help bar's mode: 0/2 horizontal, 1/3 vertical; 0/1 start side, 2/3 end side
            when (mode) {
                // Mode 0: a 166x44dp row with the start icon visible and 59dp of padding before
                // the items.
                0 -> {
                    width = ScreenUtils.dpToPx(166F)
                    height = ScreenUtils.dpToPx(44F)
                    rootViewH.visibility = View.VISIBLE
                    rootViewV.visibility = View.GONE
                    startIm.visibility = View.VISIBLE
                    startIm.rotation = 0F
                    rootViewH.setPadding(longMargin, 0, shortMargin, 0)
                }
                // Mode 1 is mode 0 turned vertical: 44x166dp, with the start icon rotated 90
                // degrees and the long padding at the top.
                1 -> {
                    width = ScreenUtils.dpToPx(44F)
                    height = ScreenUtils.dpToPx(166F)
                    rootViewH.visibility = View.GONE
                    rootViewV.visibility = View.VISIBLE
                    startIm.visibility = View.VISIBLE
                    rootViewV.setPadding(0, longMargin, 0, shortMargin)
                    startIm.rotation = 90F
                }
                // Mode 2 mirrors mode 0: the end icon is pinned to the end side and the long
                // padding moves there.
                2 -> {
                    width = ScreenUtils.dpToPx(166F)
                    height = ScreenUtils.dpToPx(44F)
                    rootViewH.visibility = View.VISIBLE
                    rootViewV.visibility = View.GONE
                    endIm.rotation = 0F
                    endIm.visibility = View.VISIBLE
                    (endIm.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.END
                    rootViewH.setPadding(shortMargin, 0, longMargin, 0)
                }
                // Mode 3 mirrors mode 1, with the end icon at the bottom and the long padding
                // below the items.
                3 -> {
                    width = ScreenUtils.dpToPx(44F)
                    height = ScreenUtils.dpToPx(166F)
                    rootViewH.visibility = View.GONE
                    rootViewV.visibility = View.VISIBLE
                    endIm.rotation = 90F
                    endIm.visibility = View.VISIBLE
                    (endIm.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.BOTTOM
                    rootViewV.setPadding(0, shortMargin, 0, longMargin)
                }
            }

            // Focusable, plus a non-null transparent background, lets outside touches and the back
            // key dismiss the window.
            contentView = view
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isTouchable = true
        }

        fun showNearHelpBar(
            gameWebHelpBar: GameWebHelpView
        ) {
            // Window coordinates of the bar's top-left corner; modes 0, 1 and 2 place the popup
            // relative to this point.
            val location = IntArray(2)
            gameWebHelpBar.getLocationInWindow(location)

            // Any mode outside 0 to 3 falls through without showing the popup.
            when (gameWebHelpBar.mode) {
                0 -> {
                    // The popup's top-left sits on the bar's own corner, so the row grows
                    // rightward over and past the bar.
                    showAtLocation(gameWebHelpBar, Gravity.NO_GRAVITY,location[0], location[1])
                }
                1 -> {
                    // The 44dp-wide column ends exactly at the bar's left edge (x = bar x - 44dp);
                    // its top is raised 44dp and then shifted down by the navigation bar height.
                    showAtLocation(
                        gameWebHelpBar,
                        Gravity.NO_GRAVITY,
                        location[0] - ScreenUtils.dpToPx(44F),
                        location[1] + ScreenUtil.getNavBarHeight() - ScreenUtils.dpToPx(44F)
                    )
                }
                3 -> {
                    // Dropped below the bar's bottom-left, shifted 44dp left and 44dp further
                    // down.
                    showAsDropDown(gameWebHelpBar,-ScreenUtils.dpToPx(44F),ScreenUtils.dpToPx(44F))
                }
                2 -> {
                    // The 166dp row starts 122dp left of the bar, so its right edge lands 44dp
                    // right of the bar's left edge; a bar at x=300px on a 1x screen gives a span
                    // from 178 to 344.
                    showAtLocation(
                        gameWebHelpBar,
                        Gravity.NO_GRAVITY,
                        location[0] - ScreenUtils.dpToPx(122F),
                        location[1]
                    )
                }
            }
        }
    }
}
