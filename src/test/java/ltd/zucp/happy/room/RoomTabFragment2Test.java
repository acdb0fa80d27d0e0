/*
 * Exercises the rooms tab of the main screen. It checks the category request, the activities
 * started by three entry views, that the first category's rooms fill the list, and how paging
 * reacts to an empty page, a repeated scroll while loading, and a refused page. The paging tests
 * install laterPages as the server's dispatcher: it answers page 2 onward of one path and records
 * each page number asked for, while page 1 and every other path still go to the ApiRoutes table.
 * rooms(n) builds the row JSON, and openRoomsTab builds and settles the activity once the routes
 * are set.
 */
package ltd.zucp.happy.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.activity.MainActivity;
import ltd.zucp.happy.activity.MainActivityTest;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.room.mineroom.MineRoomListNewActivity;
import ltd.zucp.happy.room.roomrank.total.ToTalRoomRankActivity;
import ltd.zucp.happy.search.SearchActivity;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;
import ltd.zucp.happy.utils.PreferenceStore;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Job 20: the rooms tab — it loads the room categories, lists a category's rooms and opens search, the room ranking and my rooms. */
@RunWith(RobolectricTestRunner.class)
public class RoomTabFragment2Test {
    private LocalApiServer server;

    @After
    public void tearDown() throws Exception {
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logout();
        server.shutdown();
    }

