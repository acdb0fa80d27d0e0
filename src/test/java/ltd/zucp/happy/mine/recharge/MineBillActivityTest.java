/*
 * Drives the bill list screen against a local API server. The first load must send page 1 with the
 * signed-in user id and show both returned bills. A pull-up load must then ask for page 2, and an
 * empty reply to it must leave the two rows in place. The server is rerouted between the loads so
 * that the second request gets the empty list.
 */
package ltd.zucp.happy.mine.recharge;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.request;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** My bills (job 56): page 1 lists my bills, the next page is page 2, and an empty page keeps what is shown. */
@RunWith(RobolectricTestRunner.class)
public class MineBillActivityTest {
    /**
     * Path of the bill list endpoint. Both the first load and the load-more request go to it, so
     * the two are told apart only by the page value in their bodies.
     */
    private static final String BILLS = "api/account/billDiList";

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
     * Starts the refresh layout's load-more the way a pull-up would, and waits for the call to
     * finish. It returns the body of the request then read back on the bill path, so the caller
     * can check which page was asked for.
     */
    private String loadMore(MineBillActivity activity) throws Exception {
        ((SmartRefreshLayout) activity.findViewById(R.id.smart_refresh_view)).autoLoadMore();
        settle();
        return request(server, BILLS).getBody().readUtf8();
    }

    @Test
    public void pagesFollowOnAndAnEmptyPageKeepsTheList() throws Exception {
        route(server, BILLS, ok("{\"list\":[{\"count\":60,\"source_name\":\"recharge\"},{\"count\":5,\"source_name\":\"gift\"}]}"));
        MineBillActivity activity = Robolectric.buildActivity(MineBillActivity.class).setup().get();
        settle();
        String first = request(server, BILLS).getBody().readUtf8();
        assertTrue(first, first.contains("\"user_id\":7") && first.contains("\"page\":1"));
        RecyclerView list = activity.findViewById(R.id.bill_rc);
        assertEquals(2, list.getAdapter().getItemCount());

        // Rerouting before the load makes page 2 come back empty. The count staying at 2 shows
        // that an empty page does not clear the rows already shown.
        route(server, BILLS, ok("{\"list\":[]}"));
        assertTrue(loadMore(activity).contains("\"page\":2"));
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
