/*
 * Checks the family fire ranking screen. It must finish without a family id, and with family 601
 * it must open by asking for page 1 of 30 with cate 2. Tapping the avatar on a row that has no
 * user info must start no other screen. Sign-in and the local server are set up before each test.
 */
package ltd.zucp.happy.family.rank;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.request;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.row;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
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
import org.robolectric.RuntimeEnvironment;

/** Job 70, family rankings: no screen without a family; it opens on this week's fire ranking of the family, 30 a page. */
@RunWith(RobolectricTestRunner.class)
public class FamilyActiveRankActivityTest {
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
    public void withoutAFamilyTheScreenCloses() {
        // Launched with no "id" extra.
        assertTrue(Robolectric.buildActivity(FamilyActiveRankActivity.class).setup().get().isFinishing());
    }

    @Test
    public void opensOnThisWeeksFireRanking() throws Exception {
        // An empty list is enough here; only the outgoing request is checked.
        route(server, "api/Room/FamilyFireRanking", ok("{\"list\":[]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyActiveRankActivity.class).putExtra("id", 601L);
        Robolectric.buildActivity(FamilyActiveRankActivity.class, intent).setup();
        settle();
        // The whole body is compared, so any added or reordered field fails this check.
        assertEquals("{\"fid\":601,\"page\":1,\"limit\":30,\"cate\":2}",
                request(server, "api/Room/FamilyFireRanking").getBody().readUtf8());
    }

    @Test
    public void avatarTapOnARowWithoutUserInfo_keepsTheScreen() throws Exception {
        // The only row has a score and no user info.
        route(server, "api/Room/FamilyFireRanking", ok("{\"list\":[{\"score\":9}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyActiveRankActivity.class).putExtra("id", 601L);
        FamilyActiveRankActivity activity = Robolectric.buildActivity(FamilyActiveRankActivity.class, intent).setup().get();
        settle();
        // FamilyFireTypeFragment sits in FamilyFireRankFragment's child fragment manager, and the
        // last match wins. If there is no match, type stays null and requireView fails.
        Fragment type = null;
        for (Fragment f : SignedInApp.shown(activity, FamilyFireRankFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof FamilyFireTypeFragment) type = f;
        }
        RecyclerView list = type.requireView().findViewById(R.id.recycleView);
        row(list, 0).findViewById(R.id.userIconIm).performClick();
        // The tap must neither throw nor start another activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
