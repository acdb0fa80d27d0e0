/*
 * Builds the room rank screen with no server and no sign-in, and checks that the list fragment
 * shown first holds thirty rows.
 */
package ltd.zucp.happy.room.roomrank;

import static ltd.zucp.happy.testing.SignedInApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.testing.SignedInApp;

/** The room rank screen: its first tab is a rank list page, which lists ranks 1 to 30. */
@RunWith(RobolectricTestRunner.class)
public class RoomRankActivityTest {

    @Test
    public void guardTab_showsItsRankList() throws Exception {
        RoomRankActivity activity = Robolectric.buildActivity(RoomRankActivity.class).setup().get();
        // Settling lets the pager attach its fragments before SignedInApp.shown looks for the
        // visible one.
        settle();

        RoomRankListFragment guard = SignedInApp.shown(activity, RoomRankListFragment.class);
        assertNotNull("the list page is shown", guard);
        RecyclerView list = guard.getView().findViewById(R.id.recycle_view);
        // No server is started in this test, so the thirty rows cannot come from a reply.
        assertEquals(30, list.getAdapter().getItemCount());
    }
}
