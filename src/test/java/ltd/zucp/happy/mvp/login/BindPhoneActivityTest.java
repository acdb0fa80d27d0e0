/*
 * Tests BindPhoneActivity after a login whose user carries only id 7. A phone number is sent for a
 * code, and typing the code then sends the bind request. After that the user reports having a
 * phone, MainActivity starts and the screen finishes. Back instead shows a BindPhoneDialog and
 * leaves the screen open. setUp sets up state in a fixed order, ending with the activity, so the
 * activity sees the consent flag, the reset clicks and the login data from onCreate on.
 */
package ltd.zucp.happy.mvp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.activity.ButterKnifeClicks;
import ltd.zucp.happy.activity.MainActivity;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.response.LoginData;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.utils.PreferenceStore;

/** Job 8: after a login without a phone, bind one by SMS code; Back only asks to confirm leaving. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
    private LocalApiServer server;
    private BindPhoneActivity activity;

    @Before
    public void setUp() throws Exception {
        // The APP_YINSI_RULE flag is set true before the activity is built, as in the other login
        // screen tests.
        PreferenceStore.getInstance().putBoolean("APP_YINSI_RULE", true);
        // ButterKnifeClicks.reset() runs before each test's activity is built.
        ButterKnifeClicks.reset();
        server = new LocalApiServer().start();
        User user = new User();
        user.setUserId(7L);
        // LoginData gets token tk-2, this bare user and 0 as given. Nothing sets the phone flag
        // before the bind.
        UserManager.getInstance().setLoginData(new LoginData("tk-2", user, 0));
        activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // The guard calls logout only when someone is still logged in, then the server is shut
        // down.
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logout();
        server.shutdown();
    }

    @Test
    public void phoneAndCode_bindTheNumber_andOpenMain() throws Exception {
        ApiRoutes routes = ApiRoutes.on(server)
                .ok("api/UnLoginService/GetPhoneCode", "{}")
                .ok("api/userInfo/ThirdPartyLoginBindPhone", "{}");
        Application app = RuntimeEnvironment.getApplication();
        // Drains every intent started so far, including any from setUp, so the later read returns
        // only what this flow starts.
        while (shadowOf(app).getNextStartedActivity() != null) { }

        ((EditText) activity.findViewById(R.id.phone)).setText("13800138000");
        // The next-step click sends the phone to GetPhoneCode. Once that is answered, the input
        // block is gone and the code block is visible.
        activity.findViewById(R.id.btn_next_step).performClick();
        server.awaitCallbacks();
        assertTrue(routes.sent.get("api/UnLoginService/GetPhoneCode").contains("13800138000"));
        assertEquals(View.GONE, activity.findViewById(R.id.input_phone_ll).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.verification_phone_ll).getVisibility());

        ((EditText) activity.findViewById(R.id.code_view)).setText("654321");
        // No click follows typing the code: setting the text alone leads to the bind request, and
        // awaitCallbacks waits for its answer before the body is read.
        server.awaitCallbacks();
        String body = routes.sent.get("api/userInfo/ThirdPartyLoginBindPhone");
        // The bind body must carry both the code and the phone number, and it is also the failure
        // message.
        assertTrue(body, body.contains("654321") && body.contains("13800138000"));
        assertTrue(UserManager.getInstance().getUser().isHasPhone());
        // After the drain above, the next started activity must be MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void back_asksToConfirm_insteadOfLeaving() {
        // onBackPressed is called directly, and idling commits the dialog fragment so it shows up
        // in getFragments.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        boolean shown = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The |= keeps shown true once any attached fragment is a BindPhoneDialog.
            shown |= f instanceof BindPhoneDialog;
        }
        assertTrue(shown);
        assertFalse(activity.isFinishing());
    }
}
