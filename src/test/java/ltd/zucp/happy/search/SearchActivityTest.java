/*
 * Types a keyword into the search screen, clicks the action view, and checks the request body, the
 * results layout and the saved history. The history lives in the SEARCH_HISTORY_KEY preference. It
 * is emptied before the activity starts and read only after the activity is paused, which is when
 * the keyword is expected to have been written.
 */
package ltd.zucp.happy.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.activity.ButterKnifeClicks;
import ltd.zucp.happy.activity.MainActivityTest;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.utils.PreferenceStore;

/** Job 21: search — a keyword searches the open tab (rooms), shows the results and is kept in the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private LocalApiServer server;

    @After
    public void tearDown() throws Exception {
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logout();
        server.shutdown();
    }

    @Test
    public void keyword_searchesRooms_andIsRemembered() throws Exception {
        ButterKnifeClicks.reset();
        server = new LocalApiServer().start();
        ApiRoutes routes = MainActivityTest.loggedIn(server, 2).ok("api/CommonService/GetCommonSearch", "{\"list\":[]}");
        PreferenceStore.getInstance().putString("SEARCH_HISTORY_KEY", "");
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        TextView action = activity.findViewById(R.id.cancelAndSearch);

        ((EditText) activity.findViewById(R.id.searchEd)).setText("abc");
        // Typing text must switch the action view to the label asserted here before it is clicked,
        // so that the click searches.
        assertEquals("确定", action.getText().toString());
        action.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.awaitCallbacks();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.resultLayout).getVisibility());
        String body = routes.sent.get("api/CommonService/GetCommonSearch");
        // The body must carry the keyword and type 3, the type sent from the rooms tab that is
        // open by default.
        assertTrue(body, body.contains("\"key_word\":\"abc\"") && body.contains("\"type\":3"));
        // pause() takes the activity through onPause; only after that must the history preference
        // contain the keyword.
        controller.pause();
        assertTrue(PreferenceStore.getInstance().getString("SEARCH_HISTORY_KEY").contains("abc"));
    }
}
