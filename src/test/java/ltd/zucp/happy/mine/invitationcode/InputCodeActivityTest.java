/*
 * Follows one invite-code screen through three submits against a local server: empty input, then a
 * code the server refuses, then the same code accepted. The relation flag read from UserManager is
 * the recorded state. It must not read hasWrite after the refusal, and it must read hasWrite after
 * the acceptance, when the screen also finishes.
 */
package ltd.zucp.happy.mine.invitationcode;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.request;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import ltd.zucp.happy.R;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 62, enter an invite code: nothing is sent empty, a refused code keeps the screen, an accepted one is recorded. */
@RunWith(RobolectricTestRunner.class)
public class InputCodeActivityTest {
    private static final String WRITE = "api/UserInfo/WirteUserInviteCode";

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        SignedInApp.signIn("{\"user_id\":7,\"create_at\":\"2026-12-14 10:00:00\"}");
        server = new LocalApiServer().start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void codeIsRecordedOnlyWhenAccepted() throws Exception {
        route(server, WRITE, "{\"code\":1,\"msg\":\"unknown code\",\"data\":null}");
        InputCodeActivity activity = Robolectric.buildActivity(InputCodeActivity.class).setup().get();
        activity.findViewById(R.id.btn_commit).performClick();
        settle();
        // With the field empty, no request reaches the server at all.
        assertNull(request(server, WRITE));

        ((EditText) activity.findViewById(R.id.editInput)).setText("AB12");
        activity.findViewById(R.id.btn_commit).performClick();
        settle();
        // The body holds only the typed code, under invite_code.
        assertEquals("{\"invite_code\":\"AB12\"}", request(server, WRITE).getBody().readUtf8());
        assertFalse(activity.isFinishing());
        assertNotEquals("hasWrite", UserManager.getInstance().getRelation().getInvateWriteCode());

        route(server, WRITE, ok("{}"));
        // The field still holds AB12, so this submit resends it, and this time the server accepts.
        activity.findViewById(R.id.btn_commit).performClick();
        settle();
        assertTrue(activity.isFinishing());
        assertEquals("hasWrite", UserManager.getInstance().getRelation().getInvateWriteCode());
    }
}
