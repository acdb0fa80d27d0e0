/*
 * Runs the lucky hammer screen against a local server, opened on hammer type 5. open() launches
 * the screen and settles its loading. drawWith() first routes the balance reply with a given
 * hammer count, then opens the screen and taps draw. Starting from a zero count, the tests follow
 * the buy dialog into the recharge offer and check both of its buttons. The last test opens the
 * prize records from the history button.
 */
package ltd.zucp.happy.mine.luckyhammer;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.request;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.row;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static ltd.zucp.happy.testing.SignedInApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.mine.recharge.MineRechargeActivity;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Lucky hammer (a mine page): a draw spends an owned hammer of the open type, and with none left it offers to buy instead;
 * the screen opens showing recent winners, and its records list the prizes. */
@RunWith(RobolectricTestRunner.class)
public class LuckyHammerActivityTest {
    private static final String USE = "api/ThrowingHammer/UsedHammer";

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

    private LuckyHammerActivity open() throws Exception {
        // Extra action 5 chooses the hammer type, which the draw request must send as hammer_type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuckyHammerActivity.class).putExtra("action", 5);
        LuckyHammerActivity activity = Robolectric.buildActivity(LuckyHammerActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private LuckyHammerActivity drawWith(int owned) throws Exception {
        // A balance of 100 diamonds at 20 each affords at most 5 hammers, and the recharge tests
        // rely on that limit.
        route(server, "api/ThrowingHammer/Balance", ok("{\"hammer_number\":" + owned
                + ",\"diamond_balance\":100,\"diamond_unit_price\":20}"));
        LuckyHammerActivity activity = open();
        // The draw button either sends a use request or, with no hammers owned, opens the buy
        // dialog.
        activity.findViewById(R.id.btn_try).performClick();
        settle();
        return activity;
    }

    @Test
    public void drawSpendsAnOwnedHammerOfTheOpenType() throws Exception {
        drawWith(3);
        String body = request(server, USE).getBody().readUtf8();
        // A draw spends one hammer, so hammer_number is 1 even though 3 are owned.
        assertTrue(body, body.contains("\"hammer_number\":1") && body.contains("\"hammer_type\":5"));
    }

    @Test
    public void withoutHammersTheBuyDialogOpens() throws Exception {
        LuckyHammerActivity activity = drawWith(0);
        assertNotNull(shown(activity, BuyHammerDialog.class));
        // No use request is sent when the buy dialog is shown instead.
        assertNull(request(server, USE));
    }

    /**
     * Asks the buy dialog for 9 hammers and returns the recharge offer dialog that is then shown.
     */
    private NoMoneyTipsDialog offerOfRecharge(LuckyHammerActivity activity) throws Exception {
        BuyHammerDialog buy = shown(activity, BuyHammerDialog.class);
        ((EditText) buy.getView().findViewById(R.id.num_tv)).setText("9");
        buy.getView().findViewById(R.id.buy_button).performClick();
        settle();
        return shown(activity, NoMoneyTipsDialog.class);
    }

    @Test
    public void buyingMoreThanTheDiamondsAllow_offersRecharge() throws Exception {
        LuckyHammerActivity activity = drawWith(0);
        offerOfRecharge(activity).getView().findViewById(R.id.bt_to_recharge).performClick();
        settle();
        // The recharge screen's intent is read from the application's shadow, not the activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MineRechargeActivity.class.getName(), next.getComponent().getClassName());
        // The offer dialog must close once recharge is chosen.
        assertNull(shown(activity, NoMoneyTipsDialog.class));
    }

    @Test
    public void theRechargeOffer_canBeCancelled() throws Exception {
        LuckyHammerActivity activity = drawWith(0);
        offerOfRecharge(activity).getView().findViewById(R.id.dialog_cancel).performClick();
        settle();
        assertNull(shown(activity, NoMoneyTipsDialog.class));
        // Cancelling closes the dialog and starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void opensWithRecentWinners_andTheRecordsListTheirPrizes() throws Exception {
        // Two recent winners that differ only in item_price are served with the balance. The test
        // asserts only the record list.
        String winner = "{\"hammer_type\":5,\"nick_name\":\"Bea\",\"name\":\"Rose\",\"item_count\":1,\"item_price\":";
        route(server, "api/ThrowingHammer/Balance", ok("{\"hammer_number\":1,\"list\":[" + winner + "9}," + winner + "5}]}"),
                "api/ThrowingHammer/PrizeRecord", ok("{\"list\":[{\"name\":\"Rose\",\"item_count\":2},{\"name\":\"Ring\",\"item_count\":1}]}"));
        LuckyHammerActivity activity = open();
        // The history button opens the records dialog, which fetches the prize records.
        activity.findViewById(R.id.tv_history).performClick();
        settle();
        RecyclerView records = shown(activity, LuckyPrizeHistoryDialog.class).getView().findViewById(R.id.recycle_view);
        assertEquals("Rose", ((TextView) row(records, 0).findViewById(R.id.tv_gift_title)).getText().toString());
        // Records must appear in the order the server sent them.
        assertEquals("Ring", ((TextView) row(records, 1).findViewById(R.id.tv_gift_title)).getText().toString());
    }
}
