// Stand-in for the unserved RongCloud push SDK (io.rong.push.PushManager). No push service runs here:
// a click handed to it does nothing visible.
package io.rong.push;

import android.content.Context;

import io.rong.push.notification.PushNotificationMessage;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void onNotificationMessageClicked(Context context, PushType type, PushNotificationMessage message) {
    }
}
