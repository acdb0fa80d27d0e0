/*
 * Entry point for notification taps, built on Umeng's notification click activity. onCreate checks
 * whether any BaseActivity is open. On a cold start the intent is forwarded to WelcomeActivity.
 * When the app is running, push data is routed by routeByLoginState to the welcome, flash or main
 * screen according to WelcomeActivity's state. Without push data, a placeholder layout shows for
 * two seconds and then closes. Umeng messages arriving in onMessage are parsed for a "url" extra
 * and routed the same way.
 */
package ltd.zucp.happy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.helper.NotificationHelper;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenActivity extends UmengNotifyClickActivity {

    private static final String TAG = OpenActivity.class.getSimpleName();
    /**
     * onKeyDown returns this value for back. While it is true the press is consumed and the screen
     * stays; the delayed close sets it to false.
     */
    private boolean allowBack = true;
    /**
     * Captured in onCreate; true when at least one BaseActivity is already open.
     */
    private boolean isAppRunning;

    private void dispatchIntent(Intent intent) {
        if (!isAppRunning) {
            intent.setClass(this, WelcomeActivity.class);
            startActivity(intent);
            finish();
        } else {
            boolean hasPushData = intent.getBooleanExtra("hasPushData", false);
            if (hasPushData) {
                routeByLoginState(intent);
            } else {
                setContentView(R.layout.activity_push);
                // Keeps the placeholder up for 2000 ms, then closes it unless the activity is
                // already finishing.
                ThreadUtils.getMainHandler().postDelayed(() -> {
                    if (isFinishing()) return;
                        allowBack = false;
                        finish();
                }, 2000);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAppRunning = BaseActivity.activities.size() > 0;
        HappyLog.logErrorTag(TAG, "OpenActivity initView:" + isAppRunning);
        Intent i = NotificationHelper.resolvePushIntent(getIntent());
        boolean isPush = i.getBooleanExtra("hasPushData", false);
        // A cold start with push data goes straight to WelcomeActivity here; dispatchIntent does
        // the same for a cold start without push data.
        if (!isAppRunning && isPush) {
            i.setClass(this, WelcomeActivity.class);
            startActivity(i);
            finish();
            return;
        }
        dispatchIntent(i);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return allowBack;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        if (intent == null) {
            return;
        }
        // The "body" extra holds the Umeng message JSON. An empty body, invalid JSON or a message
        // without a url closes the activity.
        String umMessage = intent.getStringExtra("body");
        if (TextUtils.isEmpty(umMessage)) {
            finish();
            return;
        }
        HappyLog.logErrorTag("OpenActivity onMessage", umMessage);
        try {
            JSONObject jsonObject = new JSONObject(umMessage);
            final UMessage msg = new UMessage(jsonObject);
            Map<String, String> custom = msg.extra;
            if (custom.containsKey("url")) {
                String url = custom.get("url");
                // Adds the Umeng URL and the hasPushData marker that the other launch paths also
                // carry, then routes like a normal push.
                intent.putExtra("formUm", true);
                intent.putExtra("um_push_url", url);
                intent.putExtra("hasPushData", true);
                routeByLoginState(intent);
            } else {
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest launch.
        this.setIntent(intent);
    }

    /**
     * Tests WelcomeActivity's state in the order init, flash, main and starts the first match. If
     * none holds, nothing starts, but the activity finishes either way.
     */
    private void routeByLoginState(Intent intent) {
        if (WelcomeActivity.Companion.isInit()) {
            intent.setClass(this, WelcomeActivity.class);
            startActivity(intent);
        } else if (WelcomeActivity.Companion.isFlash()) {
            intent.setClass(this, FlashActivity.class);
            startActivity(intent);
        } else if (WelcomeActivity.Companion.isMain()) {
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }
}
