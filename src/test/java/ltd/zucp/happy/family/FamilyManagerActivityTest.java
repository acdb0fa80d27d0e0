/*
 * Checks which members FamilyManagerActivity lists for a user with role 8 in family 601. The
 * member list holds roles 9, 8 and 1. The list is stubbed and the user's family loaded into
 * UserManager before each test. membersListed launches the screen in a given mode and counts the
 * rows in its FamilyMemberList.
 */
package ltd.zucp.happy.family;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static ltd.zucp.happy.testing.SignedInApp.shown;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import ltd.zucp.happy.R;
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

/** Job 69, manage family members: removal lists only members below my role; the full list shows everyone. */
@RunWith(RobolectricTestRunner.class)
public class FamilyManagerActivityTest {
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        SignedInApp.signIn("{\"user_id\":7}");
        server = new LocalApiServer().start();
        // The user (id 7) has role 8. The members are user 1 with role 9, the user with role 8,
        // and user 3 with role 1.
        route(server, "api/room/MyFamily", ok("{\"is_has\":true,\"role\":8,\"basic\":{\"incr_id\":601}}"),
                "api/room/FamilyUserList", ok("{\"list\":[" + member(1, 9) + "," + member(7, 8) + "," + member(3, 1) + "]}"));
        UserManager.getInstance().loadFamilyInfo(null);
        settle();
    }

    /**
     * Builds one member entry, with the role in "cate" and the nickname "m" followed by the id.
     */
    private static String member(long userId, int role) {
        return "{\"user_id\":" + userId + ",\"cate\":" + role + ",\"user_info\":{\"user_id\":" + userId
                + ",\"nick_name\":\"m" + userId + "\"}}";
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The mode goes in as the "data" extra. The returned count is the number of items in the
     * member fragment's recycler.
     */
    private int membersListed(int mode) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyManagerActivity.class)
                .putExtra("id", 601L).putExtra("data", mode);
        FamilyManagerActivity activity = Robolectric.buildActivity(FamilyManagerActivity.class, intent).setup().get();
        settle();
        RecyclerView list = shown(activity, FamilyMemberList.class).requireView().findViewById(R.id.userRecycle);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void removalListsOnlyMembersBelowMe() throws Exception {
        // In mode 1, only the role 1 member is below role 8, so one row; role 9 and the user's own
        // entry are left out.
        assertEquals(1, membersListed(1));
    }

    @Test
    public void fullListShowsEveryone() throws Exception {
        // Mode 3 lists all three members, whatever their role.
        assertEquals(3, membersListed(3));
    }
}
