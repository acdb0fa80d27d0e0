/*
 * Drives the family-group flow against a local API server. signIn routes the IM token and the
 * user's group list, signs in, and runs the Rong token fetch. Most tests then call
 * tapMyFamilyGroup and build ChatActivity from the intent it returns, so the chat depends on the
 * GroupChatInfoTotal answer each test adds to the shared routes first. The owner test skips the
 * list and opens the settings screen directly. tearDown logs out and stops the server, so no
 * sign-in or routes carry into the next test.
 */
package ltd.zucp.happy.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imlib.LocalImServer;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.message.chat.ChatActivity;
import ltd.zucp.happy.message.chat.groupchatsetting.GroupChatInvitationDialog;
import ltd.zucp.happy.message.chat.groupchatsetting.GroupChatNoticeListActivity;
import ltd.zucp.happy.message.chat.groupchatsetting.GroupChatSettingActivity;
import ltd.zucp.happy.service.RongService;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

/** Job 45: my family group, listed by MyGroupListActivity, opens its group chat (or closes it when the server no longer has it). */
@RunWith(RobolectricTestRunner.class)
public class MyGroupListActivityTest {
    /**
     * ME is also sent back as the IM token string by imRegister. GROUP is the id the list answer
     * carries, and the chat intent must carry it back.
     */
    private static final long ME = 45001;
    private static final long MEMBER = 45002;
    private static final long GROUP = 45900;
    private LocalApiServer server;
    private ApiRoutes routes;

    @Before
    public void signIn() throws Exception {
        server = new LocalApiServer().start();
        // The MyGroupChat answer has exactly one family entry, whose group_chat_basic.group_id is
        // GROUP. So the list has a single row, at position 0. Tests add more routes to this same
        // object.
        routes = ApiRoutes.on(server).ok("api/room/imRegister", "{\"token\":\"" + ME + "\"}")
                .ok("api/GroupChat/MyGroupChat", "{\"family\":[{\"family\":{\"name\":\"Fam House\",\"family_num\":12},"
                        + "\"group_chat_basic\":{\"group_id\":" + GROUP + ",\"name\":\"Fam\"}}]}");
        SignedInApp.signIn("{\"user_id\":" + ME + ",\"has_phone\":true,\"is_certification\":1}");
        // The token fetch needs the imRegister route registered above. awaitCallbacks lets its
        // answer arrive before any test opens a chat.
        RongService.getInstance().startTokenFetch();
        server.awaitCallbacks();
    }

    @After
    public void tearDown() throws Exception {
        UserManager.getInstance().logout();
        server.shutdown();
    }

    /**
     * Taps the first family row and returns the intent that tap started. It first checks that the
     * intent targets ChatActivity as a group chat for GROUP. Robolectric only records the started
     * intent, so callers must build the chat from it themselves.
     */
    private Intent tapMyFamilyGroup() throws Exception {
        MyGroupListActivity list = Robolectric.buildActivity(MyGroupListActivity.class).setup().get();
        // The rows come from the MyGroupChat answer, so row 0 has a view holder only after the
        // callbacks are drained.
        server.awaitCallbacks();
        RecyclerView families = list.findViewById(R.id.recyFamily);
        families.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getBooleanExtra("group_message_key", false));
        assertEquals(GROUP, chat.getLongExtra("user_id_key", 0));
        return chat;
    }

    @Test
    public void familyGroup_opensItsChat_whereMembersMessagesShow() throws Exception {
        // The chat requests group info and user attributes when it opens. Both get success answers
        // here, with group_cate 1.
        routes.ok("api/GroupChat/GroupChatInfoTotal", "{\"group_id\":" + GROUP + ",\"name\":\"Fam\",\"group_cate\":1,\"total_p\":2,\"status\":1}")
                .ok("api/RoomService/GetUserAttrInfo", "{\"attr_info\":{}}");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, tapMyFamilyGroup()).setup().get();
        server.awaitCallbacks();
        // With its group info loaded, the chat stays open. Compare the failed-info case below,
        // where it finishes.
        assertFalse(chat.isFinishing());

        // Delivers a text from MEMBER into the GROUP conversation, as another member posting
        // would. The open chat's list must then hold one item.
        LocalImServer.deliver(String.valueOf(MEMBER), Conversation.ConversationType.GROUP, String.valueOf(GROUP),
                TextMessage.obtain("welcome"));
        server.awaitCallbacks();
        RecyclerView messages = chat.findViewById(R.id.chat_list);
        assertEquals(1, messages.getAdapter().getItemCount());
    }

    @Test
    public void unreadNoticeWithoutRoom_tapOpensTheNoticeList() throws Exception {
        // This uses group_cate 2 and adds a notice answer with is_read false. These are the
        // conditions under which the test expects the cyNotice view to react to a tap.
        routes.ok("api/GroupChat/GroupChatInfoTotal", "{\"group_id\":" + GROUP + ",\"name\":\"Fam\",\"group_cate\":2,\"total_p\":2,\"status\":1}")
                .ok("api/RoomService/GetUserAttrInfo", "{\"attr_info\":{}}")
                .ok("api/GroupChat/GroupChatRoomNotice", "{\"is_read\":false,\"notice_info\":{\"content\":\"Meet at 8\"}}");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, tapMyFamilyGroup()).setup().get();
        server.awaitCallbacks();
        chat.findViewById(R.id.cyNotice).performClick();
        assertEquals(GroupChatNoticeListActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void groupTheServerNoLongerKnows_closesTheChat() throws Exception {
        // GroupChatInfoTotal gets answer rather than ok here, with 1, "gone" and "null". The chat
        // is expected to finish itself in response.
        routes.answer("api/GroupChat/GroupChatInfoTotal", 1, "gone", "null");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, tapMyFamilyGroup()).setup().get();
        server.awaitCallbacks();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void groupOwner_invitesFriendsFromTheSettingsFriendRow() throws Exception {
        // The role answer of 3 is what this case needs for the invite row to be visible to the
        // owner.
        routes.ok("api/GroupChat/GroupChatInfoTotal", "{\"group_id\":" + GROUP + ",\"name\":\"Fam\",\"group_cate\":2,\"total_p\":2,\"status\":1}")
                .ok("api/Room/RoomGetUserRole", "{\"role\":3}");
        // GROUP is passed as both the id and the index extra, opening settings without going
        // through the list or chat.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatSettingActivity.class)
                .putExtra("id", GROUP).putExtra("index", GROUP);
        GroupChatSettingActivity settings = Robolectric.buildActivity(GroupChatSettingActivity.class, intent).setup().get();
        server.awaitCallbacks();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.friend_rl_view).getVisibility());
        settings.findViewById(R.id.friend_rl_view).performClick();
        // The dialog is looked up only after settle, so a dialog the click adds later than the
        // click itself can still be found.
        SignedInApp.settle();
        assertNotNull(SignedInApp.shown(settings, GroupChatInvitationDialog.class));
    }
}
