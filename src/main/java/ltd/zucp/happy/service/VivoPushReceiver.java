/*
 * Handles vivo push clicks and registration. A click is rebuilt as a RongCloud
 * PushNotificationMessage from its title, content and the "appData" and "rc" params; when "rc" is
 * present its JSON fields fill the message, which is forwarded to PushManager as a VIVO click.
 * Without "rc", or when building or forwarding throws, the click goes to the agoo vivo receiver
 * implementation instead. A new registration id is passed to the base class and then to that
 * implementation.
 */
package ltd.zucp.happy.service;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.model.UPSNotificationMessage;

import io.rong.push.PushManager;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.platform.vivo.VivoPushMessageReceiver;

import java.util.Map;

import ltd.zucp.happy.log.HappyLog;

import org.android.agoo.vivo.PushMessageReceiverImpl;
import org.json.JSONObject;

public class VivoPushReceiver extends VivoPushMessageReceiver {
    private static final String TAG_NAME = VivoPushReceiver.class.getSimpleName();

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        HappyLog.logErrorTag(TAG_NAME, "onNotificationMessageClicked is called. " + upsNotificationMessage.toString());
        try {
            PushNotificationMessage message = new PushNotificationMessage();
            message.setPushTitle(upsNotificationMessage.getTitle());
            message.setPushContent(upsNotificationMessage.getContent());
            message.setPushFlag("true");
            // A null params map makes the next line throw, and the inner catch sends the click to
            // the fallback.
            Map<String, String> map = upsNotificationMessage.getParams();
            try {
                message.setPushData(map.get("appData"));
                String rc = map.get("rc");
                if (rc != null) {
                    PushNotificationMessage.PushSourceType sourceType = PushNotificationMessage.PushSourceType.FROM_ADMIN;
                    JSONObject rcObj = new JSONObject(rc);
                    String tId = rcObj.optString("tId");
                    String sourceTypeString = rcObj.optString("sourceType");
                    String pushId = rcObj.optString("id");
                    String senderId = rcObj.optString("fromUserId");
                    String ct = rcObj.optString("conversationType");
                    String objectName = rcObj.optString("objectName");
                    // The conversation type falls back to 0 when "conversationType" is missing or
                    // not a number, such as "abc".
                    int value = 0;
                    if (!TextUtils.isEmpty(ct)) {
                        try {
                            value = Integer.parseInt(ct);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    message.setConversationType(RongPushClient.ConversationType.setValue(value));
                    if (!TextUtils.isEmpty(sourceTypeString)) {
                        // The source type is an index into PushSourceType: "1" selects its second
                        // constant. A missing value keeps FROM_ADMIN; a non-numeric or
                        // out-of-range value throws and sends the click to the fallback.
                        sourceType = PushNotificationMessage.PushSourceType.values()[Integer.parseInt(sourceTypeString)];
                    }
                    message.setToId(tId);
                    message.setSourceType(sourceType);
                    message.setPushId(pushId);
                    message.setObjectName(objectName);
                    // The sender's user id becomes the message's target id.
                    message.setTargetId(senderId);
                    // "ext" is copied only when present, as its JSON text.
                    if (rcObj.has("ext")) {
                        message.setExtra(rcObj.getJSONObject("ext").toString());
                    }
                    PushManager.getInstance().onNotificationMessageClicked(context, PushType.VIVO, message);
                    // Returning here keeps the fallback below from handling the same click again.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            new PushMessageReceiverImpl().onNotificationMessageClicked(context, upsNotificationMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        HappyLog.logErrorTag(TAG_NAME, "Vivo onReceiveRegId:" + regId);
        try {
            // The base handler runs first; if it throws, the second handler is skipped and the
            // exception printed.
            super.onReceiveRegId(context, regId);
            new PushMessageReceiverImpl().onReceiveRegId(context, regId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