    @Test
    public void roomsTab_loadsCategories_andOpensItsScreens() throws Exception {
        server = new LocalApiServer().start();
        ApiRoutes routes = MainActivityTest.loggedIn(server, 2);
        PreferenceStore.getInstance().putBoolean("YOUNGSTER_MODE", false);
        PreferenceStore.getInstance().putLong("YOUNGSTER_SHOW_TIME_KEY", System.currentTimeMillis());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper by one second so delayed startup work runs before the test
        // waits on the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        server.awaitCallbacks();
        assertTrue(routes.sent.containsKey("api/room/roomListNav"));

        Application app = RuntimeEnvironment.getApplication();
        // Drains every activity started while the main screen came up, so each
        // getNextStartedActivity below returns the one opened by that click.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        // entries and screens are paired by index: clicking the i-th view must start the i-th
        // activity class.
        int[] entries = {R.id.searchView, R.id.openRoomBtn, R.id.myRoomBtn};
        Class<?>[] screens = {SearchActivity.class, ToTalRoomRankActivity.class, MineRoomListNewActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void roomsTab_listsTheRoomsOfTheFirstCategory() throws Exception {
        server = new LocalApiServer().start();
        // Serves one category (id 3) and two rooms, so the list must show exactly these two titles
        // in server order.
        ApiRoutes routes = MainActivityTest.loggedIn(server, 2)
                .ok("api/room/roomListNav", "{\"list\":[{\"id\":3,\"name\":\"Chat\"}]}")
                .ok("api/room/roomList", "{\"list\":[{\"rid\":11,\"title\":\"Night talk\"},"
                        + "{\"rid\":12,\"title\":\"Morning songs\"}]}");
        PreferenceStore.getInstance().putBoolean("YOUNGSTER_MODE", false);
        PreferenceStore.getInstance().putLong("YOUNGSTER_SHOW_TIME_KEY", System.currentTimeMillis());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInApp.settle();
        assertTrue(routes.sent.containsKey("api/room/roomList"));

        RecyclerView list = main.findViewById(R.id.room_list_rc);
        // SignedInApp.row gives the row view at an adapter position. Rows 0 and 1 must carry the
        // two titles in the order served.
        assertEquals("Night talk", ((TextView) SignedInApp.row(list, 0).findViewById(R.id.tv_room_name)).getText().toString());
        assertEquals("Morning songs", ((TextView) SignedInApp.row(list, 1).findViewById(R.id.tv_room_name)).getText().toString());
    }

    /** Answers the pages after the first of {@code path} with {@code reply}; the list gets each page asked for. */
    private List<String> laterPages(ApiRoutes routes, String path, String reply) {
        // A copy-on-write list, because the dispatcher adds to it on the server's thread while the
        // test thread reads it.
        List<String> pages = new CopyOnWriteArrayList<>();
        // Replaces the server's dispatcher. Requests this one does not take fall through to
        // routes.dispatch, so the canned replies still serve them.
        server.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Reads the page number out of the JSON body. clone() reads a copy, leaving the
                // recorded body unread for routes.dispatch.
                Matcher page = Pattern.compile("\"page\":(\\d+)").matcher(request.getBody().clone().readUtf8());
                // Falls through when the path (query dropped) differs, when the body has no page
                // field, or when it asks for page 1. For example, a roomList body with "page":2 is
                // recorded as "2" and answered with reply.
                if (!request.getPath().split("\\?")[0].equals("/" + path) || !page.find()
                        || page.group(1).equals("1")) return routes.dispatch(request);
                pages.add(page.group(1));
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(reply);
            }
        });
        return pages;
    }

    private static String rooms(int count) {
        StringBuilder rooms = new StringBuilder();
        // Builds count room objects with rids from 11 upward, adding a comma before each but the
        // first. rooms(3) gives the objects for 11, 12 and 13 with no trailing comma.
        for (int rid = 11; rid < 11 + count; rid++) rooms.append(rid > 11 ? "," : "").append("{\"room_tag\":{},\"rid\":").append(rid).append('}');
        return rooms.toString();
    }

    /**
     * Sets both youngster preferences, builds MainActivity and settles it; the paging tests call
     * it only after their routes and dispatcher are in place.
     */
    private static MainActivity openRoomsTab() throws InterruptedException {
        PreferenceStore.getInstance().putBoolean("YOUNGSTER_MODE", false);
        PreferenceStore.getInstance().putLong("YOUNGSTER_SHOW_TIME_KEY", System.currentTimeMillis());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInApp.settle();
        return main;
    }

    /** A category page that comes back empty ends the paging: scrolling on asks for no further page. */
    @Test
    public void roomsTab_emptyNextPage_endsPaging() throws Exception {
        server = new LocalApiServer().start();
        // Page 1 of roomList returns ten rooms from the routes table, and every later page returns
        // the empty list passed through SignedInApp.ok.
        List<String> pages = laterPages(MainActivityTest.loggedIn(server, 2)
                .ok("api/room/roomListNav", "{\"list\":[{\"id\":3,\"name\":\"Chat\"}]}")
                .ok("api/room/roomList", "{\"list\":[" + rooms(10) + "]}"), "api/room/roomList", SignedInApp.ok("{\"list\":[]}"));
        RecyclerView list = openRoomsTab().findViewById(R.id.room_list_rc);
        for (int i = 0; i < 2; i++) {
            // Scrolling up and then far down brings the end of the list into view, which is what
            // asks for the next page. A second round gives the list a chance to ask again after
            // the empty reply.
            list.scrollBy(0, -10000);
            list.scrollBy(0, 10000);
            SignedInApp.settle();
        }
        // Exactly one later page, page 2: after the empty reply there must be no page 3 and no
        // repeat of page 2.
        assertEquals("page 2 is asked for once, and nothing after it", Collections.singletonList("2"), pages);
    }

    /** Scrolling the visited rooms while their next page is on its way asks for that page once. */
    @Test
    public void visitedRooms_nextPageAskedOnceWhileItLoads() throws Exception {
        server = new LocalApiServer().start();
        // The one category here has id 98, and its rooms come from api/room/visitor under the key
        // visitor, ten on page 1.
        List<String> pages = laterPages(MainActivityTest.loggedIn(server, 2)
                .ok("api/room/roomListNav", "{\"list\":[{\"id\":98,\"name\":\"Mine\"}]}")
                .ok("api/room/visitor", "{\"visitor\":[" + rooms(10) + "]}"), "api/room/visitor", SignedInApp.ok("{\"visitor\":[]}"));
        RecyclerView history = openRoomsTab().findViewById(R.id.recyHistory);
        // Three horizontal rounds with no settle between them, so page 2 is still unanswered when
        // the later rounds reach the end.
        for (int i = 0; i < 3; i++) {
            history.scrollBy(-10000, 0);
            history.scrollBy(10000, 0);
        }
        SignedInApp.settle();
        // Only one "2" is allowed, even though the end of the row was reached three times.
        assertEquals(Collections.singletonList("2"), pages);
    }

    /** A next page of visited rooms that the server refuses is asked for again on the next scroll. */
    @Test
    public void visitedRooms_refusedPageIsAskedAgain() throws Exception {
        server = new LocalApiServer().start();
        // Every page after the first gets a reply with a non-zero code and null data instead of a
        // list.
        List<String> pages = laterPages(MainActivityTest.loggedIn(server, 2)
                .ok("api/room/roomListNav", "{\"list\":[{\"id\":98,\"name\":\"Mine\"}]}")
                .ok("api/room/visitor", "{\"visitor\":[" + rooms(10) + "]}"), "api/room/visitor", "{\"code\":1,\"msg\":\"busy\",\"data\":null}");
        RecyclerView history = openRoomsTab().findViewById(R.id.recyHistory);
        for (int i = 0; i < 2; i++) {
            history.scrollBy(-10000, 0);
            history.scrollBy(10000, 0);
            // Settling inside the loop lets the refusal arrive before the second round, so that
            // round must ask for page 2 again.
            SignedInApp.settle();
        }
        // Two requests, both for page 2: the refused page is asked for again rather than skipped
        // to page 3.
        assertEquals(Arrays.asList("2", "2"), pages);
    }
}
