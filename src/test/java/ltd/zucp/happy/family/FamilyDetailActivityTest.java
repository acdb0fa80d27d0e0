/*
 * Checks the family detail screen. It must finish without a family id, show the loaded name and
 * number, and offer three tabs on the user's own family but two on another. It also checks the
 * active tab's chat choice and the name editor's refusal path. open stubs the family endpoints and
 * loads the user's family into UserManager before the activity starts, so the screen can compare
 * the shown family with the user's own.
 */
package ltd.zucp.happy.family;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import ltd.zucp.happy.R;
import ltd.zucp.happy.family.editinfo.EdFamilyNameActivity;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 68, my family: no screen without a family id; the family loads, and only its managers get the management tab. */
@RunWith(RobolectricTestRunner.class)
public class FamilyDetailActivityTest {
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
     * MyFamily makes family 501 the user's own, with the given role. RoomFamilyOne answers with
     * whichever id is opened, so opening 502 shows a family that is not the user's.
     */
    private FamilyDetailActivity open(long familyId, int myRole) throws Exception {
        route(server, "api/room/MyFamily", ok("{\"is_has\":true,\"role\":" + myRole + ",\"basic\":{\"incr_id\":501}}"),
                "api/room/RoomFamilyOne", ok("{\"incr_id\":" + familyId + ",\"name\":\"Stars\",\"family_num\":1001,\"intro\":\"hi\"}"),
                "api/Room/FamilyTodayStatistics", ok("{\"private_msg_count\":4}"));
        // Must load and settle before the activity is built; otherwise the screen would not know
        // the user's family yet.
        UserManager.getInstance().loadFamilyInfo(null);
        settle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyDetailActivity.class).putExtra("id", familyId);
        FamilyDetailActivity activity = Robolectric.buildActivity(FamilyDetailActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void withoutAFamilyIdTheScreenCloses() {
        assertTrue(Robolectric.buildActivity(FamilyDetailActivity.class).setup().get().isFinishing());
    }

    @Test
    public void managerOfThisFamilyGetsTheManagementTab() throws Exception {
        // 501 matches the user's family and role 9 is passed, so the management tab is expected.
        FamilyDetailActivity activity = open(501, 9);
        assertEquals("Stars", ((TextView) activity.findViewById(R.id.familyName)).getText().toString());
        assertEquals("ID:1001", ((TextView) activity.findViewById(R.id.familyId)).getText().toString());
        // Three pages: info, activity, and management.
        assertEquals(3, ((ViewPager2) activity.findViewById(R.id.mViewPager)).getAdapter().getItemCount());
    }

    @Test
    public void visitorOfAnotherFamilyGetsInfoAndActivityOnly() throws Exception {
        // Same role 9, but 502 is not the user's family 501, so only two pages appear.
        FamilyDetailActivity activity = open(502, 9);
        assertEquals(2, ((ViewPager2) activity.findViewById(R.id.mViewPager)).getAdapter().getItemCount());
    }

    @Test
    public void activeTab_chatChoice_showsTheMessageHint_andOpensTheMessageRecords() throws Exception {
        FamilyDetailActivity activity = open(501, 9);
        ((ViewPager2) activity.findViewById(R.id.mViewPager)).setCurrentItem(1, false);
        settle();
        View active = SignedInApp.shown(activity, FamilyDetailFragment.class).requireView();
        active.findViewById(R.id.chatBtn).performClick();
        // The 4 in the hint comes from private_msg_count in the FamilyTodayStatistics stub.
        assertEquals("你今日有效私信+4", ((TextView) active.findViewById(R.id.actionTv)).getText().toString());

        active.findViewById(R.id.gotoAction).performClick();
        // Takes the intent that the gotoAction click started.
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(FamilyFireRecordActivity.class.getName(), records.getComponent().getClassName());
        // The chat choice must be passed as action 1. 0 is only the default if the extra is
        // missing.
        assertEquals(1, records.getIntExtra("action", 0));
    }

    @Test
    public void renameTheServerRefuses_keepsTheNameEditorOpen() throws Exception {
        // None of the family paths are stubbed here, so the rename gets no successful reply, and
        // the editor must stay open.
        route(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EdFamilyNameActivity.class).putExtra("id", 501L);
        EdFamilyNameActivity editor = Robolectric.buildActivity(EdFamilyNameActivity.class, intent).setup().get();
        ((EditText) editor.findViewById(R.id.changeEdName)).setText("Moons");
        editor.findViewById(R.id.applyChangeBtn).performClick();
        settle();
        assertFalse(editor.isFinishing());
    }
}
