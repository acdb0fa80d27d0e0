/*
 * Push receiver that reacts only to Huawei state results: code 907135003 shows a short toast
 * asking the user to upgrade HMS Core. Arrival and click callbacks do nothing and return false.
 */
package ltd.zucp.happy.service;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class HWPushReceiver extends PushMessageReceiver {

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        // The base handling runs before the toast check.
        super.onThirdPartyPushState(pushType, action, resultCode);
        if (pushType.equals(PushType.HUAWEI)) {
            if (resultCode == 907135003L) { //HMS Core 版本过低时提示升级
                ToastUtils.showShort("需要 HMS Core 应用升级到 3.0 以上");
            }
        }
    }

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }
}
