/*
 * Robolectric tests for the gold centre. exchangeFirstGood routes the account, goods and purchase
 * paths, builds the activity and checks that a balance of 500 is shown. It then clicks the first
 * good's button, confirms the PromptDialog that appears, and settles. The two tests differ only in
 * the purchase reply. A plain success has its request body checked; code 21002 must raise a prompt
 * that opens MineRechargeActivity when confirmed.
 */
package ltd.zucp.happy.gold;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.request;
import static ltd.zucp.happy.testing.SignedInApp.row;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static ltd.zucp.happy.testing.SignedInApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.mine.recharge.MineRechargeActivity;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 58, the gold centre: goods listed, an exchange sent, and a low balance (21002) leading to the recharge prompt. */
@RunWith(RobolectricTestRunner.class)
public class GoldCenterActivityTest {
    private static final String GOODS = "api/mallService/GetGoodsList";
    private static final String BUY = "api/mallService/ShoppingService";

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

    private GoldCenterActivity exchangeFirstGood(String buyReply) throws Exception {
        // route takes path and reply pairs. The purchase reply comes from the caller, so each test
        // picks the outcome.
        route(server, "api/account/FindAccountOne", ok("{\"user_id\":7,\"gold\":500}"),
                GOODS, ok("{\"goods\":[{\"goods_id\":31,\"goods_name\":\"Crown\",\"goods_type\":1,"
                        + "\"gold_price\":200,\"gold_limit\":7,\"small_img\":\"a.png\"}]}"),
                BUY, buyReply);
        GoldCenterActivity activity = Robolectric.buildActivity(GoldCenterActivity.class).setup().get();
        settle();
        // Checked before the click, so a failure here points at the account load rather than the
        // exchange.
        assertEquals("500", ((TextView) activity.findViewById(R.id.goldNumTv)).getText().toString());
        row(activity.findViewById(R.id.recycleView), 0).findViewById(R.id.btnToRecharge).performClick();
        // Idles the main looper so the confirmation dialog posted by the click is shown before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // This confirm sends the purchase, and settle waits for its reply.
        shown(activity, PromptDialog.class).requireView().findViewById(R.id.btnConfirm).performClick();
        settle();
        return activity;
    }

    @Test
    public void exchangeSendsTheGoodAsAGoldPurchase() throws Exception {
        exchangeFirstGood(ok("{}"));

        String body = request(server, BUY).getBody().readUtf8();
        // The body must contain both the good's id and is_gold_goods set to 1. The body is used as
        // the failure message.
        assertTrue(body, body.contains("\"goods_id\":31") && body.contains("\"is_gold_goods\":1"));
    }

    @Test
    public void lowBalanceOffersRechargeAndOpensIt() throws Exception {
        // A reply with code 21002 and null data replaces the plain success.
        GoldCenterActivity activity = exchangeFirstGood("{\"code\":21002,\"msg\":\"low\",\"data\":null}");

        // The PromptDialog now shown is expected to be the low-balance one, whose message is
        // compared next.
        PromptDialog prompt = shown(activity, PromptDialog.class);
        assertEquals("余额不足，是否立即充值", prompt.getMessageView().getText().toString());
        prompt.requireView().findViewById(R.id.btnConfirm).performClick();

        // The confirm must start MineRechargeActivity, which is read from the activity's shadow as
        // the next started intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineRechargeActivity.class.getName(), next.getComponent().getClassName());
    }
}
