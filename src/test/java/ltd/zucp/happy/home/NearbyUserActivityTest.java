/*
 * Robolectric tests for the nearby-users screen. Each test signs in through
 * MainActivityTest.loggedIn, routes one of the screen's two list paths on the local server, builds
 * NearbyUserActivity, and waits for the replies and the main-looper work. The first test checks
 * that both list requests go out and that the new-users page leaves out one of three entries. The
 * second checks how many pages the top pager builds for one recommended user.
 */
package ltd.zucp.happy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.activity.MainActivityTest;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.testing.LocalApiServer;

/** Job 16: people nearby — the new-users page lists the server's people, leaving out the user themself. */
@RunWith(RobolectricTestRunner.class)
public class NearbyUserActivityTest {
    private LocalApiServer server;

    @After
    public void tearDown() throws Exception {
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logout();
        server.shutdown();
    }

    @Test
    public void newUsersPage_listsOthers_notTheUserThemself() throws Exception {
        server = new LocalApiServer().start();
        // The reply lists user ids 7, 8 and 9. The expected count of 2 means one of them, the
        // entry with id 7 and nick name me, is left out.
        ApiRoutes routes = MainActivityTest.loggedIn(server, 2)
                .ok("api/UserInfo/GetNearNewPeopleByPage", "{\"page\":1,\"locations\":["
                        + "{\"user_id\":7,\"user\":{\"user_id\":7,\"nick_name\":\"me\"}},"
                        + "{\"user_id\":8,\"user\":{\"user_id\":8,\"nick_name\":\"Bo\",\"gender\":2}},"
                        + "{\"user_id\":9,\"user\":{\"user_id\":9,\"nick_name\":\"Cy\",\"gender\":1}}]}");
        NearbyUserActivity activity = Robolectric.buildActivity(NearbyUserActivity.class).setup().get();
        server.awaitCallbacks();
        // The replies arrive through callbacks first; idling then lets the UI work they posted
        // fill the lists.
        shadowOf(Looper.getMainLooper()).idle();

        // RoomRecUserList3 is not routed in this test, yet the screen is still expected to request
        // it.
        assertTrue(routes.sent.containsKey("api/room/RoomRecUserList3"));
        assertTrue(routes.sent.containsKey("api/UserInfo/GetNearNewPeopleByPage"));
        // The first fragment in the activity's manager is taken as the new-users page.
        Fragment newUsers = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = newUsers.getView().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void topUsers_showTheRecommendedUsersAvatar() throws Exception {
        server = new LocalApiServer().start();
        // Only the recommended-user path is routed. Its list holds one user with an empty
        // avatar_url.
        MainActivityTest.loggedIn(server, 2).ok("api/room/RoomRecUserList3",
                "{\"list\":[{\"user_id\":8,\"user_info\":{\"user_id\":8,\"nick_name\":\"Bo\",\"avatar_url\":\"\"}}]}");
        NearbyUserActivity activity = Robolectric.buildActivity(NearbyUserActivity.class).setup().get();
        server.awaitCallbacks();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager top = activity.findViewById(R.id.pagerUsers);
        // The pager reports 3 pages for one recommended user, so its count is not simply the list
        // size.
        assertEquals(3, top.getAdapter().getCount());
        // The first child page must contain an avatar view. getChildAt(0) depends on the pager
        // having built its children during the idle.
        assertNotNull(top.getChildAt(0).findViewById(R.id.imgAvatar));
    }
}
