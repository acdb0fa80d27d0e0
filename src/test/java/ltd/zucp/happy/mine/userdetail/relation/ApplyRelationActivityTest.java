/*
 * Drives ApplyRelationActivity against canned answers. The can-CP list returns two candidates:
 * Amy, whose gender value 2 differs from the signed-in user's 1, and Tom, who shares gender 1. The
 * test checks that only Amy's apply button is enabled. Clicking it must show a PromptDialog before
 * anything reaches the apply path. Confirming must send Amy's id with relation_state 1.
 */
package ltd.zucp.happy.mine.userdetail.relation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

/** Job 47: applying for a CP relationship from ApplyRelationActivity (opposite gender only, after a confirmation). */
@RunWith(RobolectricTestRunner.class)
public class ApplyRelationActivityTest {
    private LocalApiServer server;
    private ApiRoutes routes;

    @Before
    public void signIn() throws Exception {
        server = new LocalApiServer().start();
        // Routes are registered before sign-in and before any activity exists, so the list request
        // made when the screen opens finds its answer. routes.sent is read later to see which body
        // reached each path.
        routes = ApiRoutes.on(server)
                .ok("api/FriendService/FriendCanCPList", "{\"list\":["
                        + "{\"user\":{\"user_id\":47002,\"nick_name\":\"Amy\",\"gender\":2},\"relation\":{\"relation_score\":180000}},"
                        + "{\"user\":{\"user_id\":47003,\"nick_name\":\"Tom\",\"gender\":1},\"relation\":{\"relation_score\":180000}}]}")
                .ok("api/FriendService/FriendApplyRelation", "{}");
        // Gender 1 here is what makes Tom, also gender 1, the same-gender candidate whose button
        // must stay disabled.
        SignedInApp.signIn("{\"user_id\":47001,\"gender\":1,\"has_phone\":true}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void cpRequest_goesOnlyToTheOppositeGender_afterConfirming() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ApplyRelationActivity.class)
                .putExtra("relationState", 1);
        ApplyRelationActivity activity = Robolectric.buildActivity(ApplyRelationActivity.class, intent).setup().get();
        // Idling two seconds of simulated time runs delayed main-thread work. awaitCallbacks is
        // then called so the list answer is handled before any view holder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.awaitCallbacks();

        RecyclerView list = activity.findViewById(R.id.recycleView);
        // Positions follow the order of the canned list: 0 is Amy (47002) and 1 is Tom (47003).
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the list must be bound by now.
        View applyToAmy = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.apply_btn);
        View applyToTom = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.apply_btn);
        assertTrue(applyToAmy.isEnabled());
        assertFalse("no CP with the same gender", applyToTom.isEnabled());

        applyToAmy.performClick();
        // Idling runs pending main-thread work, such as the fragment transaction for the dialog,
        // before SignedInApp.shown looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        PromptDialog confirm = SignedInApp.shown(activity, PromptDialog.class);
        assertNotNull("a confirmation is asked first", confirm);
        // A null entry shows the apply path received nothing while the confirmation was still
        // open.
        assertNull(routes.sent.get("api/FriendService/FriendApplyRelation"));
        confirm.getView().findViewById(R.id.btnConfirm).performClick();
        server.awaitCallbacks();

        String sent = routes.sent.get("api/FriendService/FriendApplyRelation");
        // The sent body doubles as the failure message, so a mismatch prints what was actually
        // sent.
        assertTrue(sent, sent.contains("\"user_id\":47002") && sent.contains("\"relation_state\":1"));
    }
}
