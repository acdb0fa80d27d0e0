/*
 * Opens the wishing bottle screen with kind 1 and checks the balance it shows. A ten-draw tap must
 * then post ten draws of that kind and lower the shown count. The server and both stubs are set up
 * before sign-in and shut down after each test.
 */
package ltd.zucp.happy.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

/** Job 39: ten draws from the wishing bottle use ten of my draws of that bottle's kind. */
@RunWith(RobolectricTestRunner.class)
public class WishingBottleActivityTest {
    private LocalApiServer server;
    private ApiRoutes routes;

    @Before
    public void signIn() throws Exception {
        server = new LocalApiServer().start();
        // Balance's hammer_number 25 is the count expected in tvMoneyCount. UsedHammer replies
        // with a one-item prize list.
        routes = ApiRoutes.on(server)
                .ok("api/ThrowingHammer/Balance", "{\"hammer_number\":25,\"diamond_balance\":30,\"diamond_unit_price\":20}")
                .ok("api/ThrowingHammer/UsedHammer", "{\"list\":[{\"item_id\":1,\"name\":\"Rose\",\"price\":10}]}");
        SignedInApp.signIn("{\"user_id\":39001,\"has_phone\":true}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void tenDraws_useTenOfMine() throws Exception {
        // The "data" extra 1 is the bottle kind, expected back as hammer_type.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WishingBottleActivity.class).putExtra("data", 1);
        WishingBottleActivity activity = Robolectric.buildActivity(WishingBottleActivity.class, intent).setup().get();
        // Waits for the Balance reply before the count is read.
        server.awaitCallbacks();
        TextView left = activity.findViewById(R.id.tvMoneyCount);
        assertEquals("25", left.getText().toString());

        activity.findViewById(R.id.tvBottle10).performClick();
        server.awaitCallbacks();

        String sent = routes.sent.get("api/ThrowingHammer/UsedHammer");
        assertTrue(sent, sent.contains("\"hammer_number\":10") && sent.contains("\"hammer_type\":1"));
        // 25 minus the ten draws used gives 15.
        assertEquals("15", left.getText().toString());
    }
}
