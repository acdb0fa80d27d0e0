/*
 * Stand-in for Tencent Bugly's crash reporting (served, but it reports to its own servers, which can't be
 * reached from here): a plain stand-in that sends nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void setAppVersion(Context context, String version) {
    }

    public static void setUserId(String id) {
    }
}
