// Stand-in for the unserved RongCloud IM SDK (io.rong.common.RLog): log lines go to android.util.Log.
package io.rong.common;

import android.util.Log;

public class RLog {
    private RLog() {
    }

    public static int e(String tag, String msg) {
        return Log.e(tag, String.valueOf(msg));
    }

    public static int e(String tag, String msg, Throwable tr) {
        return Log.e(tag, String.valueOf(msg), tr);
    }

    public static int i(String tag, String msg) {
        return Log.i(tag, String.valueOf(msg));
    }
}
