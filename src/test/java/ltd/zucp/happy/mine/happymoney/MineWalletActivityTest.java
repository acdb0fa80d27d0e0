/*
 * Checks wallet figures against a local server that answers the account endpoint. One test reads
 * both balances, then refreshes the screen through a pause and resume while the server answers for
 * another user id, and expects the figures unchanged. The other opens the income screen, opens the
 * exchange dialog and types more than the balance holds.
 */
package ltd.zucp.happy.mine.happymoney;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static ltd.zucp.happy.testing.SignedInApp.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.mine.recharge.RechargeMoneyDialog;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 57, the wallet: my balances shown (hi in hundredths), and a balance answered for another user ignored; an
 * exchange of more hi than I hold is cut to my whole hi.
 */
@RunWith(RobolectricTestRunner.class)
public class MineWalletActivityTest {
    private static final String MONEY = "api/account/FindAccountOne";

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        SignedInApp.signIn("{\"user_id\":7,\"has_phone\":true}");
        server = new LocalApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void balancesAreMineOnly() throws Exception {
        route(server, MONEY, ok("{\"user_id\":7,\"di\":12,\"hi\":1234}"));
        ActivityController<MineWalletActivity> controller = Robolectric.buildActivity(MineWalletActivity.class).setup();
        MineWalletActivity activity = controller.get();
        settle();
        TextView diamonds = activity.findViewById(R.id.diamond_num_tv);
        TextView hi = activity.findViewById(R.id.hi_money_num_tv);
        assertEquals("12.00", diamonds.getText().toString());
        // di 12 is shown with two decimals as 12.00, while hi 1234 is in hundredths and shown as
        // 12.34.
        assertEquals("12.34", hi.getText().toString());

        route(server, MONEY, ok("{\"user_id\":8,\"di\":999,\"hi\":99900}"));
        // Pausing and resuming makes the screen ask again, and this time the reply carries user_id
        // 8.
        controller.pause().resume();
        settle();
        // The reply for user 8 (di 999, hi 99900) must be ignored, which leaves user 7's figures
        // in place.
        assertEquals("12.00", diamonds.getText().toString());
        assertEquals("12.34", hi.getText().toString());
    }

    @Test
    public void exchangeIsCutToTheWholeBalance() throws Exception {
        route(server, MONEY, ok("{\"user_id\":7,\"hi\":98765}"));
        MineIncomeHappyMoneyActivity activity = Robolectric.buildActivity(MineIncomeHappyMoneyActivity.class).setup().get();
        settle();
        activity.findViewById(R.id.exchange_btn).performClick();
        // Only the main looper is idled here, which is enough for the dialog to appear.
        shadowOf(Looper.getMainLooper()).idle();

        EditText amount = shown(activity, RechargeMoneyDialog.class).requireView().findViewById(R.id.input_num);
        amount.setText("5000");
        // hi 98765 hundredths is 987.65 whole, cut to 987. Typing 5000 exceeds that, so the field
        // is rewritten to 987.
        assertEquals("987", amount.getText().toString());
    }
}
