/*
 * Checks a user's profile screen opened for user id 42 through the user_id_key extra. setUp starts
 * the server and routes the detail reply (not followed, relation_type -1, no family) plus a
 * success for follow. openAnnAndFollow signs in as the given user, opens the profile, and checks
 * that the detail request asked for uid 42 and that the follow button shows. Then it taps the
 * button. A certified user's tap must post the follow and hide the button, while an uncertified
 * user must get the certification dialog and send nothing. Other tests check that the relation
 * arrow and row open their screens, and that load-more on the moments tab adds a second item.
 */
package ltd.zucp.happy.mine.userdetail;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.request;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static ltd.zucp.happy.testing.SignedInApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import ltd.zucp.happy.R;
import ltd.zucp.happy.mine.recharge.CertificationDialog;
import ltd.zucp.happy.mine.userdetail.gratuityandrelation.FriendRankActivity;
import ltd.zucp.happy.mine.userdetail.gratuityandrelation.LoveProveActivity;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 51, a user's profile: it loads for the id asked; following needs a certified user and shows once accepted; its relation rows open their pages. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalApiServer().start();
        // Routed for every test, so the relation and moments tests reuse this profile reply.
        route(server, "api/userInfo/GetUserDetailInfo", ok("{\"user\":{\"user_id\":42,\"nick_name\":\"Ann\","
                        + "\"constellation\":\"白羊座\"},\"detail\":{\"is_follow\":false,\"relation_type\":-1,"
                        + "\"family_info\":{\"is_has\":false}},\"chengjiu\":{},\"gifts\":[]}"),
                "api/follow/FollowAdd", ok("{}"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private UserDetailActivity openAnnAndFollow(String me) throws Exception {
        SignedInApp.signIn(me);
        // The id is put as a long, and the detail request below must carry it as uid 42.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("user_id_key", 42L);
        UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        settle();
        // Asserted on every call so both follow tests start from a profile loaded for the right
        // id.
        assertEquals("{\"uid\":42}", request(server, "api/userInfo/GetUserDetailInfo").getBody().readUtf8());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_attention_tv).getVisibility());
        activity.findViewById(R.id.bottom_attention_tv).performClick();
        settle();
        return activity;
    }

    @Test
    public void certifiedUserFollowsOnceAccepted() throws Exception {
        UserDetailActivity activity = openAnnAndFollow("{\"user_id\":7,\"is_certification\":1}");
        // The follow body names the profile user as user_id 42, and the button must hide once the
        // success reply arrives.
        assertEquals("{\"user_id\":42}", request(server, "api/follow/FollowAdd").getBody().readUtf8());
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_attention_tv).getVisibility());
    }

    @Test
    public void uncertifiedUserIsSentToCertifyFirst() throws Exception {
        UserDetailActivity activity = openAnnAndFollow("{\"user_id\":7,\"is_certification\":0}");
        assertNotNull(shown(activity, CertificationDialog.class));
        // No follow request may reach the server, and the button must stay visible.
        assertNull(request(server, "api/follow/FollowAdd"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_attention_tv).getVisibility());
    }

    @Test
    public void relationArrowOpensTheFriendRank() throws Exception {
        SignedInApp.signIn("{\"user_id\":7}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("user_id_key", 42L);
        UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        settle();
        activity.findViewById(R.id.relation_next_more).performClick();
        // The started activity is read from the application's shadow rather than the activity's.
        Intent rank = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FriendRankActivity.class.getName(), rank.getComponent().getClassName());
    }

    @Test
    public void relationRowOpensTheLoveProve() throws Exception {
        SignedInApp.signIn("{\"user_id\":7}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("user_id_key", 42L);
        UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        settle();
        activity.findViewById(R.id.relation_ll).performClick();
        Intent prove = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoveProveActivity.class.getName(), prove.getComponent().getClassName());
    }

    @Test
    public void momentsTab_loadingMoreAddsTheNextPage() throws Exception {
        SignedInApp.signIn("{\"user_id\":7}");
        route(server, "api/trends/queryUserTrendsList", ok("{\"lastid\":5,\"list\":[{\"trends_id\":1,\"content\":\"Hi\"}]}"));
        // The selection extra set to 1 is what this test relies on to show the moments fragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("user_id_key", 42L)
                .putExtra("fans_and_attention_select_key", 1);
        UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        settle();
        UserDetailDynamicFragment moments = shown(activity, UserDetailDynamicFragment.class);
        // The fragment's fields are reached directly. The route answers every page with the same
        // single item, so the first load gives one row and load-more a second.
        moments.smartRefreshLayout.autoLoadMore();
        settle();
        assertEquals(2, moments.dynamic_rc.getAdapter().getItemCount());
    }
}
