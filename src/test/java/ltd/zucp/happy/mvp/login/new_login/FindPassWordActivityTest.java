/*
 * Covers FindPassWordActivity against canned answers. The main path sends the phone for a code and
 * enables btnChange only once both password fields hold 8 characters. Its reset body carries the
 * code and phone, and the screen then finishes. An error answer to the reset keeps the screen
 * open. An error answer to the code request leaves btnGetCode enabled. Each test registers its own
 * routes before building the activity, and tearDown shuts the server down.
 */
package ltd.zucp.happy.mvp.login.new_login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.utils.PreferenceStore;

/** Job 7: recover a forgotten password — code to the phone, then the new password, then the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class FindPassWordActivityTest {
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        PreferenceStore.getInstance().putBoolean("APP_YINSI_RULE", true);
        server = new LocalApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * setText fires the field's text watchers just as typing would, so the button states update
     * after each call.
     */
    private static void type(FindPassWordActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void codeThenNewPassword_resetsAndCloses() throws Exception {
        ApiRoutes routes = ApiRoutes.on(server)
                .ok("api/UnLoginService/GetPhoneCode", "{}")
                .ok("api/UnLoginService/FindPassword", "{}");
        FindPassWordActivity activity = Robolectric.buildActivity(FindPassWordActivity.class).setup().get();

        type(activity, R.id.inputPhoneEd, "13800138000");
        activity.findViewById(R.id.btnGetCode).performClick();
        server.awaitCallbacks();
        assertTrue(routes.sent.get("api/UnLoginService/GetPhoneCode").contains("13800138000"));

        type(activity, R.id.inputCodeEd, "123456");
        type(activity, R.id.inputPasswordEd, "abc1234");
        type(activity, R.id.inputPasswordEd2, "abc1234");
        // "abc1234" is 7 characters, one short of 8, and both fields match, so length alone keeps
        // the button off.
        assertFalse("fewer than 8 characters", activity.findViewById(R.id.btnChange).isEnabled());
        // Both fields change to the 8-character "abc12345", and with phone and code already filled
        // the button turns on.
        type(activity, R.id.inputPasswordEd, "abc12345");
        type(activity, R.id.inputPasswordEd2, "abc12345");
        assertTrue(activity.findViewById(R.id.btnChange).isEnabled());

        activity.findViewById(R.id.btnChange).performClick();
        server.awaitCallbacks();
        String body = routes.sent.get("api/UnLoginService/FindPassword");
        // Only the code and phone are checked in the body, not the new password.
        assertTrue(body, body.contains("123456") && body.contains("13800138000"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedReset_keepsTheScreenOpen() throws Exception {
        // Only the reset is answered, with error code 1003, message "bad code" and a null data
        // payload. This test fills the form and resets without asking for a code.
        ApiRoutes.on(server).answer("api/UnLoginService/FindPassword", 1003, "bad code", "null");
        FindPassWordActivity activity = Robolectric.buildActivity(FindPassWordActivity.class).setup().get();
        type(activity, R.id.inputPhoneEd, "13800138000");
        type(activity, R.id.inputCodeEd, "123456");
        type(activity, R.id.inputPasswordEd, "abc12345");
        type(activity, R.id.inputPasswordEd2, "abc12345");
        activity.findViewById(R.id.btnChange).performClick();
        server.awaitCallbacks();
        // Idling after the answer lets posted UI work run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void failedCodeSend_getCodeStaysOnForARetry() throws Exception {
        // The code request is answered with error 1003 and message "busy".
        ApiRoutes.on(server).answer("api/UnLoginService/GetPhoneCode", 1003, "busy", "null");
        FindPassWordActivity activity = Robolectric.buildActivity(FindPassWordActivity.class).setup().get();
        type(activity, R.id.inputPhoneEd, "13800138000");
        activity.findViewById(R.id.btnGetCode).performClick();
        server.awaitCallbacks();

        // Filling the code field after the failed send shows that this input does not turn the
        // get-code button off.
        type(activity, R.id.inputCodeEd, "123456");
        assertTrue(activity.findViewById(R.id.btnGetCode).isEnabled());
    }
}
