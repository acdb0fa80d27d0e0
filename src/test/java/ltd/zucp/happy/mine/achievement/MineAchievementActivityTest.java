/*
 * Serves one medal list from a local server, opens the achievements screen and walks the view tree
 * down to the medal names. The honor fragment's tab adapter gives the first tab's fragment, whose
 * outer list holds a section row containing an inner list of medal cells. Each test gets a fresh
 * sign-in and server, which is shut down afterwards.
 */
package ltd.zucp.happy.mine.achievement;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.row;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static org.junit.Assert.assertEquals;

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

/** Job 61, achievements: the medals the server lists show in the first tab's grid. */
@RunWith(RobolectricTestRunner.class)
public class MineAchievementActivityTest {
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
    public void listsTheMedalsTheServerSent() throws Exception {
        route(server, "api/MedalService/GetMedalList", ok("{\"caifu\":["
                + "{\"user_id\":7,\"medal_id\":1,\"medal_type\":10,\"medal_name\":\"Gold crown\"},"
                + "{\"user_id\":7,\"medal_id\":2,\"medal_type\":10,\"medal_name\":\"Silver crown\"}]}"));
        MineAchievementActivity activity = Robolectric.buildActivity(MineAchievementActivity.class).setup().get();
        // The medal list arrives asynchronously, so the views are read only after settle().
        settle();

        MineMedalOfHonorFragment honor = SignedInApp.shown(activity, MineMedalOfHonorFragment.class);
        // Tab index 0 is where both medal_type 10 entries are expected to land, and the cast
        // assumes that adapter slot holds a MineHonorTypeFragment.
        MineHonorTypeFragment wealth = (MineHonorTypeFragment) honor.tagAdapter.getFragment(0);
        RecyclerView sections = wealth.getView().findViewById(R.id.achievement_rc);
        // Row 0 of the outer list is the first section, and its own RecyclerView must hold the
        // medals in the order the server sent them.
        RecyclerView medals = row(sections, 0).findViewById(R.id.achievement_item_rc);
        assertEquals("Gold crown", name(row(medals, 0)));
        assertEquals("Silver crown", name(row(medals, 1)));
    }

    /**
     * Reads the medal name label of one grid cell.
     */
    private static String name(View cell) {
        return ((TextView) cell.findViewById(R.id.achievement_item_affection_icon_name_tv)).getText().toString();
    }
}
