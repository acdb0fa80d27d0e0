/*
 * Opens the my-rooms screen signed in and checks two of its pager pages. The first lists the rooms
 * from api/room/myRoom under headings; the second lists visited rooms, whose row background can be
 * tapped without closing the screen. Fragments are found by class among the activity's fragments.
 * Each test runs against its own server, which tearDown shuts down after logging out.
 */
package ltd.zucp.happy.room.mineroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.MainActivityTest;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

/** Job 23: my rooms — own, public and collected rooms are listed under one heading each. */
@RunWith(RobolectricTestRunner.class)
public class MineRoomListActivityTest {
    private LocalApiServer server;

    @After
    public void tearDown() throws Exception {
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logout();
        server.shutdown();
    }

    @Test
    public void myRooms_groupedUnderHeadings() throws Exception {
        server = new LocalApiServer().start();
        // The same room object fills every group, since the test only counts rows.
        String room = "{\"rid\":11,\"title\":\"r\",\"room_num\":1011}";
        // One house room, one room and two collected rooms make four, and a heading for each of
        // the three groups brings the count to the 7 asserted below.
        MainActivityTest.loggedIn(server, 2).ok("api/room/myRoom",
                "{\"house\":[" + room + "],\"room\":[" + room + "],\"collect\":[" + room + "," + room + "]}");
        MineRoomListActivity activity = Robolectric.buildActivity(MineRoomListActivity.class).setup().get();
        // Advances the main looper two seconds so scheduled loads have started before the test
        // waits on the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.awaitCallbacks();

        MineRoomFragment mine = null;
        // Keeps the last MineRoomFragment in the manager. If there is none, mine stays null and
        // assertNotNull fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineRoomFragment) mine = (MineRoomFragment) f;
        }
        assertNotNull(mine);
        RecyclerView list = mine.getView().findViewById(R.id.room_list_rc);
        assertEquals("3 headings + 4 rooms", 7, list.getAdapter().getItemCount());
    }

    /** Tapping the background of a recently visited room leaves the screen running. */
    @Test
    public void visitedRoom_backgroundTap_keepsTheScreen() throws Exception {
        server = new LocalApiServer().start();
        MainActivityTest.loggedIn(server, 2).ok("api/room/visitor", "{\"visitor\":[{\"rid\":11,\"title\":\"r\"}]}");
        MineRoomListActivity activity = Robolectric.buildActivity(MineRoomListActivity.class).setup().get();
        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        SignedInApp.settle();

        RecyclerView list = SignedInApp.shown(activity, MineVisitorRoomFragment.class).getView().findViewById(R.id.room_list_rc);
        // Clicks the row's background view rather than the row itself, and the screen must still
        // be running afterwards.
        SignedInApp.row(list, 0).findViewById(R.id.mine_room_list_item_bg).performClick();
        assertFalse(activity.isFinishing());
    }
}
