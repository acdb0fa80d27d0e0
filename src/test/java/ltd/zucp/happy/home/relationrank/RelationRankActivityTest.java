/*
 * Robolectric tests for the CP ranking screen. Each test signs in with MainActivityTest.loggedIn,
 * routes one ranking path with copies of PAIR, builds RelationRankActivity and lets two seconds of
 * main-looper time pass. shownList walks the child fragments of every page fragment to find the
 * resumed RelationRankFragment, and the tests count the items in its list. In the weekly test the
 * first three pairs are expected to fold into one header item; in the total test, after a button
 * click, each pair is expected to give one item.
 */
package ltd.zucp.happy.home.relationrank;

import static org.junit.Assert.assertEquals;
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
import ltd.zucp.happy.testing.LocalApiServer;

/** Job 18: CP rankings — the weekly CP list puts the first three in its header and lists the rest below; the total button lists the total ranking. */
@RunWith(RobolectricTestRunner.class)
public class RelationRankActivityTest {
    /**
     * A pair of users 1 and 2 under user_l and user_s. Only counts are checked, so repeated copies
     * can make a list of any length.
     */
    private static final String PAIR = "{\"user_l\":{\"user_info\":{\"user_id\":1}},\"user_s\":{\"user_info\":{\"user_id\":2}}}";
    private LocalApiServer server;

    @After
    public void tearDown() throws Exception {
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logout();
        server.shutdown();
    }

    /** The list of the relation rank page that is shown (inside the shown CP page). */
    private static RecyclerView shownList(RelationRankActivity activity) {
        // Only a resumed RelationRankFragment is taken, and only the first one found, so a page
        // that is built but not resumed is passed over.
        RelationRankFragment shown = null;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof RelationRankFragment && f.isResumed() && shown == null) shown = (RelationRankFragment) f;
            }
        }
        // Throws NullPointerException if no resumed page was found.
        return shown.getView().findViewById(R.id.recycleView);
    }

    @Test
    public void weeklyCpRanking_topThreeInTheHeader() throws Exception {
        server = new LocalApiServer().start();
        ApiRoutes routes = MainActivityTest.loggedIn(server, 2)
                .ok("api/FriendService/FriendRelationRankWeekList", "{\"list\":[" + PAIR + "," + PAIR + "," + PAIR + "," + PAIR + "," + PAIR + "]}");
        RelationRankActivity activity = Robolectric.buildActivity(RelationRankActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.awaitCallbacks();

        // This only checks that the character 1 appears somewhere in the request body.
        assertTrue(routes.sent.get("api/FriendService/FriendRelationRankWeekList").contains("1"));
        assertEquals("header + ranks 4 and 5", 3, shownList(activity).getAdapter().getItemCount());
    }

    @Test
    public void totalButton_listsTheTotalCpRanking() throws Exception {
        server = new LocalApiServer().start();
        ApiRoutes routes = MainActivityTest.loggedIn(server, 2)
                .ok("api/FriendService/FriendRelationRankList", "{\"list\":[" + PAIR + "," + PAIR + "]}");
        RelationRankActivity activity = Robolectric.buildActivity(RelationRankActivity.class).setup().get();
        // The first idle lets the default page settle before the button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // rbRankPersonal switches to the total ranking, whose path is FriendRelationRankList.
        activity.findViewById(R.id.rbRankPersonal).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.awaitCallbacks();

        assertTrue("the total ranking is asked for", routes.sent.containsKey("api/FriendService/FriendRelationRankList"));
        // Two pairs give two items, so here the pairs are not folded into a header.
        assertEquals("the two total ranks", 2, shownList(activity).getAdapter().getItemCount());
    }
}
