/*
 * Tests the group settings screen for a user the role route reports as 3. signIn routes the group
 * info (name Fam) and that role, then signs in. Each test builds GroupChatSettingActivity with
 * GROUP as both the id and index extras and drains callbacks before tapping. One test checks that
 * the rename row starts EdGroupChatNameActivity with the group's id and name. The other adds
 * member and friend routes and checks that the invite dialog lists friends.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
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

/** Job 45: a group's settings: the owner's rename row opens the group name editor. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatSettingActivityTest {
    private static final long GROUP = 45910;
    private LocalApiServer server;
    private ApiRoutes routes;

    @Before
    public void signIn() throws Exception {
        server = new LocalApiServer().start();
        // Both tests need the group info and role answers. The invite test adds its own routes to
        // this same object.
        routes = ApiRoutes.on(server)
                .ok("api/GroupChat/GroupChatInfoTotal", "{\"group_id\":" + GROUP + ",\"name\":\"Fam\",\"group_cate\":2,\"total_p\":2,\"status\":1}")
                .ok("api/Room/RoomGetUserRole", "{\"role\":3}");
        SignedInApp.signIn("{\"user_id\":45101}");
    }

    @After
    public void tearDown() throws Exception {
        UserManager.getInstance().logout();
        server.shutdown();
    }

    @Test
    public void ownersRenameRow_opensTheNameEditor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatSettingActivity.class)
                .putExtra("id", GROUP).putExtra("index", GROUP);
        GroupChatSettingActivity settings = Robolectric.buildActivity(GroupChatSettingActivity.class, intent).setup().get();
        server.awaitCallbacks();
        settings.findViewById(R.id.group_name_rl).performClick();
        Intent editor = shadowOf(settings).getNextStartedActivity();
        assertEquals(EdGroupChatNameActivity.class.getName(), editor.getComponent().getClassName());
        // The editor must receive the group id as a long under groupId, and under groupName the
        // name taken from the info answer, not from the intent.
        assertEquals(GROUP, editor.getLongExtra("groupId", 0));
        assertEquals("Fam", editor.getCharSequenceExtra("groupName").toString());
    }

    @Test
    public void inviteDialog_listsFriends_whenTheGroupReturnsNoMembers() throws Exception {
        // The member list is empty and the friend list has one entry. This case expects the
        // invitation list to show that one friend.
        routes.ok("api/GroupChat/GroupChatRoomUserList", "{\"list\":[]}")
                .ok("api/FriendService/FriendList", "{\"list\":[{\"user\":{\"user_id\":45102,\"nick_name\":\"Amy\"},\"relation\":{}}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatSettingActivity.class)
                .putExtra("id", GROUP).putExtra("index", GROUP);
        GroupChatSettingActivity settings = Robolectric.buildActivity(GroupChatSettingActivity.class, intent).setup().get();
        server.awaitCallbacks();
        settings.findViewById(R.id.friend_rl_view).performClick();
        SignedInApp.settle();
        // requireView is used because the dialog's view must exist by this point. It then reads
        // the rv_invitation list inside it.
        RecyclerView friends = SignedInApp.shown(settings, GroupChatInvitationDialog.class).requireView().findViewById(R.id.rv_invitation);
        assertEquals(1, friends.getAdapter().getItemCount());
    }
}
