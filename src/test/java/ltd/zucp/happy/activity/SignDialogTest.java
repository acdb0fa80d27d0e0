/*
 * Checks the daily sign-in offer on MainActivity against a LocalApiServer. The sign-in status is
 * answered as 1, and the routes give the current process (active id 5, step 1), one jackpot entry,
 * and a sign-in result. The test finds the SignDialog among Main's fragments and checks that the
 * jackpot request carried the active id. The first click on the commit button sends step 1 and
 * switches the button's label. The second click closes the dialog.
 */
package ltd.zucp.happy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.utils.PreferenceStore;

/** Job 12: daily sign-in — the main screen offers it when today is unsigned; signing sends today's step and shows the reward. */
@RunWith(RobolectricTestRunner.class)
public class SignDialogTest {
    private LocalApiServer server;

    @After
    public void tearDown() throws Exception {
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logout();
        server.shutdown();
    }

    @Test
    public void unsignedToday_signsIn_andShowsTheReward() throws Exception {
        server = new LocalApiServer().start();
        // Status 1 makes today unsigned, which is what makes the main screen offer the dialog.
        ApiRoutes routes = MainActivityTest.loggedIn(server, 1)
                .ok("api/active/CurrentProcess", "{\"active_id\":5,\"cate\":1,\"process\":1}")
                .ok("api/active/JackpotList", "{\"list\":[{\"_id\":\"a\",\"active_id\":5,\"name\":\"day 1\",\"jackpot\":"
                        + "{\"gold\":{\"count\":10,\"cover\":\"\",\"name\":\"gold\",\"source\":0,\"weight\":0},\"columnCount\":0}}]}")
                .ok("api/active/SignInProcess", "{\"remark\":\"+10 gold\"}");
        PreferenceStore.getInstance().putBoolean("YOUNGSTER_MODE", false);
        // Sets the tip's last-shown time to now, so the main screen starts as on a day the tip was
        // already shown.
        PreferenceStore.getInstance().putLong("YOUNGSTER_SHOW_TIME_KEY", System.currentTimeMillis());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.awaitCallbacks();

        SignDialog dialog = null;
        // Keeps the last SignDialog found; null means the dialog was not offered.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SignDialog) dialog = (SignDialog) f;
        }
        assertNotNull("an unsigned day offers the sign-in", dialog);
        // The active id 5 from CurrentProcess is passed on in the JackpotList request.
        assertTrue(routes.sent.get("api/active/JackpotList").contains("5"));
        Button commit = dialog.getView().findViewById(R.id.btn_commit);
        // The button carries its sign-in label before signing.
        assertEquals("立即签到", commit.getText().toString());

        commit.performClick();
        // Waits for the SignInProcess answer, after which the dialog shows the reward state.
        server.awaitCallbacks();
        // The process value 1 from CurrentProcess is the step sent when signing.
        assertTrue(routes.sent.get("api/active/SignInProcess").contains("\"process\":1"));
        // After a successful sign-in the same button carries its acknowledge label, and its next
        // click closes the dialog.
        assertEquals("我知道了", commit.getText().toString());
        commit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepts either a removal still in progress or one already done after the looper idles.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }
}
