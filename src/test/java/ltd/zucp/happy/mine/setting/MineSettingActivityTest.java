/*
 * Walks the settings screen in one test. With the detail-list config call answering no data, the
 * fl_personSetting and fl_threeSetting rows stay hidden. Tapping the blacklist row starts the
 * blacklist screen. Tapping sign-out clears the logged-in state and starts the login screen.
 */
package ltd.zucp.happy.mine.setting;

import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import ltd.zucp.happy.R;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.mine.setting.blacklist.BlackListActivity;
import ltd.zucp.happy.mvp.login.new_login.NewLoginActivity;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 64, settings: optional rows hidden when the server names none, the blacklist opens, and signing out ends the session. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingActivityTest {
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        SignedInApp.signIn("{\"user_id\":7}");
        server = new LocalApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void optionalRowsHiddenBlacklistOpensAndSignOutEndsTheSession() throws Exception {
        // A reply with code 1 and null data gives the screen no optional rows to show, so both
        // rows must be GONE.
        route(server, "api/CommonService/GetDetailListConfig", "{\"code\":1,\"msg\":\"\",\"data\":null}");
        MineSettingActivity activity = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        settle();
        assertEquals(View.GONE, activity.findViewById(R.id.fl_personSetting).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_threeSetting).getVisibility());

        activity.findViewById(R.id.fl_blackListSetting).performClick();
        assertEquals(BlackListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Lets work queued by the blacklist click finish before sign-out is tapped.
        settle();

        activity.findViewById(R.id.fl_exitLogin).performClick();
        // Checked straight after the click with no settle, so the session must already be ended by
        // the click itself.
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(NewLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
