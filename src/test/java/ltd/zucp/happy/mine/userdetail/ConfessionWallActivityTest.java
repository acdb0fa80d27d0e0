/*
 * Opens the confession wall screen against a local API server set up by MainActivityTest.loggedIn.
 * The wall list endpoint returns two identical items. After two seconds of main-looper time and
 * awaiting server callbacks, the test checks that the wall request was sent. It then finds the
 * ShowLoveFragment among the activity's fragments and expects its list to hold both items.
 */
package ltd.zucp.happy.mine.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import ltd.zucp.happy.home.ShowLoveFragment;
import ltd.zucp.happy.testing.LocalApiServer;

/** Job 17: the confession wall — its first tab loads page 1 of the wall and lists it. */
@RunWith(RobolectricTestRunner.class)
public class ConfessionWallActivityTest {
    private LocalApiServer server;

    @After
    public void tearDown() throws Exception {
        // Logs out only when a session exists, then stops the server, which the test itself
        // created.
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logout();
        server.shutdown();
    }

    @Test
    public void wall_listsTheConfessions() throws Exception {
        server = new LocalApiServer().start();
        String item = "{\"gift_id\":1,\"user_id\":8,\"to_user_id\":9,\"rid\":0,\"express_type\":1,\"gift_count\":1,"
                + "\"express_content\":\"hello\",\"end_unix_time\":0,\"gift_name\":\"rose\",\"gift_icon\":\"\"}";
        // The wall path's reply is added to the routes returned by the shared login helper. Their
        // sent map records which paths were requested.
        ApiRoutes routes = MainActivityTest.loggedIn(server, 2)
                .ok("api/GiftService/GetGiftExpressWallList", "{\"list\":[" + item + "," + item + "]}");
        ConfessionWallActivity activity = Robolectric.buildActivity(ConfessionWallActivity.class).setup().get();
        // Advancing two seconds lets delayed main-thread work run. awaitCallbacks then waits for
        // the network replies to be delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.awaitCallbacks();

        assertTrue(routes.sent.containsKey("api/GiftService/GetGiftExpressWallList"));
        ShowLoveFragment wall = null;
        // Scans every fragment rather than taking the first, and the last ShowLoveFragment found
        // is kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShowLoveFragment) wall = (ShowLoveFragment) f;
        }
        assertNotNull(wall);
        RecyclerView list = wall.getView().findViewById(R.id.recyLove);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
