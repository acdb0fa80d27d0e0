/*
 * Checks the set-password screen for a user without a password. submit fills both fields, taps
 * complete and waits. Three rejected attempts must send no reset request and keep the screen open:
 * one too short, one with letters only, and one mismatched pair. A valid password typed twice
 * alike must be sent with password_type 1, and the screen must then close.
 */
package ltd.zucp.happy.mine.setting.changepassword;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.request;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import ltd.zucp.happy.R;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 65, set a password: only 8+ characters mixing letters and digits, typed twice alike, are sent. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    private static final String RESET = "api/userInfo/ResetPassWord";

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        SignedInApp.signIn("{\"user_id\":7,\"has_password\":false}");
        server = new LocalApiServer().start();
        // Routed in setUp so any accepted attempt gets a success reply.
        route(server, RESET, ok("{}"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Sets both fields before tapping complete, so each call replaces what the previous attempt
     * typed.
     */
    private static void submit(ChangePasswordActivity activity, String first, String again) throws Exception {
        ((EditText) activity.findViewById(R.id.et_change_password_first)).setText(first);
        ((EditText) activity.findViewById(R.id.et_change_password_again)).setText(again);
        activity.findViewById(R.id.rtv_change_password_complete).performClick();
        settle();
    }

    @Test
    public void onlyAValidRepeatedPasswordIsSent() throws Exception {
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        settle();
        // abc123 fails on length (6 is below 8), abcdefgh has no digit, and abcd1234 and abcd1235
        // differ in their last character.
        submit(activity, "abc123", "abc123");
        submit(activity, "abcdefgh", "abcdefgh");
        submit(activity, "abcd1234", "abcd1235");
        // Checked only after all three, so none of them may have reached the server.
        assertNull(request(server, RESET));
        assertFalse(activity.isFinishing());

        // Eight characters mixing letters and digits, typed twice alike: the only accepted case.
        submit(activity, "abcd1234", "abcd1234");
        String body = request(server, RESET).getBody().readUtf8();
        assertTrue(body, body.contains("\"new_password\":\"abcd1234\"") && body.contains("\"password_type\":\"1\""));
        assertTrue(activity.isFinishing());
    }
}
