/*
 * Hosts an in-app web page whose URL comes in the "webViewUrl" intent extra. initView asks for
 * storage permission and applies the web settings, then loads the page only if the URL is not
 * empty. When the page asks for a file, the chrome client stores the WebView's callback and opens
 * an image chooser. onActivityResult passes the picked URIs back through handleFileChooserResult
 * and clears the callback. The back key steps back through web history before it leaves the
 * activity.
 */
package ltd.zucp.happy.mine;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import ltd.zucp.happy.R;

import java.util.List;

import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.utils.KeyboardResizeHelper;
import ltd.zucp.happy.utils.PermissionHelper;
import ltd.zucp.happy.view.FixWebView;
import ltd.zucp.happy.view.TitleView;

public class AbortWebActivity extends BaseActivity {
    @BindView(R.id.webView)
    FixWebView webView;
    @BindView(R.id.title)
    TitleView title;
    private ValueCallback<Uri> uploadMessage;
    /**
     * Holds the callback from onShowFileChooser while the user chooses a file. It is set to null
     * after a value is delivered to it.
     */
    private ValueCallback<Uri[]> uploadMessageLollipop;
    /**
     * Request code that links the chooser started in openImageChooser to onActivityResult.
     */
    private static final int FILECHOOSER_RESULTCODE = 10000;

    /**
     * Without storage permission, a toast is shown, the pending callback receives null and no
     * chooser opens.
     */
    private void openImageChooser() {
        // Checks only WRITE_EXTERNAL_STORAGE, while requestStoragePermission asks for the whole
        // storage group.
        boolean granted = PermissionHelper.INSTANCE.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (granted) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // The OPENABLE category limits results to URIs whose content can be opened as a
            // stream.
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILECHOOSER_RESULTCODE);
        } else {
            ToastUtils.showShort("请打开存储权限!");
            if (uploadMessageLollipop != null) {
                uploadMessageLollipop.onReceiveValue(null);
                uploadMessageLollipop = null;
            }
        }
    }

    private void initWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Uses cached resources even when they have expired, and goes to the network only when
        // nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
    }

    private void setupWebView(String url) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageLollipop = filePathCallback;
                openImageChooser();
                return true;
            }
        });

        webView.loadUrl(url);
        // The object is exposed to page scripts as the global named "appBridge".
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onJsCallback() {

            }
        }, "appBridge");
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.primary).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_abort_web;
    }

    void requestStoragePermission() {
        String appName = getString(R.string.app_name);
        PermissionHelper.INSTANCE.requestPermissions(getSupportFragmentManager(),
                appName + "想要访问您的存储文件权限",
                "为了您能正常使用图片编辑相关功能," + appName + "需要向您申请存储文件权限",
                new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {

                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The toast appears whenever any storage permission was refused, whether
                        // permanently or only this time.
                        if (!permissionsDeniedForever.isEmpty() || !permissionsDenied.isEmpty()) {
                            ToastUtils.showShort("请打开存储权限!");
                        }
                    }
                }, Manifest.permission_group.STORAGE);
    }

    @Override
    protected void initView() {
        fitsBar(title);
        // The permission prompt starts before the page loads, so the grant may already be in place
        // when a page asks for a file. openImageChooser still checks the permission at that
        // moment.
        requestStoragePermission();
        KeyboardResizeHelper.createFor(this).attachListener();
        String webViewUrl = getIntent().getStringExtra("webViewUrl");
        initWebSettings();
        loadPage(webViewUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // Ignores chooser results when no callback is waiting.
            if (null == uploadMessage && null == uploadMessageLollipop) return;
            // A cancelled result or a missing intent becomes null. This value is used only in the
            // single-URI branch below.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageLollipop != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first moves through the page history. Only when there is no history left does the
        // activity handle the key in the normal way.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    public void loadPage(String url) {
        // A null or empty URL leaves the WebView as it is and skips setupWebView, so no chrome
        // client or bridge is installed.
        if (!TextUtils.isEmpty(url)) {
            webView.setVisibility(View.VISIBLE);
            setupWebView(url);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        Uri[] results;
        // Repeats the checks from onActivityResult, so a call with another request code, or with
        // no pending callback, returns without doing anything.
        if (requestCode != FILECHOOSER_RESULTCODE || uploadMessageLollipop == null) {
            return;
        }
        if (resultCode == RESULT_OK && intent != null) {
            String filePath = intent.getDataString();
            ClipData clipData = intent.getClipData();
            // Multiple selections arrive as ClipData. For example, three picked images give an
            // array of three URIs.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            } else {
                results = null;
            }
            // A non-null data string replaces any ClipData array with a one-element array holding
            // that URI.
            if (filePath != null) {
                results = new Uri[]{Uri.parse(filePath)};
            }
        } else {
            // A cancel or a missing intent sends null, which tells the WebView that no file was
            // chosen.
            results = null;
        }
        uploadMessageLollipop.onReceiveValue(results);
        uploadMessageLollipop = null;
    }
}
