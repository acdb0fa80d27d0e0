/*
 * Checks that the topic screen finishes when launched with no topic. Given topic 12, it must show
 * the name as its title and request the latest moments for that topic. Sign-in and the local
 * server are set up before each test, and the server is shut down after.
 */
package ltd.zucp.happy.discover.topic;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.request;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.TopicBean;
import ltd.zucp.happy.http.GsonHelper;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 48, a topic's moments: no screen without a topic; it opens on the topic's latest moments. */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {
    private static final String TRENDS = "api/trends/queryTrendsList";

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

    @Test
    public void withoutATopicTheScreenCloses() {
        // Launched with no "data" extra at all.
        assertTrue(Robolectric.buildActivity(TopicDetailActivity.class).setup().get().isFinishing());
    }

    @Test
    public void opensOnTheTopicsLatestMoments() throws Exception {
        route(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class)
                .putExtra("data", GsonHelper.fromJson("{\"topic_id\":12,\"name\":\"Cats\"}", TopicBean.class));
        TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        settle();
        // The title is the topic name with "#" in front.
        assertEquals("#Cats", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());

        String latest = null;
        // Reads the recorded TRENDS requests in order until one has sort_type 1, or until request
        // returns null. The screen may request more than one list, so only this one is checked.
        for (RecordedRequest r = request(server, TRENDS); r != null && latest == null; r = request(server, TRENDS)) {
            String body = r.getBody().readUtf8();
            latest = body.contains("\"sort_type\":1") ? body : null;
        }
        assertNotNull(latest);
        // The latest-moments request must be for topic 12.
        assertTrue(latest, latest.contains("\"topic_id\":12"));
    }
}
