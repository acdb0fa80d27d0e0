// Stand-in for the unserved RongCloud push SDK (io.rong.push.core.PushUtils). No RongCloud push
// arrives here, so no vendor message content is read as one: the answer is always null.
package io.rong.push.core;

import io.rong.push.notification.PushNotificationMessage;

public class PushUtils {
    private PushUtils() {
    }

    public static PushNotificationMessage transformToPushMessage(String content) {
        return null;
    }
}
