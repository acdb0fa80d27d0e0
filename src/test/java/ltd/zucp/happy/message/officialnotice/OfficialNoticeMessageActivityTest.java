/*
 * Checks the official notices page. signIn routes two notices, newest sid first, and signs in. The
 * test builds the activity, advances the main looper two seconds, and drains server callbacks. It
 * then expects both notices in system_notice_rc and the first notice's sid stored under
 * OFFICE_CHAT_SID.
 */
package ltd.zucp.happy.message.officialnotice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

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
import ltd.zucp.happy.utils.PreferenceStore;

/** Job 46: the official notices page loads the server's notices and remembers the newest one as read. */
@RunWith(RobolectricTestRunner.class)
public class OfficialNoticeMessageActivityTest {
    private LocalApiServer server;

    @Before
    public void signIn() throws Exception {
        server = new LocalApiServer().start();
        // The notices come in descending sid order, 46002 then 46001. So the first entry is the
        // one whose sid should be remembered.
        ApiRoutes.on(server).ok("api/Banner/QueryNotice", "{\"list\":["
                + "{\"sid\":46002,\"title\":\"New rules\",\"notice\":\"Be kind\"},"
                + "{\"sid\":46001,\"title\":\"Welcome\",\"notice\":\"Hello\"}]}");
        SignedInApp.signIn("{\"user_id\":46000}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void notices_areListed_andTheNewestIsMarkedSeen() throws Exception {
        OfficialNoticeMessageActivity activity = Robolectric.buildActivity(OfficialNoticeMessageActivity.class).setup().get();
        // The main looper is advanced two seconds, so work the page posts with a delay can run
        // before the callbacks are drained.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.awaitCallbacks();

        RecyclerView list = activity.findViewById(R.id.system_notice_rc);
        assertEquals(2, list.getAdapter().getItemCount());
        // 46002 is the first and largest sid in the answer. Storing it rather than 46001 shows the
        // page remembers the newest notice.
        assertEquals(46002, PreferenceStore.getInstance().getLong("OFFICE_CHAT_SID"));
    }
}
