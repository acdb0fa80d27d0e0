/*
 * Checks that the room turnover page sends no total request until both a start and an end time
 * have been confirmed, and that it then posts the room id with both times and shows the result
 * dialog. A local API server with a canned count reply is started before each test and shut down
 * after it. The test drives the page by clicking its views and idling the main looper.
 * confirmPicker and find locate the picker's confirm button by its text inside the newest dialog.
 */
package ltd.zucp.happy.chatroom;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.chatroom.dialog.TurnoverResultDialog;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

/** Job 32: a room's turnover is asked for only once both times are picked, and the server's total is shown. */
@RunWith(RobolectricTestRunner.class)
public class TurnoverActivityTest {
    /**
     * Passed in as the "id" extra, and expected back as "rid" in the request body.
     */
    private static final long RID = 32500;
    private LocalApiServer server;
    private ApiRoutes routes;

    @Before
    public void signIn() throws Exception {
        server = new LocalApiServer().start();
        // routes.sent maps a path to the body posted there, so a missing entry means that path was
        // never called.
        routes = ApiRoutes.on(server).ok("api/account/RoomBillTotalCount", "{\"count\":1234}");
        SignedInApp.signIn("{\"user_id\":32001}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Taps the picker's confirm text ("确定") in the latest dialog. */
    private static void confirmPicker() {
        // Searches the decor view of the most recent dialog, so it has to run right after a picker
        // opens. If the text is not found, find returns null and the click on the next line
        // throws.
        View confirm = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        confirm.performClick();
        // Lets the work posted by the click run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first TextView (which includes Buttons) whose text
     * equals the given string, or null if none does. contentEquals compares against the
     * CharSequence, so styled text still matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void turnover_isAskedForThePickedPeriod() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TurnoverActivity.class).putExtra("id", RID);
        TurnoverActivity activity = Robolectric.buildActivity(TurnoverActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Picks the page by type among the activity's fragments, and the last match wins. If
        // nothing matches, page stays null and getView fails.
        Fragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentTurnover) page = f;
        }
        View view = page.getView();

        // Commits with no times picked. awaitCallbacks gives any request time to arrive, so the
        // null check below really means nothing was sent.
        view.findViewById(R.id.btn_commit).performClick();
        server.awaitCallbacks();
        assertNull("nothing is asked without times", routes.sent.get("api/account/RoomBillTotalCount"));

        // Each picker is opened and then confirmed with whatever value it starts on, start time
        // first, then end time.
        view.findViewById(R.id.ly_start_time).performClick();
        confirmPicker();
        view.findViewById(R.id.ly_end_time).performClick();
        confirmPicker();
        view.findViewById(R.id.btn_commit).performClick();
        server.awaitCallbacks();

        String sent = routes.sent.get("api/account/RoomBillTotalCount");
        // Only checks that the time keys are present, not their values.
        assertTrue(sent, sent.contains("\"rid\":" + RID) && sent.contains("\"start_time\":") && sent.contains("\"end_time\":"));
        boolean shown = false;
        // The result dialog is looked for in the page's child fragment manager, not the
        // activity's.
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            shown |= f instanceof TurnoverResultDialog;
        }
        assertTrue("the total is shown", shown);
    }
}
