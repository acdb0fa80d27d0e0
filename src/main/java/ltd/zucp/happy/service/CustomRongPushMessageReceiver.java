/*
 * Handles RongCloud push callbacks. Arrival is only logged and returns false. A click on a VIVO
 * push whose extra JSON holds a "url" opens OpenActivity with that url and returns true; every
 * other click returns false. Huawei state codes 1, 2 and 6 are passed to
 * RongPushClient.resolveHWPushError together with the current activity.
 */
package ltd.zucp.happy.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import ltd.zucp.happy.activity.OpenActivity;
import ltd.zucp.happy.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomRongPushMessageReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType type,
                                                PushNotificationMessage pushNotificationMessage) {
        Log.e("xxxx", type + ",," + "NAME--->" + pushNotificationMessage.getSenderName() + "," + "IMAGE--->" + "" + "," + "ID===>" + pushNotificationMessage.getSenderId() + "+content-->" + pushNotificationMessage.getPushContent());
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Log.e("xxxx", pushType + ",," + "NAME--->" + pushNotificationMessage.getSenderName() + "," + "IMAGE--->" + "" + "," + "ID===>" + pushNotificationMessage.getSenderId() + "+content-->" + pushNotificationMessage.getPushContent());

        // Only VIVO clicks are routed; any other push type, an empty extra or an extra without
        // "url" ends in the final return false.
        if (pushType.equals(PushType.VIVO)) {
            String extra = pushNotificationMessage.getExtra();
            if (!TextUtils.isEmpty(extra)) {
                try {
                    JSONObject jsonObject = new JSONObject(extra);
                    if (jsonObject.has("url")) {
                        Intent intent = new Intent(context, OpenActivity.class);
                        // OpenActivity receives the url under "um_push_url" plus two boolean
                        // markers telling it the launch came from a push carrying data.
                        intent.putExtra("formUm", true);
                        intent.putExtra("hasPushData", true);
                        intent.putExtra("um_push_url", jsonObject.getString("url"));
                        // Launching from the top activity keeps the screen in the app's existing
                        // task; if no activity is open or the launch throws, control falls through
                        // to the context launch below.
                        if (BaseActivity.activities.size() > 0 && BaseActivity.getTopActivity() != null) {
                            try {
                                BaseActivity.getTopActivity().startActivity(intent);
                                return true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Starting an activity from a non-activity context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return true;
                    }
                } catch (JSONException e) {
                    // Unparsable extra JSON is printed and the click returns false.
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        // The base handling runs before the Huawei check.
        super.onThirdPartyPushState(pushType, action, resultCode);
        if (PushType.HUAWEI.equals(pushType)) {
            // 华为推送返回这些错误码时交给融云处理
            if (resultCode == 1L
                    || resultCode == 2L
                    || resultCode == 6L) {
                // Resolving the error needs an activity; when none is current the code is dropped
                // without action.
                AppCompatActivity activity = BaseActivity.getCurrentActivity();
                if(activity != null){
                    RongPushClient.resolveHWPushError(activity,resultCode);
                }
            }
        }
    }
}
