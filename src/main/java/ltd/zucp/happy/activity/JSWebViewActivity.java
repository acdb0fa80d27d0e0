/*
 * Shows an H5 page in a WebView and connects it to the app in both directions. The intent extras
 * choose the URL, the title and how the back arrow behaves. configureWebView installs a JS
 * interface named "happy", dialogs for alert and confirm, and a URL router that hands payment
 * links to external apps. Once both onPageFinished and a progress of 100 have been seen,
 * onPageReady pushes the room id, token and version into page functions. For URLs containing
 * "hammer_type" it also joins the permanent room, so rank lists flow through a Handler into
 * sendBalanceList. Page calls into JsBridge arrive on the WebView's bridge thread, and most are
 * posted to the activity's handler before they navigate or share.
 */
package ltd.zucp.happy.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import ltd.zucp.happy.R;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.Set;

import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.socket.LuckRankListH5;
import ltd.zucp.happy.helper.ThirdPartyLoginHelper;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.service.PermanentRoomService;
import ltd.zucp.happy.share.ShareActionProvider;
import ltd.zucp.happy.share.ShareNormalDialog;
import ltd.zucp.happy.utils.AppInfoUtils;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ThreadUtils;
import ltd.zucp.happy.utils.WebUrlActionUtil;
import ltd.zucp.happy.view.FixWebView;
import ltd.zucp.happy.view.TitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that hosts a single H5 page; its state is filled from the intent in initView and from
 * WebView callbacks.
 */
public class JSWebViewActivity extends BaseActivity {

    // The domain of the app's own hosts: its API (api.example, staging, mirror) and the H5 pages it opens here (web.example, web.app.example, ...).
    private static final String APP_DOMAIN = "example";

