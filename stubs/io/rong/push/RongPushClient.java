// Stand-in for the unserved RongCloud push SDK (io.rong.push.RongPushClient). No push service runs
// here: the calls do nothing visible.
package io.rong.push;

import android.app.Activity;
import android.content.Context;

public class RongPushClient {

    /** The conversation kind a push names, by its number on the wire. */
    public enum ConversationType {
        NONE(0), PRIVATE(1), GROUP(3), CHATROOM(4), SYSTEM(6);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static ConversationType setValue(int value) {
            for (ConversationType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return NONE;
        }
    }

    private RongPushClient() {
    }

    public static void clearAllNotifications(Context context) {
    }

    public static void clearAllPushNotifications(Context context) {
    }

    public static void clearAllPushServiceNotifications(Context context) {
    }

    public static void resolveHWPushError(Activity activity, long errorCode) {
    }
}
