/*
 * Drives the phone password-reset screen under Robolectric against a local API server. The tests
 * type into its fields and click its buttons, then check either the JSON body the server received
 * or whether the get-code button is enabled. Each test sets the APP_YINSI_RULE preference and
 * starts its own server before building the activity, so both are in place when the activity is
 * created. tearDown shuts that server down after every test.
 */
package ltd.zucp.happy.mvp.login.new_login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.utils.PreferenceStore;

/** The phone password-reset screen: its submit sends the phone, the code and the new password. */
@RunWith(RobolectricTestRunner.class)
public class PhoneRegisterActivityTest {
    private LocalApiServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void submit_sendsPhoneCodeAndPassword() throws Exception {
        PreferenceStore.getInstance().putBoolean("APP_YINSI_RULE", true);
        server = new LocalApiServer().start();
        // Only FindPassword gets a canned "{}" reply here, and routes.sent keeps each request body
        // by path, which is what the assertion reads.
        ApiRoutes routes = ApiRoutes.on(server).ok("api/UnLoginService/FindPassword", "{}");
        PhoneRegisterActivity activity = Robolectric.buildActivity(PhoneRegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.inputPhoneEd)).setText("13800138000");
        ((EditText) activity.findViewById(R.id.inputCodeEd)).setText("123456");
        ((EditText) activity.findViewById(R.id.inputPasswordEd2)).setText("abc12345");

        activity.findViewById(R.id.btnChange).performClick();
        // Waits for the server's callbacks so the request has been recorded before its body is
        // looked up.
        server.awaitCallbacks();
        String body = routes.sent.get("api/UnLoginService/FindPassword");
        // Matches JSON fragments by substring, so the order of fields in the body does not matter.
        // Passing body as the message prints what was actually sent when the check fails.
        assertTrue(body, body != null && body.contains("\"phone\":\"13800138000\"") && body.contains("\"code\":\"123456\"")
                && body.contains("\"password\":\"abc12345\""));
    }

    @Test
    public void codeSent_getCodeStaysOffWhileTheCodeIsTyped() throws Exception {
        PreferenceStore.getInstance().putBoolean("APP_YINSI_RULE", true);
        server = new LocalApiServer().start();
        ApiRoutes.on(server).ok("api/UnLoginService/GetPhoneCode", "{}");
        PhoneRegisterActivity activity = Robolectric.buildActivity(PhoneRegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.inputPhoneEd)).setText("13800138000");
        // Asks for a code first so the screen is in its code-sent state. Typing the code
        // afterwards must then leave the get-code button off.
        activity.findViewById(R.id.btnGetCode).performClick();
        server.awaitCallbacks();

        ((EditText) activity.findViewById(R.id.inputCodeEd)).setText("123456");
        assertFalse(activity.findViewById(R.id.btnGetCode).isEnabled());
    }

    @Test
    public void clearingThePhone_turnsGetCodeOff() throws Exception {
        PreferenceStore.getInstance().putBoolean("APP_YINSI_RULE", true);
        server = new LocalApiServer().start();
        PhoneRegisterActivity activity = Robolectric.buildActivity(PhoneRegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.inputPhoneEd)).setText("13800138000");
        // With a phone typed the button is expected on. Emptying the field must switch it off
        // again, and this is checked with no server reply involved.
        assertTrue(activity.findViewById(R.id.btnGetCode).isEnabled());
        ((EditText) activity.findViewById(R.id.inputPhoneEd)).setText("");
        assertFalse(activity.findViewById(R.id.btnGetCode).isEnabled());
    }
}