    /**
     * Both view fields are filled by JSWebViewActivity_ViewBinding from the layout and set to null
     * on unbind.
     */
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.webView)
    FixWebView webView;

    /**
     * Initial title from the URL_TITLE extra; onPageReady later replaces it with the page's own
     * document title.
     */
    private String urlTitle;
    private String url;
    /**
     * When true, the back arrow closes the screen at once instead of walking back through the page
     * history.
     */
    private boolean canFinish;
    private boolean payMode;
    /**
     * Set in initView when the URL contains "hammer_type"; it makes the screen join and leave the
     * permanent room and receive rank lists.
     */
    private boolean hammerMode;
    /**
     * Set by onPageFinished and never reset in this class, so after the first load only progress
     * gates readiness.
     */
    private boolean pageFinished;
    /**
     * Last value reported by onProgressChanged, from 0 to 100; many bridge methods refuse to act
     * unless it is 100.
     */
    private int progress = 0;
    /**
     * Chooses how share() presents itself: 1 opens the share dialog, any other value shares
     * straight to WEIXIN_CIRCLE.
     */
    private int shareMode = 1;

    /**
     * Built in a field initializer, so it runs on the looper of the thread that constructs the
     * activity; it moves rank lists off whatever thread rankCallback is called on before touching
     * the WebView. Only what == 1 is handled, and it is consumed without sending if the screen is
     * finishing.
     */
    private Handler balanceListHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                String data = (String) msg.obj;
                if (isFinishing()) {
                    return true;
                }
                sendBalanceList(data);
            }
            return false;
        }
    });

    /**
     * Registered with PermanentRoomService in hammer mode. A list is forwarded only while the page
     * is fully loaded and the list text is non-empty; the zero delay only hops threads.
     */
    private ResultCallback<LuckRankListH5> rankCallback = new ResultCallback<LuckRankListH5>() {
        @Override
        public void onResult(LuckRankListH5 result) {
            if (isFinishing()) {
                return;
            }
            if (pageFinished && progress == 100 && webView != null && result != null && !TextUtils.isEmpty(result.getList())) {
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = result.getList();
                balanceListHandler.sendMessageDelayed(msg, 0);
            }
        }

        @Override
        public void onError(Throwable error) {
        }
    };

    /**
     * Called from both onPageFinished and onProgressChanged(100), because the two events can
     * arrive in either order; whichever comes second passes this gate. It runs again on each later
     * event that finds both conditions true, for example the reload in onRestart.
     */
    private void onPageReady() {
        if (!pageFinished || progress != 100 || webView == null) {
            return;
        }
        sendRoomId();
        sendToken();
        sendVersion();
        title.setTitle(webView.getTitle());
        if (hammerMode) {
            PermanentRoomService.getInstance().joinRoom();
            PermanentRoomService.getInstance().setListener(rankCallback);
        }
    }

    private void sendRoomId() {
        if (webView == null) {
            return;
        }
        // The id is a long, so the quoted argument holds only digits, e.g. room 123 gives
        // sendRoomID('123').
        long id = ChatRoomManager.getInstance().getRoomId();
        webView.evaluateJavascript("javascript: sendRoomID('" + id + "')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                HappyLog.logErrorTag("JS", "返回：sendRoomID:" + value);
            }
        });
    }

    private void sendToken() {
        if (webView == null) {
            return;
        }
        String token = UserManager.getInstance().getToken();
        // Only the app's own pages (its API and H5 hosts all lie under APP_DOMAIN) get the token;
        // an outside page opened from a link in this view does not.
        String host = webView.getUrl() == null ? null : Uri.parse(webView.getUrl()).getHost();
        // Worked example of the host rule: "example" and "api.example" pass, while "notexample"
        // fails because the suffix check needs the leading dot. An empty token is never sent.
        if (!TextUtils.isEmpty(token) && host != null && (host.equals(APP_DOMAIN) || host.endsWith("." + APP_DOMAIN))) {
            webView.evaluateJavascript("javascript: sendToken('" + token + "')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    HappyLog.logErrorTag("JS", "返回：sendToken:" + value);
                }
            });
        }
    }

    /**
     * Also called by JsBridge.getVersion when the page asks for the version again.
     */
    private void sendVersion() {
        String version = AppInfoUtils.getVersionName(this);
        webView.evaluateJavascript("javascript: sendVersion('" + version + "')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                HappyLog.logErrorTag("JS", "返回：sendVersion:" + value);
            }
        });
    }

    private void loadHomeUrl() {
        // url comes from the URL_KEY extra read in initView.
        webView.loadUrl(url);
    }

    /**
     * Called only from shareListener.onResult after a share succeeds; the server reply is only
     * logged.
     */
    private void reportShareCircle() {
        ApiClient.getApi().shareCircleNoticeServer(new Empty())
                .enqueue(new HttpCallback<HttpResponse<Empty>>() {
                    @Override
                    public void onSuccess(HttpResponse<Empty> message) {
                        HappyLog.logErrorTag("活动测试", "code : " + message.getCode() + message.getMsg());
                    }

                    @Override
                    public void onError(Throwable error) {
                        HappyLog.logErrorTag("shareCircle", "shareCircle failed:" + error.getMessage());
                    }
                });
    }

    private void sendBalanceList(String jsonString) {
        if (webView == null) {
            return;
        }
        // The JSON text is placed in the call unquoted, so the page receives it as a JS object or
        // array literal rather than as a string.
        webView.evaluateJavascript("javascript: sendBalanceList(" + jsonString + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                HappyLog.logErrorTag("JS", "返回：sendHammerMessage:" + value);
            }
        });
    }

    /**
     * Takes a JSON object with the keys shareUrl, title, titleDes and image; missing keys stay
     * empty. Malformed JSON leaves every value empty, so the method returns at the shareUrl check
     * without sharing anything.
     */
    private void share(String shareJson) {
        String shareUrl = "";
        String title = "";
        String desc = "";
        String image = "";
        try {
            JSONObject json = new JSONObject(shareJson);
            if (json.has("shareUrl")) {
                shareUrl = json.getString("shareUrl");
            }
            if (json.has("title")) {
                title = json.getString("title");
            }
            if (json.has("titleDes")) {
                desc = json.getString("titleDes");
            }
            if (json.has("image")) {
                image = json.getString("image");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        // Final copies let the anonymous provider below capture the parsed values.
        final String finalShareUrl = shareUrl;
        final String finalTitle = title;
        final String finalDesc = desc;
        final String finalImage = image;
        ShareActionProvider shareActionProvider = new ShareActionProvider() {
            @Override
            public MessageContent getMessageContent() {
                return TextMessage.obtain(finalTitle);
            }

            @Override
            public ShareAction createShareAction(Activity activity, SHARE_MEDIA mediaType) {
                String browsableUrl = finalShareUrl + "?userId=" + UserManager.getInstance().getUser().getDisplayId();
                UMWeb web = new UMWeb(browsableUrl);
                web.setTitle(finalTitle);
                UMImage image1;
                // With no image URL, a bundled drawable is used as the thumbnail.
                if (TextUtils.isEmpty(finalImage)) {
                    image1 = new UMImage(activity, R.drawable.image1_0a50);
                } else {
                    image1 = new UMImage(activity, finalImage);
                }
                web.setThumb(image1);
                web.setDescription(finalDesc);
                return new ShareAction(activity).setPlatform(mediaType).withMedia(web);
            }
        };
        // The dialog path hides the in-app message targets; the direct path attaches
        // shareListener, so only that path calls reportShareCircle after success.
        if (shareMode == 1) {
            ShareNormalDialog dialog = new ShareNormalDialog();
            dialog.setShowMessages(false);
            dialog.setShareContent(shareActionProvider);
            dialog.showDialog(getSupportFragmentManager());
        } else {
            shareActionProvider.createShareAction(this, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener).share();
        }
    }

    @Override
    protected void initView() {
        // Reads every extra before configuring the WebView, because hammerMode and url must be set
        // before the first load.
        Intent intent = getIntent();
        urlTitle = intent.getStringExtra("URL_TITLE");
        url = intent.getStringExtra("URL_KEY");
        canFinish = intent.getBooleanExtra("CAN_FINNISH", false);
        payMode = intent.getBooleanExtra("key_is_pay", false);
        if (!TextUtils.isEmpty(url) && url.contains("hammer_type")) {
            hammerMode = true;
        }
        title.setTitle(urlTitle);
        configureWebView(webView);
        loadHomeUrl();
        // With CAN_FINNISH set, the arrow ignores page history. In pay mode it also schedules
        // HideLoadingTask 2000 ms later on the dedicated thread before finishing.
        title.setLeftIconOnClickListener(v -> {
            if (canFinish) {
                if (payMode) {
                    ThreadUtils.postToDedicatedDelayed(new HideLoadingTask(this), 2000);
                }
                finish();
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK so that shares started from this screen can report
        // back to their listeners.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_js_web_view;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Steps back through page history first and closes the screen only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Leaves the permanent room before the WebView is torn down, matching the joinRoom in
        // onPageReady.
        if (hammerMode) {
            PermanentRoomService.getInstance().quitRoom();
            PermanentRoomService.getInstance().clearListener();
        }
        try {
            if (webView != null) {
                // Blanks the page and history, detaches the view from its parent, destroys it and
                // nulls the field. The null checks in the send methods and bridge runnables then
                // skip late work, and the catch lets super.onDestroy run even if teardown throws.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.clearHistory();
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while history exists; otherwise the key falls to super and ends in
        // onBackPressed, which then finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the current page each time the user returns from another screen; with
        // LOAD_NO_CACHE the content is fetched again.
        webView.loadUrl(webView.getUrl());
    }

    private void configureWebView(WebView webView) {
        final WebSettings webSettings = webView.getSettings();
        JsBridge jsBridge = new JsBridge();
        webView.requestFocusFromTouch();
        // The bridge is exposed to page script as window.happy, so a page calls for example
        // happy.joinRoom("42").
        webView.addJavascriptInterface(jsBridge, "happy");
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setDomStorageEnabled(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webSettings.setAppCacheEnabled(false);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSavePassword(false);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        //禁用文档缩放控制
        webSettings.setDisplayZoomControls(false);
        //允许https混合http
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Native dialogs replace the WebView's defaults for alert and confirm, and progress
        // updates feed the readiness gate.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The alert cannot be cancelled and its key listener swallows every key, including
                // back, so only the button closes it. result.confirm() is called right away, so
                // page script does not wait for the dialog.
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                b.setMessage(message).setPositiveButton("确定", null);
                b.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface arg0, int arg1,
                            KeyEvent arg2) {
                        return true;
                    }
                });
                b.setCancelable(false);
                b.create().show();

                result.confirm();
                return true;
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message,
                    JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                    final JsResult result) {
                // The confirm and neutral buttons resolve the page's confirm() as true and false.
                // The key listener swallows back, and any other cancel path also resolves it as
                // false.
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                b.setTitle("警告").setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        }).setNeutralButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
                b.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });

                b.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return true;
                    }
                });

                b.create().show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress is stored even below 100, so the bridge methods can tell that a page is
                // still loading.
                progress = newProgress;
                if (progress == 100) {
                    onPageReady();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The flag is set before the gate is checked, so this call can complete the
                // readiness when progress already reached 100.
                pageFinished = true;
                onPageReady();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                if (uri.getScheme().equals("js")) {
                    if (uri.getAuthority().equals("webview")) {
                        HappyLog.logErrorTag("JS", "js调用了Android的方法");
                        Set<String> collection = uri.getQueryParameterNames();
                        for (String name : collection) {
                            String value = uri.getQueryParameter(name);
                            HappyLog.logErrorTag("JS", "shouldOverrideUrlLoading:value--" + value);
                        }
                    }
                } else if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://")) {
                    try {
                        // 判断是微信还是支付宝
                        boolean isWeixin = (url.startsWith("weixin://wap/pay?"));
                        // 判断是否安装相应程序
                        boolean isInstall = isWeixin
                                ? AppInfoUtils.isAppInstalled("com.tencent.mm")
                                : AppInfoUtils.isAppInstalled("com.alipay.android.app") || AppInfoUtils.isAppInstalled("com.eg.android.AlipayGphone");

                        if (isInstall) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);
                            startActivity(intent);
                        } else {
                            ToastUtils.showShort("客官，请先安装支付App哦~");
                        }
                        // Returns true in every payment case so the WebView never tries to load
                        // the non-http scheme itself.
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort("客官，请先安装支付App哦~");
                        return true;
                    }
                }
                view.loadUrl(url);
                return true;
            }
        });
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consumes long presses so the WebView shows no default long-press action.
                return true;
            }
        });
    }

    /**
     * Used only by the direct WEIXIN_CIRCLE share; success shows a toast and reports the share to
     * the server.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享成功");
            reportShareCircle();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showShort("分享失败");
            HappyLog.logError("友盟朋友圈分享错误 : " + t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享取消");
        }
    };

    /**
     * Each public method can be called from page script through the "happy" interface, on the
     * WebView's bridge thread. Most check pageFinished and progress so that calls made while
     * loading are ignored, and post UI work to the activity's handler.
     */
    final class JsBridge {
        private JsBridge() {
        }

        @JavascriptInterface
        public void gotoMall() {
            if (pageFinished && progress == 100) {
                // 打开商城
                getHandler().post(() -> {
                    IntentNavigator.openDecoration(JSWebViewActivity.this);
                });
            }
        }

        @JavascriptInterface
        public void gotoSelfMall() {
            if (pageFinished && progress == 100) {
                getHandler().post(() -> IntentNavigator.openOwnDecoration(JSWebViewActivity.this, false));
            }
        }

        /**
         * Not gated on readiness. Non-numeric or non-positive ids are dropped: "abc" parses to 0
         * and returns, while "42" enters room 42.
         */
        @JavascriptInterface
        public void joinRoom(String roomId) {
            if (TextUtils.isEmpty(roomId)) {
                return;
            }
            getHandler().post(() -> {
                long id;
                try {
                    id = Long.parseLong(roomId);
                } catch (Exception e) {
                    e.printStackTrace();
                    id = 0;
                }
                if (id <= 0) {
                    return;
                }
                ChatRoomManager.enterRoom(JSWebViewActivity.this, id);
            });
        }

        /**
         * Same parsing as joinRoom: "17" opens user 17, while "" or "-3" does nothing.
         */
        @JavascriptInterface
        public void userDetail(String userId) {
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            getHandler().post(() -> {
                long id;
                try {
                    id = Long.parseLong(userId);
                } catch (Exception e) {
                    e.printStackTrace();
                    id = 0;
                }
                if (id <= 0) {
                    return;
                }
                IntentNavigator.openUserDetail(JSWebViewActivity.this, id);
            });
        }

        /**
         * Does nothing even when ready; the token reaches the page only through onPageReady.
         */
        @JavascriptInterface
        public void getToken() {
            if (pageFinished && progress == 100) {
                // 不做任何处理
            }
        }

        @JavascriptInterface
        public void getDiamond() {
            getHandler().post(() -> {
                // 充值页面
                IntentNavigator.openRechargeAt(JSWebViewActivity.this, 0);
            });
        }

        /**
         * An empty or non-numeric type falls back to index 0, e.g. "2" opens the recharge screen
         * at index 2 and "x" at index 0.
         */
        @JavascriptInterface
        public void getNewDiamond(String type) {
            getHandler().post(() -> {
                int index = 0;
                try {
                    if (!TextUtils.isEmpty(type)) {
                        index = Integer.parseInt(type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                IntentNavigator.openRechargeAt(JSWebViewActivity.this, index);
            });
        }

        /**
         * Does nothing; the room id is pushed only by onPageReady.
         */
        @JavascriptInterface
        public void getRoomID() {
            if (pageFinished && progress == 100) {
                // 不做任何处理
            }
        }

        @JavascriptInterface
        public void getVersion() {
            if (pageFinished && progress == 100) {
                getHandler().post(() -> {
                    // The check covers a screen destroyed between the post and the run.
                    if (webView == null) {
                        return;
                    }
                    sendVersion();
                });
            }
        }

        /**
         * Opens level page 3 directly from the bridge thread without posting; goSiDang does the
         * same with 4.
         */
        @JavascriptInterface
        public void goCpLevel() {
            IntentNavigator.openLevel(JSWebViewActivity.this, 3);
        }

        @JavascriptInterface
        public void goSiDang() {
            IntentNavigator.openLevel(JSWebViewActivity.this, 4);
        }

        /**
         * sir_id is accepted but not used.
         */
        @JavascriptInterface
        public void goChatFreely(int sir_id) {
            if (pageFinished && progress == 100) {
                // 进入大厅
                getHandler().post(() -> {
                    IntentNavigator.openChatHall(JSWebViewActivity.this);
                });
            }
        }

        @JavascriptInterface
        public void getUserInfo() {
            if (pageFinished && progress == 100) {
                getHandler().post(() -> {
                    User user = UserManager.getInstance().getUser();
                    if (user == null || webView == null) {
                        return;
                    }
                    // The page receives the user as a JSON string that it must parse itself. A
                    // missing user or destroyed WebView sends nothing.
                    JSONObject json = new JSONObject();
                    try {
                        json.put("user_id", user.getUserId());
                        json.put("display_id", user.getDisplayId());
                        json.put("nick_name", user.getNickName());
                        json.put("avatar_url", user.getAvatarUrl());
                        // 以转义后的字符串字面量传入，避免昵称中的引号破坏脚本
                        webView.evaluateJavascript("javascript: sendUserInfo(" + JSONObject.quote(json.toString()) + ")",
                                new SendUserInfoCallback(this));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                });
            }
        }

        /**
         * Expects {"topic_id":5,"name":"x"}, which opens the composer preset to topic 5 "x". An
         * empty or missing name, or malformed JSON, opens the plain composer instead, even if
         * topic_id was given.
         */
        @JavascriptInterface
        public void goPublish(String info) {
            if (pageFinished && progress == 100) {
                long topicId = 0;
                String topicName = "";
                try {
                    JSONObject json = new JSONObject(info);
                    if (json.has("topic_id")) {
                        topicId = json.getInt("topic_id");
                    }
                    if (json.has("name")) {
                        topicName = json.getString("name");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if ("".equals(topicName) || TextUtils.isEmpty(topicName)) {
                    getHandler().post(() -> {
                        IntentNavigator.openSendMoment(JSWebViewActivity.this);
                    });
                } else {
                    long finalTopicId = topicId;
                    String finalTopicName = topicName;
                    getHandler().post(() -> {
                        IntentNavigator.openSendMomentWithData(JSWebViewActivity.this,
                                finalTopicId, finalTopicName);
                    });
                }
            }
        }

        /**
         * The argument is the share JSON object that share() parses, not a bare URL; the mode is
         * set on the same posted runnable, just before sharing.
         */
        @JavascriptInterface
        public void shareDialog(String shareUrl) {
            if (pageFinished && progress == 100) {
                getHandler().post(() -> {
                    shareMode = 1;
                    share(shareUrl);
                });
            }
        }

        @JavascriptInterface
        public void shareDirectDialog(String shareUrl) {
            if (pageFinished && progress == 100) {
                // The install check runs on the bridge thread; without the app, a toast is shown
                // and nothing is shared.
                if (ThirdPartyLoginHelper.isWeixinInstalled(JSWebViewActivity.this)) {
                    shareMode = 2;
                    getHandler().post(() -> share(shareUrl));
                } else {
                    ToastUtils.showShort("请先安装微信");
                }
            }
        }

        @JavascriptInterface
        public void androidUnion(String unionId) {
            if (pageFinished && progress == 100) {
                int unionID;
                try {
                    // A non-integer id returns before any navigation, e.g. "12" opens family 12
                    // and "abc" does nothing.
                    unionID = Integer.parseInt(unionId);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
                HappyLog.logErrorTag("公会", "id : " + unionID);
                getHandler().post(() -> {
                    IntentNavigator.openFamilyDetail(JSWebViewActivity.this, unionID);
                });
            }
        }

        @JavascriptInterface
        public void UnDoCheck(String path) {
            if (pageFinished && progress == 100 && !TextUtils.isEmpty(path)) {
                getHandler().post(() -> {
                    try {
                        // The path is turned into an Intent by WebUrlActionUtil; a null Intent is
                        // ignored, and failures to build or start one are swallowed.
                        Intent intent = WebUrlActionUtil.buildIntent(JSWebViewActivity.this, path);
                        if (intent != null) {
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }
}
