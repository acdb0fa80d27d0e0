/*
 * Checks that applying to a recommended family sends its id only after the prompt is confirmed. A
 * refused reply leaves the apply button enabled; an accepted reply changes its text and disables
 * it. Each test signs in and starts the server, and the routes are swapped between the two
 * attempts.
 */
package ltd.zucp.happy.family;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.request;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.row;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static ltd.zucp.happy.testing.SignedInApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 67, find and join a family: the application is sent after confirming, and the row is marked applied only if accepted. */
@RunWith(RobolectricTestRunner.class)
public class FindFamilyActivityTest {
    private static final String FAMILIES = "api/room/RoomFamilyListRandom";
    private static final String APPLY = "api/room/FamilyApply";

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

    /**
     * Taps apply, idles so the prompt dialog appears, confirms it, and then settles so the reply
     * is handled. The button is looked up again afterwards because the row may be rebound.
     */
    private TextView applyToFirst(RecyclerView list, FindFamilyActivity activity) throws Exception {
        row(list, 0).findViewById(R.id.applyBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown(activity, PromptDialog.class).requireView().findViewById(R.id.btnConfirm).performClick();
        settle();
        return row(list, 0).findViewById(R.id.applyBtn);
    }

    @Test
    public void applicationMarksTheRowOnlyWhenAccepted() throws Exception {
        String families = ok("{\"list\":[{\"incr_id\":42,\"name\":\"Stars\",\"family_num\":1001}]}");
        // The APPLY reply is a raw body with code 1 rather than ok(...), standing for a refusal.
        route(server, FAMILIES, families, APPLY, "{\"code\":1,\"msg\":\"once a day\",\"data\":null}");
        FindFamilyActivity activity = Robolectric.buildActivity(FindFamilyActivity.class).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.recommendRecycle);
        assertEquals("Stars", ((TextView) row(list, 0).findViewById(R.id.familyName)).getText().toString());

        TextView apply = applyToFirst(list, activity);
        // The body carries only the family's incr_id, 42.
        assertEquals("{\"fid\":42}", request(server, APPLY).getBody().readUtf8());
        // A refused application leaves the button usable.
        assertTrue(apply.isEnabled());

        // Re-routes so the same family is listed and the next application is accepted.
        route(server, FAMILIES, families, APPLY, ok("{}"));
        apply = applyToFirst(list, activity);
        assertEquals("已申请", apply.getText().toString());
        // Once accepted, the button is disabled so the user cannot apply twice.
        assertFalse(apply.isEnabled());
    }
}
