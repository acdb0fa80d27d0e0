/*
 * Sets up app-wide third-party services and holds the application Context for code that has no
 * Activity at hand. A static block registers white classic header and footer factories for
 * SmartRefreshLayout as soon as the class loads. The application calls setAppContext before
 * initThirdPartySdks, because crash reporting there reads the stored appContext. initOnce guards
 * the analytics and push setup behind a flag, so repeat calls do nothing after the first.
 * Idle-time file cleanup is queued on the calling thread's message queue and then moved to a
 * worker pool.
 */
package ltd.zucp.happy.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import ltd.zucp.happy.BuildFlags;
import ltd.zucp.happy.dispatch.NetworkChangeReceiver;
import ltd.zucp.happy.helper.PushManager2;
import ltd.zucp.happy.utils.AppInfoUtils;
import ltd.zucp.happy.utils.FileUtils;
import ltd.zucp.happy.utils.ThreadUtils;

public class AppInitializer {

    /**
     * Set only by initOnce; calling initUmeng directly does not check or set it.
     */
    private boolean initialized = false;

    /**
     * Eager singleton, created when the class loads, which also runs the static refresh-layout
     * setup below.
     */
    private static final AppInitializer instance = new AppInitializer();

    /**
     * Static, and holds only an application Context, so no Activity is kept reachable through it.
     */
    private static Context appContext;

    private AppInitializer() {
    }

    /**
     * Falls back to the application singleton while setAppContext has not run, for example in a
     * non-main process, where CCApplication.initApp returns before storing the context.
     */
    public static Context getAppContext() {
        return appContext != null
                ? appContext
                : CCApplication.getInstance().getApplicationContext();
    }

    public static AppInitializer getInstance() {
        return instance;
    }

    /**
     * Stores the application Context derived from the argument, so passing an Activity does not
     * keep that Activity alive.
     */
    public void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public void onIdle() {
    }

    static {
        // Runs once at class load, so refresh layouts created after that get a white
        // ClassicsHeader and ClassicsFooter by default.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public com.scwang.smart.refresh.layout.api.RefreshHeader createRefreshHeader(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                ClassicsHeader header = new ClassicsHeader(context);
                header.setPrimaryColor(Color.WHITE);
                return header;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public com.scwang.smart.refresh.layout.api.RefreshFooter createRefreshFooter(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setPrimaryColor(Color.WHITE);
                return footer;
            }
        });
    }

    /**
     * Steps run in order inside one try: network receiver, crash reporting, idle cleanup, then the
     * map SDK. Any exception is logged and the rest is skipped, so a failure in crash reporting
     * setup also leaves the map SDK uninitialized.
     */
    public void initThirdPartySdks(Context context) {
        try {
            NetworkChangeReceiver.register(context);
            // Release builds report under one app id and other builds under another; the third
            // argument below turns on the SDK's debug output only outside release mode.
            String bugly = BuildFlags.RELEASE_MODE ? "YOUR_BUGLY_RELEASE_APP_ID" : "YOUR_BUGLY_DEBUG_APP_ID";
            CrashReport.initCrashReport(appContext, bugly, !BuildFlags.RELEASE_MODE);
            // The version tag joins name and code with an underscore, e.g. name "1.2.0" and code
            // 120 give "1.2.0_120".
            CrashReport.setAppVersion(context, AppInfoUtils.getVersionName(context) + "_" + AppInfoUtils.getVersionCode(context));
            // 空闲的时候回调一些事情
            Looper.myQueue().addIdleHandler(() -> {
                // Runs on the thread whose queue got the handler. Returning false removes the
                // handler, so the hook and the cleanup happen on the first idle moment only.
                onIdle();
                // 清理文件工作可丢到线程池中处理
                ThreadUtils.execute(() -> {
                    FileUtils.clearVcaches(context);
                    FileUtils.clearVeditDir();
                    FileUtils.clearAvatars();
                    FileUtils.clearTempDir();
                });
                // 只执行一次
                return false;
            });
            // map
            SDKInitializer.initialize(context);
            // BD09LL makes the map SDK use Baidu latitude/longitude coordinates, so positions
            // handed to the map must be in that system.
            SDKInitializer.setCoordType(CoordType.BD09LL);
        } catch (Exception e) {
            // Only the exception message is logged, not the stack trace.
            Log.e("happy", "init sdk failed:" + e.getMessage());
        }
    }

    /**
     * Delegates to BaseActivity.finishAll, which does nothing when called off the main thread.
     */
    public void finishActivities() {
        BaseActivity.finishAll();
    }

    public void initUmeng() {
        // Analytics is fully initialized with the channel from AppInfoUtils before push
        // registration, so the push step runs against a configured SDK.
        UMConfigure.init(appContext, "YOUR_UMENG_APP_KEY", AppInfoUtils.getChannel(), 1, "YOUR_UMENG_MESSAGE_SECRET");
        UMConfigure.setLogEnabled(false);
        PushManager2.getInstance().registerPush();
    }

    /**
     * The flag is set before initUmeng runs, so a second call returns at once even if the first
     * one threw.
     */
    public void initOnce() {
        if (initialized) {
            return;
        }
        initialized = true;
        initUmeng();
    }
}
