/*
 * Reads the app's own package data and manifest meta-data, the running process list, secure
 * settings and a stored preference, and turns lookup failures into fixed defaults instead of
 * exceptions or nulls. getChannel and isAppInstalled use the application instance rather than a
 * passed-in context.
 */
package ltd.zucp.happy.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;

import ltd.zucp.happy.base.CCApplication;

/** Facts about the installed app and device: version, channel, process, ids, other installed apps. */
public class AppInfoUtils {

    private static final String DEFAULT_CHANNEL = "official";

    /**
     * Null when the app's own package cannot be found; both version getters turn that into a
     * default.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // The int version code as text, e.g. 42 becomes "42", or "0" when package info is missing.
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    /** The distribution channel: the manifest's UMENG_CHANNEL meta-data, else "official". */
    public static String getChannel() {
        // Uses the application instance, so it can be called without a context.
        Context context = CCApplication.getInstance();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String channel = metaData == null ? null : metaData.getString("UMENG_CHANNEL");
            return TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return DEFAULT_CHANNEL;
        }
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        // If the process list can't be read, the call counts as the main process.
        if (processes == null || processes.isEmpty()) {
            return true;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                // The main process is the one named exactly as the package; e.g. a process named
                // "ltd.zucp.happy:push" gives false.
                return context.getPackageName().equals(process.processName);
            }
        }
        // A pid not found in the list also counts as the main process.
        return true;
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing ANDROID_ID becomes an empty string, never null.
        return id == null ? "" : id;
    }

    public static String getUniqueId(Context context) {
        // Same value as getDeviceId.
        return getDeviceId(context);
    }

    /** Authorized once the user has agreed to the privacy terms. */
    public static boolean isAuthorized(Context context) {
        // The context argument is unused; the answer is the stored boolean under "APP_YINSI_RULE".
        return PreferenceStore.getInstance().getBoolean("APP_YINSI_RULE");
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            CCApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
