/*
 * Checks FriendRankActivity against the user passed under the "type_key" extra. The screen
 * finishes when that extra is missing. Its title and relation button texts change with whether
 * that user's id matches the signed-in id 7. Before each test, setUp signs in and hands a freshly
 * started LocalApiServer to route(), and tearDown shuts that server down.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import static ltd.zucp.happy.testing.SignedInApp.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.http.GsonHelper;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 52, relation ranks: no screen without a user; my own relations are offered for choosing, another's for applying. */
@RunWith(RobolectricTestRunner.class)
public class FriendRankActivityTest {
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        SignedInApp.signIn("{\"user_id\":7}");
        // The server starts after sign-in, and route(server) runs before open builds any activity,
        // so whatever route sets up is already in place when onCreate runs.
        server = new LocalApiServer().start();
        route(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private FriendRankActivity open(String userJson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendRankActivity.class);
        // When the JSON is null, no extra is added and the activity gets a bare intent, which is
        // the case withoutAUserTheScreenCloses relies on.
        if (userJson != null) {
            intent.putExtra("type_key", GsonHelper.fromJson(userJson, User.class));
        }
        // setup() takes the activity through create, start and resume before get() returns it, so
        // its views are ready for the asserts.
        return Robolectric.buildActivity(FriendRankActivity.class, intent).setup().get();
    }

    private static String text(FriendRankActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutAUserTheScreenCloses() {
        assertTrue(open(null).isFinishing());
    }

    @Test
    public void mineAreForChoosingOthersForApplying() {
        // Id 7 equals the signed-in user's id, so this user counts as mine.
        FriendRankActivity mine = open("{\"user_id\":7,\"nick_name\":\"Me\"}");
        assertEquals("我的关系", text(mine, R.id.title_tv_view));
        assertEquals("选择好友处关系", text(mine, R.id.relation_type));

        // Id 42 differs from the signed-in 7, so this is another user's page, built as a separate
        // activity.
        FriendRankActivity theirs = open("{\"user_id\":42,\"nick_name\":\"Ann\"}");
        assertEquals("TA的关系", text(theirs, R.id.title_tv_view));
        assertEquals("申请关系", text(theirs, R.id.relation_type));
    }
}
