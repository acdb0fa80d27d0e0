/*
 * Opens the invite screen with a local server whose invite-code and invite-list endpoints are
 * routed before every test. One test switches the pager to the invite tab, taps the WeChat share
 * button and reads the resulting toast. The other reroutes the list to an empty one, switches to
 * the list tab and reads its empty message.
 */
package ltd.zucp.happy.mine.invitationcode;

import static ltd.zucp.happy.testing.SignedInApp.ok;
import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static ltd.zucp.happy.testing.SignedInApp.shown;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import ltd.zucp.happy.R;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 62, invite friends: a share button of the invite tab shares the invite poster to its platform; an empty list says so. */
@RunWith(RobolectricTestRunner.class)
public class MyInviteActivityTest {
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        SignedInApp.signIn("{\"user_id\":7}");
        server = new LocalApiServer().start();
        // The invite list served here holds one invited user, which the empty-list test overrides.
        route(server, "api/UserInfo/GetUserInviteCode", ok("{\"invite_code\":\"AB12\",\"rule_info\":\"Invite friends\"}"),
                "api/UserInfo/GetUserInviteList", ok("{\"list\":[{\"sid\":1,\"created_at\":\"2026-12-01\","
                        + "\"user\":{\"user_id\":8,\"nick_name\":\"Amy\",\"avatar_url\":\"\"}}]}"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void wechatShare_reachesThePlatform_whoseAnswerIsShown() throws Exception {
        MyInviteActivity activity = Robolectric.buildActivity(MyInviteActivity.class).setup().get();
        settle();
        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(0, false);
        settle();
        shown(activity, FragmentInviteUser.class).getView().findViewById(R.id.tvShareWeiXin).performClick();
        // The poster is drawn on a worker thread, then shared; no platform is installed here.
        settle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // The expected toast is the share-failure text, since the share cannot reach any platform.
        assertEquals("分享失败", toast.getText().toString());
    }

    @Test
    public void inviteListTab_withNoInvites_showsItsEmptyMessage() throws Exception {
        // Routing the list path again replaces the setUp answer with an empty list for this test
        // only.
        route(server, "api/UserInfo/GetUserInviteList", ok("{\"list\":[]}"));
        MyInviteActivity activity = Robolectric.buildActivity(MyInviteActivity.class).setup().get();
        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        settle();
        TextView empty = shown(activity, FragmentInviteList.class).getView().findViewById(R.id.tv_empty_msg);
        assertEquals("暂无邀请成功的记录～", empty.getText().toString());
    }
}
