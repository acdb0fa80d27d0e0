/*
 * Loads two pages of the fans list from a local server and checks both the request cursor and the
 * merged list. An extra opens the activity on the fans tab, and the first page fills the list. A
 * programmatic load-more then fetches the second page, whose request must carry the cursor from
 * the first reply.
 */
package ltd.zucp.happy.mine.fansandattention;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.request;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static ltd.zucp.happy.testing.SignedInApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 54, my fans: the fans tab loads, and the next page continues from the server's cursor without repeating anyone. */
@RunWith(RobolectricTestRunner.class)
public class MineFansActivityTest {
    private static final String LIST = "api/follow/FollowList";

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

    @Test
    public void fansPagesJoinWithoutRepeats() throws Exception {
        // The first reply carries lastid 3, which the next request must send back.
        route(server, LIST, ok("{\"lastid\":3,\"list\":[{\"user_id\":21,\"nick_name\":\"Ann\"},{\"user_id\":22,\"nick_name\":\"Bob\"}]}"));
        // Extra value 1 selects the fans tab, and the request body is expected to send the same
        // value as type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineFansActivity.class)
                .putExtra("fans_and_attention_select_key", 1);
        MineFansActivity activity = Robolectric.buildActivity(MineFansActivity.class, intent).setup().get();
        settle();
        FansFragment fans = shown(activity, FansFragment.class);
        RecyclerView list = fans.requireView().findViewById(R.id.fans_list);
        assertEquals(2, list.getAdapter().getItemCount());
        String first = request(server, LIST).getBody().readUtf8();
        // The first page starts from cursor 0.
        assertTrue(first, first.contains("\"type\":1") && first.contains("\"lastID\":0"));

        // This page repeats user 22 and adds user 23. The lastid 0 it returns is not checked by
        // this test.
        route(server, LIST, ok("{\"lastid\":0,\"list\":[{\"user_id\":22,\"nick_name\":\"Bob\"},{\"user_id\":23,\"nick_name\":\"Cid\"}]}"));
        ((SmartRefreshLayout) fans.requireView().findViewById(R.id.smart_refresh_view)).autoLoadMore();
        settle();
        String next = request(server, LIST).getBody().readUtf8();
        assertTrue(next, next.contains("\"lastID\":3"));
        // The two users from page one plus the one new user make 3, so the repeated user is not
        // added again.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
