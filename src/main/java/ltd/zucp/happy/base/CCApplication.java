/*
 * Application entry point that runs startup only after the privacy agreement check passes, and
 * only once. In every process, initApp clears push notifications and pre-initializes analytics.
 * Outside the main process it stops there. In the main process it also stores the app context,
 * starts third-party SDKs, registers activity tracking, configures sharing platforms and an HTTP
 * response cache, and starts block monitoring in non-release builds. An ActivityTracker counts
 * started activities, so isForeground and the background notice to AnimationService follow the
 * app's visibility.
 */
package ltd.zucp.happy.base;

import android.app.Activity;
import android.app.Application;
import android.net.http.HttpResponseCache;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.Utils;
import com.github.moduth.blockcanary.BlockCanary;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import io.rong.push.RongPushClient;

import java.io.File;
import java.io.IOException;

import ltd.zucp.happy.BuildFlags;
import ltd.zucp.happy.helper.AccountGuard;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.service.AnimationService;
import ltd.zucp.happy.utils.AppInfoUtils;

public class CCApplication extends MultiDexApplication {

    /**
     * Recorded in both the constructor and onCreate.
     */
    private static CCApplication instance;
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped; it is updated only after
     * initApp registers the tracker.
     */
    private int activeCount;
    /**
     * Guards initApp so a second call returns at once.
     */
    private boolean initialized;

    public CCApplication() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // AndroidUtilCode starts from its manifest provider on a device; a host that starts no providers
        // (Robolectric) needs it here, before a request logs from a background thread.
        Utils.init(this);
        // When the check returns false, startup stops here; the initialized flag still lets a
        // later initApp call run once.
        if (!AccountGuard.requirePrivacyAgreement(null, null, false)) {
            return;
        }
        initApp();
    }

    /**
     * Returns the recorded instance when there is one; otherwise it builds an instance and runs
     * onCreate on it.
     */
    public static CCApplication getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new CCApplication();
        instance.onCreate();
        return instance;
    }

    public void initApp() {
        if (initialized) {
            return;
        }
        // The flag is set before any work, so a call that fails partway is not retried.
        initialized = true;
        // 清理所有push通知
        RongPushClient.clearAllNotifications(getInstance());
        RongPushClient.clearAllPushNotifications(getInstance());
        RongPushClient.clearAllPushServiceNotifications(getInstance());
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", AppInfoUtils.getChannel());
        // Non-main processes stop after the analytics pre-init.
        if (!AppInfoUtils.isMainProcess(this)) {
            return;
        }
        // Must come before initThirdPartySdks, which reads the stored context for crash reporting.
        AppInitializer.getInstance().setAppContext(getInstance());
        HappyLog.logErrorTag("CCApplication: 主进程", "初始化APP start = " + System.currentTimeMillis());
        // 初始化第三方SDK如bugly、各种分析等
        AppInitializer.getInstance().initThirdPartySdks(this);
        // 统计Activity切换等事件
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Loads the native library by this name; a missing library throws UnsatisfiedLinkError and
        // ends initApp here.
        System.loadLibrary("msaoaidsec");
        // 监听Activity的生命周期
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // 一些第三方库的参数设置
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider("ltd.zucp.happy.provider");
        PlatformConfig.setQQFileProvider("ltd.zucp.happy.provider");
        com.tencent.tauth.Tencent.setIsPermissionGranted(true);
        try {
            File httpCacheDir = new File(getCacheDir(), "http");
            // 256 * 1024 * 1024 = 268,435,456, which still fits in an int, so nothing overflows
            // before the value widens to long.
            long httpCacheSize = 256 * 1024 * 1024; // 256 MiB
            // Installs the default response cache for HttpURLConnection. On an IOException the
            // stack trace is printed and startup continues without the cache.
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
        AnimationService.init(this);
        if (!BuildFlags.RELEASE_MODE) {
            // debug包种开启卡顿监控
            BlockCanary.install(this, new BlockCanaryConfig()).start();
        }
        // Runs last, after every SDK above has been set up.
        onAfterInit();
        HappyLog.logErrorTag("CCApplication", "init finish = " + System.currentTimeMillis());
    }

    private void onAfterInit() {
    }

    /**
     * 统计处于启动状态的Activity数量
     */
    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Example: A starts (1), B starts (2), A stops (1), B stops (0), and only at 0 is the
            // background notice sent.
            activeCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            activeCount--;
            // Using <= rather than == still sends the notice if the count has gone below zero.
            if (activeCount <= 0) {
                //  全部activity进入后台
                AnimationService.getInstance().handleVisibility(true);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * True while at least one activity is started.
     */
    public boolean isForeground() {
        return activeCount > 0;
    }
}
