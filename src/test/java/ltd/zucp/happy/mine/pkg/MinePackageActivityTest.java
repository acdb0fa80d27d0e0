/*
 * Checks the backpack screen against a local server that answers the bag-list endpoint. The gift
 * test finds the page fragment whose type argument is 0, then verifies that the request asked for
 * gift items, the sort order and the count label. The props test opens the screen on the props
 * tab, finds the type 1 page, taps its only item and confirms through two dialogs before checking
 * the use request.
 */
package ltd.zucp.happy.mine.pkg;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.request;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.row;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

/**
 * Job 60, my backpack: the gift tab asks for gifts and lists them cheapest first, equal prices by item id, with counts;
 * the gender card on the props tab asks to be confirmed, then is used.
 */
@RunWith(RobolectricTestRunner.class)
public class MinePackageActivityTest {
    private static final String BAG = "api/ItemService/GetBagList";
    /**
     * This is the exact body expected for the gift-tab request.
     */
    private static final String GIFTS = "{\"item_type\":1}";

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // Gender 1 matters to the props test, which checks the value sent in the use request.
        SignedInApp.signIn("{\"user_id\":7,\"gender\":1}");
        server = new LocalApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String name(RecyclerView list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.gift_name)).getText().toString();
    }

    @Test
    public void giftsAreListedCheapestFirst() throws Exception {
        route(server, BAG, ok("{\"list\":["
                + "{\"item_id\":9,\"gift_name\":\"Rose\",\"gift_price\":5,\"item_count\":2},"
                + "{\"item_id\":2,\"gift_name\":\"Star\",\"gift_price\":3,\"item_count\":1},"
                + "{\"item_id\":1,\"gift_name\":\"Kiss\",\"gift_price\":3,\"item_count\":5}]}"));
        MinePackageActivity activity = Robolectric.buildActivity(MinePackageActivity.class).setup().get();
        settle();

        String first = request(server, BAG).getBody().readUtf8();
        // More than one bag request may be recorded, so the gift body is accepted from either of
        // the first two that are read.
        assertTrue(first, first.equals(GIFTS) || request(server, BAG).getBody().readUtf8().equals(GIFTS));
        RecyclerView list = null;
        // The fragment whose type is 0 is the gift page. If none matched, list would stay null and
        // the next assertion would throw.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MinePackageFragment && f.requireArguments().getInt("type") == 0) {
                list = f.requireView().findViewById(R.id.recycle_view);
            }
        }
        assertEquals(3, list.getAdapter().getItemCount());
        // Prices 5, 3 and 3 sort the two 3s first, with id 1 (Kiss) before id 2 (Star), and Rose
        // at 5 last.
        assertEquals("Kiss", name(list, 0));
        assertEquals("Star", name(list, 1));
        assertEquals("Rose", name(list, 2));
        // Kiss was served with item_count 5 and is shown with an X prefix.
        assertEquals("X5", ((TextView) row(list, 0).findViewById(R.id.gift_count)).getText().toString());
    }

    @Test
    public void genderCardIsUsedAfterConfirming() throws Exception {
        route(server, BAG, ok("{\"list\":[{\"item_id\":30004,\"gift_name\":\"Gender card\",\"item_count\":1}]}"),
                "api/ItemService/UserItem", ok("{}"));
        // Extra action 1 opens the props tab.
        Intent props = new Intent(RuntimeEnvironment.getApplication(), MinePackageActivity.class).putExtra("action", 1);
        MinePackageActivity activity = Robolectric.buildActivity(MinePackageActivity.class, props).setup().get();
        settle();
        Fragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MinePackageFragment && f.requireArguments().getInt("type") == 1) {
                page = f;
            }
        }
        row(page.requireView().findViewById(R.id.recycle_view), 0).performClick();
        // The first commit leads to a second PropsDialog. Each round idles the looper so the
        // current dialog is attached before its commit is tapped.
        for (int confirm = 0; confirm < 2; confirm++) {
            shadowOf(Looper.getMainLooper()).idle();
            PropsDialog dialog = (PropsDialog) page.getChildFragmentManager().getFragments().get(0);
            dialog.requireView().findViewById(R.id.commit_btn).performClick();
        }
        settle();

        String body = request(server, "api/ItemService/UserItem").getBody().readUtf8();
        // The use request must name item 30004 with ext_data 2, while the signed-in gender is 1.
        assertTrue(body, body.contains("\"item_id\":30004") && body.contains("\"ext_data\":2"));
    }
}
