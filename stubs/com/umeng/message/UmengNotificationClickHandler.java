// Stands in for the Umeng push SDK (com.umeng.message), which can't run here: the handler the
// app extends for clicked notifications. No notifications arrive here, so it is never called.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void handleMessage(Context context, UMessage message) {
    }

    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
