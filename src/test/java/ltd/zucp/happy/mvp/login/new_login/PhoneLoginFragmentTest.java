/*
 * Tests phone-and-SMS login in PhoneLoginActivity. requestCode checks that an unticked consent box
 * blocks the code request, then ticks it, requests a code and expects the code input to appear.
 * Typing a code then sends LoginOrRegisterByPhone. A success answer logs in with token tk-1,
 * starts MainActivity and finishes the screen. An error answer empties the code field, starts
 * nothing and logs nobody in. setUp answers GetPhoneCode for every test, and each test adds its
 * LoginOrRegisterByPhone answer before requesting a code.
 */
package ltd.zucp.happy.mvp.login.new_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.activity.MainActivity;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.utils.PreferenceStore;

/** Job 5: log in by phone and SMS code (PhoneLoginActivity hosting PhoneLoginFragment) against the local server. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginFragmentTest {
    /**
     * Shared login answer with token tk-1 and user 7 with has_phone true.
     * PassWordLoginActivityTest appends is_cancel by replacing the final "}}", so the string must
     * keep ending with it.
     */
    static final String LOGIN = "{\"token\":\"tk-1\",\"user\":{\"user_id\":7,\"nick_name\":\"a\",\"has_phone\":true}}";
    private Application app;
    private LocalApiServer server;
    private ApiRoutes routes;
    private PhoneLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PreferenceStore.getInstance().putBoolean("APP_YINSI_RULE", true);
        // Logs out any user left by an earlier test before the activity is built.
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logout();
        server = new LocalApiServer().start();
        routes = ApiRoutes.on(server).ok("api/UnLoginService/GetPhoneCode", "{}");
        activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // An extra idle runs main-thread work posted during setup before views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Drains intents started so far so the tests see only the ones their steps start.
        while (shadowOf(app).getNextStartedActivity() != null) { }
    }

    @After
    public void tearDown() throws Exception {
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logout();
        server.shutdown();
    }

    /**
     * Shared first half of both tests: it proves the consent gate, then gets a code for
     * 13800138000 and leaves the code field visible.
     */
    private void requestCode() throws Exception {
        ((EditText) activity.findViewById(R.id.inputPhoneEd)).setText("13800138000");
        activity.findViewById(R.id.btnLoginOrGetCode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // At this point the click has run with consent unticked.
        assertFalse("consent not ticked: no code is asked for", routes.sent.containsKey("api/UnLoginService/GetPhoneCode"));
        activity.findViewById(R.id.ruleCheckBtn).performClick();
        activity.findViewById(R.id.btnLoginOrGetCode).performClick();
        // The second click, with consent ticked, sends GetPhoneCode, and awaitCallbacks waits for
        // its answer.
        server.awaitCallbacks();
        assertTrue(routes.sent.get("api/UnLoginService/GetPhoneCode").contains("13800138000"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.codeInputLl).getVisibility());
    }

    @Test
    public void codeLogin_reachesMain_loggedIn() throws Exception {
        // Added to the routes from setUp before the code is requested.
        routes.ok("api/UnLoginService/LoginOrRegisterByPhone", LOGIN);
        requestCode();
        ((EditText) activity.findViewById(R.id.inputCodeEd)).setText("123456");
        // No click follows the code: setting the text alone leads to the login request, whose
        // answer awaitCallbacks waits for.
        server.awaitCallbacks();

        String body = routes.sent.get("api/UnLoginService/LoginOrRegisterByPhone");
        assertTrue(body, body.contains("123456") && body.contains("13800138000"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserManager.getInstance().isLoggedIn());
        // The stored token is the one from LOGIN.
        assertEquals("tk-1", UserManager.getInstance().getToken());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongCode_clearsTheField_andStays() throws Exception {
        // The login is answered with error 1003 and a null data payload.
        routes.answer("api/UnLoginService/LoginOrRegisterByPhone", 1003, "bad code", "null");
        requestCode();
        ((EditText) activity.findViewById(R.id.inputCodeEd)).setText("000000");
        // The wrong code alone sends the login, and the error answer is handled before the checks.
        server.awaitCallbacks();

        // After the error the code field is empty again, so a new code can be typed.
        assertEquals("", ((EditText) activity.findViewById(R.id.inputCodeEd)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }
}
