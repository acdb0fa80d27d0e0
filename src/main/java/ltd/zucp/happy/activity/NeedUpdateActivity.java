/*
 * Shows an update prompt with release notes, downloads the new APK through DownloadAppService and
 * installs it. On start it leaves the current chat room and reads the update config from the
 * "data" extra. It builds the APK's file path from an MD5 of the download URL, so an APK already
 * on disk switches the button straight to install. Download progress arrives as PositionEvent on
 * the main thread through EventBus, which is registered in onCreate and unregistered in onDestroy.
 * Installing goes through tryInstallApk; on Android O and later it first obtains the
 * install-unknown-apps permission and comes back through onActivityResult when the user is sent to
 * settings.
 */
package ltd.zucp.happy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.AppInitializer;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.response.UpdateConfigResponse;
import ltd.zucp.happy.event.PositionEvent;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.service.DownloadAppService;
import ltd.zucp.happy.utils.FileUtils;
import ltd.zucp.happy.utils.Md5Utils;
import ltd.zucp.happy.utils.PermissionHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NeedUpdateActivity extends BaseActivity {

    /**
     * Process-wide flags that can be read without an instance: isAlive is set in onCreate and
     * cleared in finish, and isResumed is set in onResume.
     */
    public static boolean isResumed;
    public static boolean isAlive;

    @BindView(R.id.tipsContent)
    TextView tipsContent;
    @BindView(R.id.cancelBtn)
    Button cancelBtn;
    @BindView(R.id.sureBtn)
    Button sureBtn;

    /**
     * Update settings taken from the launching intent: the release text, whether the update is
     * only suggested or forced, and the download URL returned by getJump.
     */
    private UpdateConfigResponse.ConfigBean configBean;
    private String apkName;
    /**
     * Stops a second download service from being started while one runs; a failed or finished
     * progress event clears it.
     */
    private boolean isDownloading = false;
    /**
     * Built in initView. The existence check on click and the retry after the settings round trip
     * both use this same path.
     */
    private File apkFile;

    /**
     * Does nothing if the file is missing. From Android N on, the file is shared through the app's
     * FileProvider authority with a read grant, because plain file URIs can't be handed to another
     * app there. Older versions use a file URI directly.
     */
    private void installApk(File apk) {
        if (apk.exists()) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(AppInitializer.getAppContext(), "ltd.zucp.happy.fileprovider", apk);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).statusBarColor(R.color.transparent).init();
    }

    @Override
    public void finish() {
        // Clearing isAlive here rather than in onDestroy marks the prompt as gone as soon as it
        // starts closing.
        super.finish();
        isAlive = false;
    }

    @Override
    protected void initView() {
        // Dims everything behind the prompt with a translucent black window background.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#b2000000")));
        }
        ChatRoomManager.getInstance().leaveRoom(ChatRoomManager.getInstance().getRoomId());
        configBean = getIntent().getParcelableExtra("data");
        // Without a config there is nothing to show or download, so the screen closes at once.
        if (configBean == null) {
            finish();
            return;
        }
        tipsContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tipsContent.setText(configBean.getUpdate_text());
        // Cancel appears only for suggested updates; for any other config the user has no dismiss
        // button.
        if (configBean.isSuggestUpdate()) {
            cancelBtn.setVisibility(View.VISIBLE);
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
        // Hashing the URL gives each release a stable file name: the same URL always maps to the
        // same <md5>.apk under the download directory, so an earlier finished download is found
        // and reused.
        apkName = Md5Utils.md5Hex(configBean.getJump());
        apkFile = new File(FileUtils.getDownDir(this) + "/apk/" + apkName + ".apk");
        if (apkFile.exists()) {
            sureBtn.setText("立即安装");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 matches the settings page opened from onDenied. On return the install
        // is retried, and the permission is checked again.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            tryInstallApk(apkFile);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subscribes to PositionEvent progress updates; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        isAlive = true;
        // Restores the config that onSaveInstanceState stored before a recreate.
        if (savedInstanceState != null) {
            configBean = savedInstanceState.getParcelable("configBean");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For a forced update the back key is consumed so the prompt can't be dismissed;
            // otherwise back behaves normally.
            if (configBean != null && configBean.isNeedUpdate()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(PositionEvent event) {
        // Progress is a percentage. A negative value means failure and clears isDownloading so the
        // next tap starts a new download. Values 0 to 99 show e.g. "下载中：42%". A value of 100 or
        // more means done and offers install.
        if (event.getProgress() < 0) {
            isDownloading = false;
            sureBtn.setText("下载失败，重新下载");
        } else if (event.getProgress() < 100) {
            sureBtn.setText(MessageFormat.format("下载中：{0}%", event.getProgress()));
        } else {
            isDownloading = false;
            sureBtn.setText("立即安装");
        }
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the config across activity recreation.
        outState.putParcelable("configBean", configBean);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.cancelBtn, R.id.sureBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                finish();
                break;
            case R.id.sureBtn:
                // Without a download URL there is nothing to fetch or install.
                if (configBean == null || TextUtils.isEmpty(configBean.getJump())) {
                    return;
                }
                // An APK already on disk is installed instead of being downloaded again.
                if (apkFile.exists()) {
                    tryInstallApk(apkFile);
                    return;
                }
                // Ignores repeated taps while a download is running.
                if (isDownloading) {
                    return;
                }
                isDownloading = true;
                Intent downloadIntent = new Intent(this, DownloadAppService.class);
                // Passes the service the URL and the same hashed name that apkFile was built from.
                downloadIntent.putExtra("dataPath", configBean.getJump());
                downloadIntent.putExtra("data", apkName);
                startService(downloadIntent);
                break;
            default:
                break;
        }
    }

    /**
     * On Android O and later, installing needs a per-app install permission. If it isn't held yet,
     * an explanation dialog asks for it, and a denial opens the unknown-sources settings page,
     * whose result returns in onActivityResult. Below O the install starts directly.
     */
    private void tryInstallApk(File apk) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getPackageManager().canRequestPackageInstalls()) {
                installApk(apk);
            } else {
                String appName = getString(R.string.app_name);
                PermissionHelper.INSTANCE.requestPermissions(getSupportFragmentManager(),
                        appName + "想要申请在线安装应用权限",
                        "为了您能正常升级应用到最新版本," + appName + "需要向您申请应用在线安装权限", new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> permissionsGranted) {
                                installApk(apk);
                            }

                            @Override
                            public void onDenied(List<String> permissionsDeniedForever,
                                                 List<String> permissionsDenied) {
                                // Only an ordinary denial opens the settings page; when the denied
                                // list is empty, nothing happens.
                                if (!permissionsDenied.isEmpty()) {
                                    Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivityForResult(intent, 1000);
                                }
                            }
                        }, "android.permission.REQUEST_INSTALL_PACKAGES");
            }
        } else {
            installApk(apk);
        }
    }
}
