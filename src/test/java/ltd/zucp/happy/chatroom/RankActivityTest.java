/*
 * Opens the rank screen with the extras the room passes and checks the ranking requests it sends
 * to a local API server. The first test finds the RoomCommonRankFragment and pages its view pager
 * to item 1. It then scans the recorded ranking requests for rank_date 2 and reads the names from
 * that page's list. The second test sets a RankShowResponse that hides one rank and checks that
 * the first ranking request asks for type 1. The user is signed in before the server starts, and
 * the server is stopped after each test.
 */
package ltd.zucp.happy.chatroom;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.request;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.row;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.response.RankShowResponse;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.GsonHelper;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 32: the room's rank screen, opened as the room opens it; its 周榜 tab asks for the week and lists the rows. */
@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {
    /**
     * Both tests route requests and read them back by this path.
     */
    private static final String RANKING = "api/room/rankingList";

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // Only user_id is given in the signed-in user's JSON.
        SignedInApp.signIn("{\"user_id\":7}");
        server = new LocalApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void weeklyTab_asksForTheWeekAndListsItsRows() throws Exception {
        // Every request to this path gets the same two-row answer, whichever page asked.
        route(server, RANKING, ok("{\"list\":[{\"user_id\":5,\"nick_name\":\"Bea\"},{\"user_id\":6,\"nick_name\":\"Cal\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankActivity.class)
                .putExtra("id", 900L).putExtra("type", 3).putExtra("index", 41L).putExtra("data", "Host");
        RankActivity activity = Robolectric.buildActivity(RankActivity.class, intent).setup().get();
        settle();
        Fragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The page == null check keeps the first matching fragment.
            if (page == null && f instanceof RoomCommonRankFragment) page = f;
        }
        ViewPager days = page.getView().findViewById(R.id.view_pager);
        // Switching to page 1 makes the weekly page ask for its rows.
        days.setCurrentItem(1);
        settle();

        RecordedRequest weekly = request(server, RANKING);
        // Requests are taken off the recorded queue one by one, and reading a body consumes it;
        // earlier requests from other pages are skipped until rank_date 2 appears or none is left.
        while (weekly != null && !weekly.getBody().readUtf8().contains("\"rank_date\":2")) {
            weekly = request(server, RANKING);
        }
        assertNotNull("周榜 asks for rank_date 2", weekly);
        // The rows come from the shared route, so the weekly page is expected to show Bea and then
        // Cal.
        Fragment week = ((FragmentPagerAdapter) days.getAdapter()).getItem(1);
        RecyclerView rows = week.getView().findViewById(R.id.recycler_view);
        assertEquals("Bea", ((TextView) row(rows, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Cal", ((TextView) row(rows, 1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void guardRankHidden_trueLoveTabAsksForItsRank() throws Exception {
        route(server, RANKING, ok("{\"list\":[]}"));
        // The rank-show flags are set before the activity opens; with type 1 the first ranking
        // request must carry "type":1.
        UserManager.getInstance().setRankShowResponse(GsonHelper.fromJson("{\"show_room_rank_sh\":\"0\",\"show_room_rank_fl\":\"1\"}", RankShowResponse.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RankActivity.class)
                .putExtra("id", 900L).putExtra("type", 1).putExtra("index", 41L).putExtra("data", "Host");
        Robolectric.buildActivity(RankActivity.class, intent).setup();
        settle();
        // Cleared once the screen is built, so the stub does not stay in the UserManager singleton
        // for later tests.
        UserManager.getInstance().setRankShowResponse(null);

        // Only the first recorded ranking request is checked.
        RecordedRequest trueLove = request(server, RANKING);
        assertNotNull("真爱榜 asks for its room rank", trueLove);
        String body = trueLove.getBody().readUtf8();
        assertTrue(body, body.contains("\"type\":1"));
    }
}
