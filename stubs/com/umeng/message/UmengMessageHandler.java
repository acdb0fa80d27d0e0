// Stands in for the Umeng push SDK (com.umeng.message), which can't run here: the handler the
// app extends for arriving messages. Nothing arrives here, so it is never called.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void handleMessage(Context context, UMessage message) {
    }

    public Notification getNotification(Context context, UMessage message) {
        return null;
    }
}
