/*
 * Drives the decoration mall against a local server. One test selects the second prop, buys it
 * through the confirm dialog and inspects the purchase request body. The other taps the already
 * shown tab and checks that its page fragment is still attached. Each test gets its own sign-in
 * and server, shut down afterwards.
 */
package ltd.zucp.happy.mine.decoration;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.request;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.row;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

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

/** Job 59, the decoration mall's prop tab: a tapped prop is the one bought. */
@RunWith(RobolectricTestRunner.class)
public class UserDecorationActivityTest {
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
    public void secondPropTapped_isTheOneBought() throws Exception {
        // Two props are listed, ids 31 and 32, and the purchase endpoint simply succeeds, so only
        // the request body matters.
        route(server, "api/ItemService/GetItemsList", ok("{\"list\":[{\"item_id\":31,\"item_name\":\"Horn\",\"item_price\":5},"
                + "{\"item_id\":32,\"item_name\":\"Card\",\"item_price\":8}]}"), "api/ItemService/BuyMallItem", ok("{}"));
        // the prop tab, as IntentNavigator.openDecorationAt(activity, 1) opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDecorationActivity.class).putExtra("position", 1);
        UserDecorationActivity activity = Robolectric.buildActivity(UserDecorationActivity.class, intent).setup().get();
        settle();
        // The first child of the decoration fragment is taken as the sale page that holds the list
        // and the buy button.
        Fragment sale = SignedInApp.shown(activity, DecorationFragment.class).getChildFragmentManager().getFragments().get(0);

        // Tapping row 1 selects item_id 32, so the purchase must carry 32 rather than the first
        // item, 31.
        row(sale.requireView().findViewById(R.id.recycleView), 1).performClick();
        sale.requireView().findViewById(R.id.buyBtn).performClick();
        settle();
        // The buy button opens a child dialog of the sale page, and that dialog's confirm button
        // sends the purchase.
        sale.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.btnConfirm).performClick();
        settle();

        String bought = request(server, "api/ItemService/BuyMallItem").getBody().readUtf8();
        assertTrue(bought, bought.contains("\"item_id\":32"));
    }

    @Test
    public void tappingTheShownTab_keepsItsPage() throws Exception {
        // No endpoints are routed, because this test only concerns tab state.
        route(server);
        UserDecorationActivity activity = Robolectric.buildActivity(UserDecorationActivity.class).setup().get();
        settle();
        DecorationTabFragment tab = SignedInApp.shown(activity, DecorationTabFragment.class);

        tab.requireView().findViewById(R.id.single_indicator).performClick();
        settle();

        // The fragment found by this tag is the page that must still be attached after its tab is
        // tapped again.
        assertNotNull(tab.getChildFragmentManager().findFragmentByTag("个人装扮"));
    }
}
