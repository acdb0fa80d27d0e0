/*
 * Decides whether to show the forced or suggested update screen. It uses a config cached in
 * DataCacheService when present and otherwise fetches one with ApiClient. check is the entry
 * point: a static state number gates repeat calls, and showUpdateIfNeeded opens the update screen
 * on the current or top activity. NetworkChangeReceiver calls check again after a reconnect once
 * started is set.
 */
package ltd.zucp.happy.dispatch;

import androidx.appcompat.app.AppCompatActivity;

import ltd.zucp.happy.activity.NeedUpdateActivity;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.UpdateConfigResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.service.DataCacheService;
import ltd.zucp.happy.utils.IntentNavigator;

public class AppUpdateManager {
    /**
     * Set by the first check call and read by NetworkChangeReceiver to decide whether to run check
     * again after a reconnect.
     */
    public static boolean started;
    private static int state; // 0初始值 1请求中 2对话框在前台 3前台未找到Activity
    /**
     * A forced update always shows. A suggested update shows only while NeedUpdateActivity is not
     * resumed. A null config shows nothing and leaves state as it was.
     */
    private static void showUpdateIfNeeded(UpdateConfigResponse.ConfigBean config) {
        boolean need = false;
        if (config != null && config.isNeedUpdate()) {
            need = true;
        } else if (config != null && config.isSuggestUpdate()) {
            need = !NeedUpdateActivity.isResumed;
        }
        if (need) {   // 已经判断是否需要更新
            state = 2;   // 2 对话框在前台
            AppCompatActivity top = BaseActivity.getCurrentActivity();
            if (top == null) top = BaseActivity.getTopActivity();
            if (top != null) {
                NeedUpdateActivity.isAlive = true;
                IntentNavigator.openUpdateRequired(top, config);
            } else {
                state = 3;
            }
        }
    }

    public static void check() {
        started = true;
        if (NeedUpdateActivity.isAlive) {
            return;
        }
        // Only state 0 gets past this point. The request's onFinish is the only place shown that
        // sets state back to 0.
        if (state != 0) {   // state 不是初始值   返回
            return;
        }
        state = 1;   // state=1 请求中
        // Looks up the cache under a fixed key and casts the stored value to ConfigBean; a null
        // result falls through to the network request.
        UpdateConfigResponse.ConfigBean cache = (UpdateConfigResponse.ConfigBean) DataCacheService.INSTANCE.get("ApplyAppUpdateConfig");
        if (cache != null) {
            HappyLog.logInfoTag("cache", "AppUpdateManager cache");
            showUpdateIfNeeded(cache);
        } else {    // 请求检查更新接口
            ApiClient.getApi().getUpdateConfig(new Empty()).enqueue(new HttpCallback2<UpdateConfigResponse>() {
                @Override
                protected void onFinish() {
                    state = 0;       // 请求结束，恢复初始值
                }

                @Override
                public void onData(UpdateConfigResponse data) {
                    showUpdateIfNeeded(data.getConfig());
                }
            });
        }
    }
}
