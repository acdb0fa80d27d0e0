/*
 * Static logging helpers on top of LogUtils that write only when BuildFlags.DEBUG is true. Each
 * method returns 1 when it logged and 0 when logging was off. The untagged variants use the tag
 * "HappyLog".
 */
package ltd.zucp.happy.log;

import com.blankj.utilcode.util.LogUtils;

import ltd.zucp.happy.BuildFlags;

public class HappyLog {
    public static boolean isEnabled() {
        return BuildFlags.DEBUG;
    }

    static {
        // Shifts LogUtils' reported call site by one stack frame, so direct calls to the ...Tag
        // methods show their caller instead of this class. logDebug and logError add one more
        // frame.
        LogUtils.getConfig().setStackOffset(1);
    }

    public static int logDebug(String message) {
        return logDebugTag("HappyLog", message);
    }

    public static int logDebugTag(String tag, String message) {
        if (!isEnabled()) {
            // When logging is disabled, the method returns 0 before the message reaches LogUtils.
            return 0;
        }

        LogUtils.dTag(tag, message);

        return 1;
    }

    public static int logError(String message) {
        return logErrorTag("HappyLog", message);
    }

    public static int logErrorTag(String tag, String message) {
        if (!isEnabled()) {
            return 0;
        }

        LogUtils.eTag(tag, message);

        return 1;
    }

    public static int logInfoTag(String tag, String message) {
        if (!isEnabled()) {
            return 0;
        }

        LogUtils.iTag(tag, message);

        return 1;
    }

    public static int logErrorTag(String tag, String message, Throwable throwable) {
        if (!isEnabled()) {
            return 0;
        }

        LogUtils.eTag(tag, message, throwable);

        return 1;
    }
}
