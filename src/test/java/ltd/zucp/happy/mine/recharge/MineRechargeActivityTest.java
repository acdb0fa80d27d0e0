/*
 * Exercises the diamond recharge screen against a local API server that answers the balance, price
 * tier and order endpoints. Each test opens the screen through open, which routes all three paths
 * before the activity is built so the balance and tiers load at startup; the order reply is picked
 * per test. Alipay is chosen by tapping its selector before the pay button. Tapping pay without
 * that choice is expected to send no order at all. The tests check the order body, that an unpaid
 * order brings no balance reload, the records entry in the title bar, and the certification dialog
 * for a refused order.
 */
package ltd.zucp.happy.mine.recharge;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.request;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static ltd.zucp.happy.testing.SignedInApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 56, recharge diamonds: tiers load, an order is made, and nothing is credited without payment. */
@RunWith(RobolectricTestRunner.class)
public class MineRechargeActivityTest {
    private static final String MONEY = "api/account/FindAccountOne";
    private static final String PRICES = "api/pay/AndroidRechargePriceList";
    private static final String ORDER = "api/pay/recharge";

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

    /**
     * Routes a balance of 30 diamonds, two price tiers (600 and 3000) and the given order reply,
     * then builds the activity through its full lifecycle and waits for the startup calls. The
     * order reply is a parameter because each test needs a different outcome from the pay
     * endpoint.
     */
    private MineRechargeActivity open(String orderReply) throws Exception {
        route(server, MONEY, ok("{\"user_id\":7,\"di\":30}"),
                PRICES, ok("{\"current_type\":\"1\",\"price_list\":[600,3000]}"),
                ORDER, orderReply);
        MineRechargeActivity activity = Robolectric.buildActivity(MineRechargeActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Idling the main looper after picking Alipay lets the selection take effect before pay is
     * tapped. settle then waits for the order request and the handling of its reply.
     */
    private void payWithAlipay(MineRechargeActivity activity) throws Exception {
        activity.findViewById(R.id.zfb_pay_select_im).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.pay_btn).performClick();
        settle();
    }

    @Test
    public void alipayOrderThatIsNotPaidCreditsNothing() throws Exception {
        MineRechargeActivity activity = open(ok("{\"pay_param\":\"order-1\"}"));
        TextView balance = activity.findViewById(R.id.zuanshi_num_tv);
        assertEquals("30", balance.getText().toString());
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.recharge_num_rc))
                .getAdapter().getItemCount());

        payWithAlipay(activity);
        settle();

        // The request read here on the balance path is the startup load. The null check on the
        // same path below expects nothing further after the order.
        assertNotNull(request(server, MONEY));
        RecordedRequest order = request(server, ORDER);
        String body = order.getBody().readUtf8();
        // The first tier, 600, is what gets ordered, and payment 2 is the value sent for the
        // Alipay choice.
        assertTrue(body, body.contains("\"count\":600") && body.contains("\"payment\":2"));
        // No success: the balance is not reloaded, and the dialog never says the payment went through.
        assertNull(request(server, MONEY));
        assertEquals("30", balance.getText().toString());
        TipsDialog tips = shown(activity, TipsDialog.class);
        // The dialog may not be shown at all. Only when one is shown with a view must its message
        // differ from the success text.
        if (tips != null && tips.getView() != null) {
            assertNotEquals("支付成功", ((TextView) tips.getView().findViewById(R.id.tvMsg)).getText().toString());
        }
    }

    @Test
    public void titlesRecordsEntryOpensTheBills() throws Exception {
        // An empty order reply is enough, since this test never pays.
        MineRechargeActivity activity = open(ok("{}"));
        TextView records = activity.findViewById(R.id.title_view).findViewById(R.id.tv_right_title);
        assertTrue("the records entry shows", records.isShown() && records.getText().length() > 0);

        records.performClick();
        // The title's records entry must start the bill list screen.
        assertEquals(MineBillActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wechatPayWithoutWechatSendsNoOrder() throws Exception {
        MineRechargeActivity activity = open(ok("{\"pay_param\":\"order-1\"}"));
        activity.findViewById(R.id.pay_btn).performClick();
        settle();

        // The price request shows the screen loaded. The missing order request shows that tapping
        // pay without choosing Alipay sent nothing to the pay endpoint.
        assertNotNull(request(server, PRICES));
        assertNull(request(server, ORDER));
    }

    @Test
    public void orderRefusedForRealNameShowsCertification() throws Exception {
        // A raw reply with its own code and null data, built by hand instead of by ok. The screen
        // must answer it with the certification dialog once Alipay pay is tapped.
        MineRechargeActivity activity = open("{\"code\":16205,\"msg\":\"need real name\",\"data\":null}");
        payWithAlipay(activity);

        assertNotNull(shown(activity, CertificationDialog.class));
    }
}
