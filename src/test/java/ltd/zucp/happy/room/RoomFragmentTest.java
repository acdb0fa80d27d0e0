/*
 * Opens the main screen signed in and switches the rooms tab's inner pages by clicking the
 * indicator entry labelled 小屋. With both room lists empty, that page must show its message, and
 * its button must hide it and show the party list instead. The recursive showing helper finds
 * views by their text, because the indicator entry is located by label rather than by id.
 */
package ltd.zucp.happy.room;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.MainActivity;
import ltd.zucp.happy.activity.MainActivityTest;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;
import ltd.zucp.happy.utils.PreferenceStore;

/** Jobs 19 and 20: the rooms tab's 小屋 page with no rooms open shows its message, and its button goes to the party tab. */
@RunWith(RobolectricTestRunner.class)
public class RoomFragmentTest {
    private LocalApiServer server;

    @After
    public void tearDown() throws Exception {
        // Logs out only when the test signed in, so the user singleton does not carry a session
        // into the next test.
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logout();
        server.shutdown();
    }

    /** The view under {@code view} that shows {@code text}, or null. */
    private static View showing(View view, String text) {
        // Searches depth-first. contentEquals compares characters, so a styled CharSequence
        // matches as well as a plain String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // The instanceof check sits in the loop condition, so a leaf view that is not the match
        // ends the loop at once and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = showing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void emptyHutPage_showsItsMessage_andItsButtonGoesToTheParties() throws Exception {
        server = new LocalApiServer().start();
        // Both room lists answer empty so the page falls into its no-rooms state.
        MainActivityTest.loggedIn(server, 2).ok("api/room/roomTagList", "{\"list\":[]}")
                .ok("api/room/GetRecentSelfList", "{\"list\":[]}");
        PreferenceStore.getInstance().putBoolean("YOUNGSTER_MODE", false);
        PreferenceStore.getInstance().putLong("YOUNGSTER_SHOW_TIME_KEY", System.currentTimeMillis());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInApp.settle();
        // The rooms tab fragment is found under the tag "position_2" in the main screen's fragment
        // manager.
        Fragment rooms = main.getSupportFragmentManager().findFragmentByTag("position_2");
        View tab = showing(rooms.getView().findViewById(R.id.magicIndicator), "小屋");
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        SignedInApp.settle();

        Fragment hut = rooms.getChildFragmentManager().findFragmentByTag("gameListFragment");
        assertTrue("the message shows", showing(hut.getView(), "暂无小屋开启，去派对逛逛吧～") != null);
        hut.getView().findViewById(R.id.toActivity).performClick();
        SignedInApp.settle();
        // Both fragments live in the rooms fragment's child manager: after the click the hut page
        // must be hidden and partyFragment visible.
        assertTrue(hut.isHidden());
        assertFalse(rooms.getChildFragmentManager().findFragmentByTag("partyFragment").isHidden());
    }
}
