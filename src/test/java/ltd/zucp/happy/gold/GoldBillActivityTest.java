/*
 * Robolectric tests for the gold bill screen, built on SignedInApp helpers. route gives API paths
 * replies on the local server, settle lets replies and UI work finish, row fetches a list child,
 * and request is used here to read the requests recorded for a path in order. setUp signs in user
 * 7 before the server starts. One test checks the sign given to each amount. The other checks
 * which page a load-more asks for after a failed page.
 */
package ltd.zucp.happy.gold;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.request;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.row;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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

/** Job 58, the gold bill: the rows are listed, each amount in whole coins. */
@RunWith(RobolectricTestRunner.class)
public class GoldBillActivityTest {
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
    public void billListsItsRows() throws Exception {
        // Type 1 with count 5 is expected as +5, and type 2 with count 12 as -12: the type picks
        // the sign and the count is shown whole.
        route(server, "api/Account/BillGoldList", ok("{\"list\":["
                + "{\"count\":5,\"type\":1,\"source_name\":\"Sign in\"},{\"count\":12,\"type\":2,\"source_name\":\"Crown\"}]}"));
        GoldBillActivity activity = Robolectric.buildActivity(GoldBillActivity.class).setup().get();
        settle();

        RecyclerView list = activity.findViewById(R.id.recycleView);
        // Both rows are kept, so the count is 2.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("+5", ((TextView) row(list, 0).findViewById(R.id.bill_num_tv)).getText().toString());
        assertEquals("-12", ((TextView) row(list, 1).findViewById(R.id.bill_num_tv)).getText().toString());
    }

    @Test
    public void loadMoreAfterAFailedPage_asksForThatPageAgain() throws Exception {
        route(server, "api/Account/BillGoldList", ok("{\"list\":[{\"count\":5,\"type\":1,\"source_name\":\"Sign in\"}]}"));
        GoldBillActivity activity = Robolectric.buildActivity(GoldBillActivity.class).setup().get();
        settle();
        SmartRefreshLayout refresh = activity.findViewById(R.id.smartRefreshView);
        // route is called with no paths here, and the first load-more that follows is treated as
        // the failed page-2 request.
        route(server);
        refresh.autoLoadMore();
        settle();
        // This second load-more must ask for page 2 again, not page 3.
        refresh.autoLoadMore();
        settle();
        // Discards the first recorded list request, which is the page-1 load made as the screen
        // started.
        request(server, "api/Account/BillGoldList");
        // The second recorded request is the failed load-more, for page 2.
        assertTrue(request(server, "api/Account/BillGoldList").getBody().readUtf8().contains("\"page\":2"));
        String retry = request(server, "api/Account/BillGoldList").getBody().readUtf8();
        // The retry body is passed as the message, so a failure shows which page was sent.
        assertTrue(retry, retry.contains("\"page\":2"));
    }
}
