/*
 * Starts the total room rank screen with an int "action" extra of 3. It checks that the ViewPager
 * opens at index 2 and that the ranking list is requested from the server. The test signs in
 * through MainActivityTest.loggedIn, answers api/room/rankingList with an empty list, and logs out
 * in tearDown.
 */
package ltd.zucp.happy.room.roomrank.total;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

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

/** Job 22: room rankings — the "action" of a deep link picks the rooms tab, which loads its ranking. */
@RunWith(RobolectricTestRunner.class)
public class ToTalRoomRankActivityTest {
    private LocalApiServer server;

    @After
    public void tearDown() throws Exception {
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logout();
        server.shutdown();
    }

    @Test
    public void roomsAction_opensTheRoomsTab_andLoadsItsRanking() throws Exception {
        server = new LocalApiServer().start();
        ApiRoutes routes = MainActivityTest.loggedIn(server, 2).ok("api/room/rankingList", "{\"list\":[]}");
        // An action of 3 is expected to land on pager index 2, so the extra and the page index
        // differ by one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToTalRoomRankActivity.class).putExtra("action", 3);
        ToTalRoomRankActivity activity = Robolectric.buildActivity(ToTalRoomRankActivity.class, intent).setup().get();
        // Two seconds of main-looper time let the page's load start before the test waits on the
        // server's callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.awaitCallbacks();

        assertEquals(2, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(routes.sent.containsKey("api/room/rankingList"));
    }
}
