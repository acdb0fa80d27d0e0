// Stand-in for Umeng push's vivo channel receiver (org.android.agoo.vivo, not served here): the app
// hands vivo push events on to it. No push service runs here, so it does nothing.
package org.android.agoo.vivo;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;

public class PushMessageReceiverImpl {
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
