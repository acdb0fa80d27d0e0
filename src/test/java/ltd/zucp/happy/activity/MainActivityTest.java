/*
 * Checks MainActivity under Robolectric against a LocalApiServer whose routes answer the screen's
 * start-up calls. setUp logs a user in through loggedIn, which OpenActivityTest and SignDialogTest
 * also reuse. It turns youngsters mode off and zeroes the tip's last-shown time, so that by
 * default the anti-addiction tip is due. Tests build the activity, wait for server callbacks, and
 * then inspect fragments by their "position_N" tags, the checked radio tab, and the activities
 * queued on the shadow application. tearDown logs out only when still logged in, because the
 * code-100 test already ends logged out.
 */
package ltd.zucp.happy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.response.LoginData;
import ltd.zucp.happy.dialog.YoungerTipsDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.mine.MineFragment;
import ltd.zucp.happy.mine.setting.youngstersmode.YoungstersModeActivity;
import ltd.zucp.happy.mvp.login.new_login.NewLoginActivity;
import ltd.zucp.happy.room.RoomTabFragment2;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.utils.PreferenceStore;

/** Job 10: the main screen — rooms tab first, the anti-addiction tip once a day, the mine tab, Back to rooms; youngsters mode diverts; code 100 logs out. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private LocalApiServer server;
    /**
     * Package-private; routes.sent maps each API path to the request body the app sent, which the
     * tests read back.
     */
    ApiRoutes routes;

    /** Logs a user in the way the login screens leave UserManager, and answers the main screen's start-up calls. */
    public static ApiRoutes loggedIn(LocalApiServer server, int signStatus) {
        // Sets the privacy-consent flag before anything else, as each screen test in this package
        // does before launching a screen.
        PreferenceStore.getInstance().putBoolean("APP_YINSI_RULE", true);
        User user = new User();
        user.setUserId(7L);
        user.setDisplayId(10086L);
        user.setNickName("Ann");
        user.setHasPhone(true);
        ApiRoutes routes = ApiRoutes.on(server);
        // Goes through UserManager.onLogin with a token and user, so the app sees the same
        // logged-in state a real login leaves.
        UserManager.getInstance().onLogin(new LoginData("tk-3", user, 0));
        // signStatus is answered as the status of today's sign-in check; SignDialogTest passes 1
        // for an unsigned day, while this class passes 2.
        return routes
                .ok("api/CommonService/GetAppLoginConfig", "{}")
                .ok("api/active/TodaySignInStatus", "{\"status\":" + signStatus + "}");
    }

    @Before
    public void setUp() throws Exception {
        server = new LocalApiServer().start();
        routes = loggedIn(server, 2);
        // A zero last-shown time makes the tip due today; the first test then expects it shown and
        // the time updated to a positive value.
        PreferenceStore.getInstance().putBoolean("YOUNGSTER_MODE", false);
        PreferenceStore.getInstance().putLong("YOUNGSTER_SHOW_TIME_KEY", 0L);
    }

    @After
    public void tearDown() throws Exception {
        // Guarded because serverCode100_logsOutToTheLoginHub already leaves the user logged out.
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logout();
        server.shutdown();
    }

    /**
     * Returns the first fragment of the given type among this manager's own fragments, or null
     * when there is none.
     */
    private static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test
    public void opensOnRooms_thenMineTab_andBackReturnsToRooms() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the server's answers have reached the app's callbacks, so the tip and the
        // start-up calls can be checked.
        server.awaitCallbacks();
        FragmentManager fm = main.getSupportFragmentManager();
        // Tabs are tagged by index: position_2 holds rooms and position_4 holds mine.
        assertTrue(fm.findFragmentByTag("position_2") instanceof RoomTabFragment2);
        assertTrue("the anti-addiction tip shows once", find(fm, YoungerTipsDialog.class) != null);
        assertTrue(PreferenceStore.getInstance().getLong("YOUNGSTER_SHOW_TIME_KEY") > 0);
        assertTrue(routes.sent.containsKey("api/CommonService/GetAppLoginConfig"));

        ((RadioGroup) main.findViewById(R.id.mGroup)).check(R.id.tab_fifth);
        // Lets the fragment transaction triggered by the tab change commit before hidden states
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment mine = fm.findFragmentByTag("position_4");
        assertTrue(mine instanceof MineFragment);
        assertFalse(mine.isHidden());
        assertTrue(fm.findFragmentByTag("position_2").isHidden());
        assertEquals("Ann", ((TextView) main.findViewById(R.id.mine_user_name)).getText().toString());
        // The mine tab shows the display id, 10086, with an "ID:" prefix, not the user id 7.
        assertEquals("ID:10086", ((TextView) main.findViewById(R.id.mine_user_id)).getText().toString());

        // On the mine tab, Back is consumed (returns true) and switches to the rooms tab instead
        // of leaving the screen.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.tab_third, ((RadioGroup) main.findViewById(R.id.mGroup)).getCheckedRadioButtonId());
        assertFalse(fm.findFragmentByTag("position_2").isHidden());
    }

    @Test
    public void youngstersModeOn_opensItsScreen_withoutTheTip() throws Exception {
        PreferenceStore.getInstance().putBoolean("YOUNGSTER_MODE", true);
        Application app = RuntimeEnvironment.getApplication();
        // Drains starts left over from earlier so the next read sees only what this launch
        // started.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.awaitCallbacks();
        assertEquals(YoungstersModeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(find(main.getSupportFragmentManager(), YoungerTipsDialog.class));
        // Puts the flag back off so later launches in this process are not diverted.
        PreferenceStore.getInstance().putBoolean("YOUNGSTER_MODE", false);
    }

    @Test
    public void serverCode100_logsOutToTheLoginHub() throws Exception {
        // The sign-in status call now returns code 100, the error path that must log the user out.
        routes.answer("api/active/TodaySignInStatus", 100, "expired", "null");
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) { }
        Robolectric.buildActivity(MainActivity.class).setup();
        server.awaitCallbacks();

        assertFalse(UserManager.getInstance().isLoggedIn());
        boolean toLogin = false;
        // Drains every started activity and sets toLogin if any of them is NewLoginActivity, so
        // the order of starts does not matter.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            toLogin |= NewLoginActivity.class.getName().equals(i.getComponent().getClassName());
        }
        assertTrue(toLogin);
    }
}
