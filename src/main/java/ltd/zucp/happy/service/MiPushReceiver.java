/*
 * Receives Xiaomi push callbacks through RongCloud's Mi receiver. Arrivals go to the base class
 * and are logged. A click whose content converts to a PushNotificationMessage is forwarded to
 * PushManager as a XIAOMI click; otherwise OpenActivity is started in a new task when the app is
 * not in the foreground.
 */
package ltd.zucp.happy.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushMessage;

import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.core.PushUtils;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.platform.mi.MiMessageReceiver;

import ltd.zucp.happy.activity.OpenActivity;
import ltd.zucp.happy.base.CCApplication;

public class MiPushReceiver extends MiMessageReceiver {

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        Log.e("MiPushReceiver", "MiPushReceiver Arrived---->" + message.getContent());//小米通知
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.e("MiPushReceiver", "onNotificationMessageClicked is called. " + message.toString());
        // A null result selects the fallback of just opening the app.
        PushNotificationMessage pushNotificationMessage = PushUtils.transformToPushMessage(message.getContent());
        if (pushNotificationMessage != null) {
            PushManager.getInstance().onNotificationMessageClicked(context, PushType.XIAOMI, pushNotificationMessage);
        } else {
            try {
                // When the app is already in the foreground nothing is opened; exceptions from the
                // check or the launch are printed.
                if (!CCApplication.getInstance().isForeground()) {
                    Intent i = new Intent(context, OpenActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.e("MiPushReceiver", "MiPushReceiver Arrived---->" + message.getContent());
    }
}
