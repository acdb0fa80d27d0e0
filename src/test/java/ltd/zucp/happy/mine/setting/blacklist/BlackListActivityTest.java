/*
 * Checks that the blacklist screen lists the users from the list endpoint and removes a row only
 * when the delete endpoint succeeds. removeFirst taps the first row's delete control, idles, then
 * confirms and waits for the call. The first removal gets a failing reply and must keep both rows.
 * After rerouting with a success reply, a second removal drops the first user, so Bob moves to row
 * 0.
 */
package ltd.zucp.happy.mine.setting.blacklist;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.request;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.row;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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

/** Job 64, the blacklist: it loads, and a user leaves it only once the server has agreed. */
@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {
    private static final String LIST = "api/black/blackList";
    private static final String REMOVE = "api/black/blackDelete";
    /**
     * Two users, 11 (Ann) and 12 (Bob), with lastid 5. The same reply is used in both routings, so
     * any reload returns the same pair.
     */
    private static final String USERS = ok("{\"lastid\":5,\"list\":[{\"user_id\":11,\"nick_name\":\"Ann\"},"
            + "{\"user_id\":12,\"nick_name\":\"Bob\"}]}");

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

    /**
     * Both taps go through the same row view, since the confirm control is looked up inside it.
     * Idling between them lets the first click's effects run before confirming.
     */
    private void removeFirst(RecyclerView list) throws Exception {
        View first = row(list, 0);
        first.findViewById(R.id.delete_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        first.findViewById(R.id.sure_delete).performClick();
        settle();
    }

    @Test
    public void userIsRemovedOnlyWhenTheServerAgrees() throws Exception {
        // The delete reply with code 1 and msg busy acts as a refusal here, as the unchanged count
        // below shows.
        route(server, LIST, USERS, REMOVE, "{\"code\":1,\"msg\":\"busy\",\"data\":null}");
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.black_list_rc);
        assertEquals(2, list.getAdapter().getItemCount());

        removeFirst(list);
        // The delete request carries only the removed row's user id.
        assertEquals("{\"user_id\":11}", request(server, REMOVE).getBody().readUtf8());
        assertEquals(2, list.getAdapter().getItemCount());

        // Routes again so the next delete gets a success reply.
        route(server, LIST, USERS, REMOVE, ok("{}"));
        removeFirst(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bob", ((TextView) row(list, 0).findViewById(R.id.black_user_name_tv)).getText().toString());
    }
}
