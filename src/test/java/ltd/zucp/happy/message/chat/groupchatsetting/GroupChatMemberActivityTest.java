/*
 * Checks that a fan group's members open for a signed-in user with no family. It routes group info
 * with group_cate 2 and a one-user member list, then builds the settings screen for GROUP. Tapping
 * group_people starts the members screen, which is built from that started intent. The test checks
 * that the member-list request named GROUP and that row 0 shows the member's nickname. The server
 * starts inside the test, so tearDown assumes the test got that far.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

/** A group's members (a room fan group), opened from the group settings by a user in no family. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatMemberActivityTest {
    private static final long GROUP = 46900;
    private LocalApiServer server;

    @After
    public void tearDown() throws Exception {
        UserManager.getInstance().logout();
        server.shutdown();
    }

    @Test
    public void fanGroupMembers_openForAUserInNoFamily() throws Exception {
        server = new LocalApiServer().start();
        ApiRoutes routes = ApiRoutes.on(server)
                .ok("api/GroupChat/GroupChatInfoTotal", "{\"group_id\":" + GROUP + ",\"name\":\"Fans\",\"group_cate\":2,\"total_p\":1,\"status\":1}")
                .ok("api/GroupChat/GroupChatRoomUserList", "{\"list\":[{\"user_id\":46002,\"user_info\":{\"user_id\":46002,\"nick_name\":\"Fan Amy\"}}]}");
        // The sign-in payload carries no family data, which is the no-family condition the test
        // name refers to.
        SignedInApp.signIn("{\"user_id\":46001,\"has_phone\":true}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatSettingActivity.class)
                .putExtra("id", GROUP).putExtra("index", GROUP);
        GroupChatSettingActivity settings = Robolectric.buildActivity(GroupChatSettingActivity.class, intent).setup().get();
        server.awaitCallbacks();
        settings.findViewById(R.id.group_people).performClick();

        GroupChatMemberActivity members = Robolectric.buildActivity(GroupChatMemberActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        SignedInApp.settle();
        // routes.sent holds the recorded request for each path. Finding GROUP as text in it shows
        // the members screen asked for this group.
        assertTrue(routes.sent.get("api/GroupChat/GroupChatRoomUserList").contains(String.valueOf(GROUP)));
        RecyclerView list = members.findViewById(R.id.userRecycle);
        // row lays out row 0 so its user_name_tv can be read.
        assertEquals("Fan Amy", ((TextView) SignedInApp.row(list, 0).findViewById(R.id.user_name_tv)).getText().toString());
    }
}
