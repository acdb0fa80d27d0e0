package ltd.zucp.happy.helper;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

/** Push-intent hand-over between the launch screens, the default notification channel, notification settings. */
public class NotificationHelper {

    private static final String DEFAULT_CHANNEL_ID = "ltd.zucp.happy_default";
    private static final String DEFAULT_CHANNEL_NAME = "default";

    /**
     * A new intent that carries the extras of the given one (the push data a screen passes on);
     * it is marked "hasPushData" when a push target (url or user) is among them.
     */
    public static Intent resolvePushIntent(Intent intent) {
        Intent resolved = new Intent();
        if (intent != null && intent.getExtras() != null) {
            resolved.putExtras(intent.getExtras());
        }
        if (resolved.hasExtra("um_push_url") || resolved.hasExtra("push_user_id")) {
            resolved.putExtra("hasPushData", true);
        }
        return resolved;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createDefaultChannel() {
        return new NotificationChannel(DEFAULT_CHANNEL_ID, DEFAULT_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void openNotificationSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
