/*
 * Robolectric test for the room list screen. It signs in through MainActivityTest.loggedIn, routes
 * the tag list and a recent list of two rooms, builds UserRoomActivity, advances the main looper
 * by two seconds and waits for the replies. It then checks both lists, toggles the filter and
 * opens the "my rooms" screen.
 */
package ltd.zucp.happy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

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
import ltd.zucp.happy.room.mineroom.MineRoomListActivity;
import ltd.zucp.happy.testing.LocalApiServer;

/** Job 19: rooms to make friends in — the room tags and the first page of rooms load; the filter and "my rooms" work. */
@RunWith(RobolectricTestRunner.class)
public class UserRoomActivityTest {
    private LocalApiServer server;

    @After
    public void tearDown() throws Exception {
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logout();
        server.shutdown();
    }

    @Test
    public void expandRooms_loadAndFilter() throws Exception {
        server = new LocalApiServer().start();
        ApiRoutes routes = MainActivityTest.loggedIn(server, 2)
                .ok("api/room/roomTagList", "{\"list\":[{\"tag\":\"sing\",\"cate\":3}]}")
                .ok("api/room/GetRecentSelfList", "{\"list\":[{},{}]}");
        UserRoomActivity activity = Robolectric.buildActivity(UserRoomActivity.class).setup().get();
        // idleFor advances the clock by two seconds, so delayed main-looper tasks run as well as
        // ready ones. The requests they start are awaited on the next line.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.awaitCallbacks();

        assertTrue(routes.sent.containsKey("api/room/roomTagList"));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.online_rc)).getAdapter().getItemCount());
        // A reply with one tag must give two tag items.
        assertEquals("all + sing", 2, ((RecyclerView) activity.findViewById(R.id.tags_rc)).getAdapter().getItemCount());

        View filter = activity.findViewById(R.id.select_ll);
        // Only a change of visibility is checked, not the state it ends in, so the test holds
        // whether the filter starts shown or hidden.
        int before = filter.getVisibility();
        activity.findViewById(R.id.select_icon_im).performClick();
        assertTrue(filter.getVisibility() != before);

        Application app = RuntimeEnvironment.getApplication();
        // Drains the starts recorded earlier, so the next read is the one caused by the click.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        // Nothing is idled after this click, so the start must happen within the click itself.
        activity.findViewById(R.id.open_room_icon_im).performClick();
        assertEquals(MineRoomListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
