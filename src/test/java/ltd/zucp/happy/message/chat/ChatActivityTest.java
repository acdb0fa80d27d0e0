/*
 * Tests the one-to-one chat, with a second local IM client acting as the other user.
 * signInAndConnect starts the API server, signs in, runs the token fetch, and connects OTHER,
 * whose incoming messages collect in otherGot. openChat routes the peer's chat and user info,
 * builds ChatActivity for that peer, and drains callbacks, so each test starts from an open,
 * loaded chat. Tests then send in either direction and read the chat_list adapter, the started
 * intents, or what the peer received. tearDown logs out both users and stops the server.
 */
package ltd.zucp.happy.message.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.LocalImServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.data.IRichConversation;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.message.chat.holder.ChatItemHolder;
import ltd.zucp.happy.message.chat.message.HPPersonCommonMessage;
import ltd.zucp.happy.message.chat.chatsetting.ChatSettingActivity;
import ltd.zucp.happy.service.ConversationService;
import ltd.zucp.happy.service.RongService;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

/** Job 43: a private chat in ChatActivity: the other user's message arrives through RongService and ChatPresenter. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private static final long ME = 43001;
    private static final long OTHER = 43002;
    private LocalApiServer server;
    private ApiRoutes routes;
    private RongIMClient other;
    /**
     * Filled by OTHER's listener. JUnit makes a new instance for each test, so each test starts
     * with an empty list and the send test can expect exactly one entry.
     */
    private final List<Message> otherGot = new ArrayList<>();

    @Before
    public void signInAndConnect() throws Exception {
        server = new LocalApiServer().start();
        routes = ApiRoutes.on(server).ok("api/room/imRegister", "{\"token\":\"" + ME + "\"}");
        SignedInApp.signIn("{\"user_id\":" + ME + ",\"has_phone\":true,\"is_certification\":1}");
        RongService.getInstance().startTokenFetch();
        server.awaitCallbacks();
        // The listener records every message OTHER receives. The left argument is ignored.
        other = LocalImServer.connectOtherClient(String.valueOf(OTHER), (message, left) -> otherGot.add(message));
    }

    @After
    public void tearDown() throws Exception {
        UserManager.getInstance().logout();
        other.logout();
        server.shutdown();
    }

    private ActivityController<ChatActivity> openChat() throws Exception {
        return openChat(OTHER);
    }

    /**
     * Both routes name the given peer id. Calling openChat again re-registers them, which lets the
     * retry case open a chat with its own peer.
     */
    private ActivityController<ChatActivity> openChat(long with) throws Exception {
        routes.ok("api/UserInfo/GetUserPersonChatInfo", "{\"user\":{\"user_id\":" + with + ",\"nick_name\":\"Bo\"},"
                + "\"detail\":{},\"relation\":{},\"can_send_msg\":1}")
                .ok("api/UserInfo/GetUserInfo", "{\"user\":{\"user_id\":" + with + ",\"nick_name\":\"Bo\"}}");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ChatActivity.class)
                .putExtra("user_id_key", with).putExtra("user_name_key", "Bo");
        // setup takes the activity through create, start and resume. The controller is returned so
        // a test can later pause, stop and destroy the chat.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        server.awaitCallbacks();
        return chat;
    }

    @Test
    public void otherUsersMessage_showsInTheOpenChat_andLeavingListsTheConversation() throws Exception {
        ActivityController<ChatActivity> chat = openChat();
        // OTHER addresses a PRIVATE message to ME. The three callback arguments are left null.
        other.sendMessage(Message.obtain(String.valueOf(ME), Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("hi, it's Bo")), null, null, null);
        server.awaitCallbacks();
        RecyclerView list = chat.get().findViewById(R.id.chat_list);
        assertEquals("the message is on screen", 1, list.getAdapter().getItemCount());

        // Leaving the chat is what this case expects to put the conversation into
        // ConversationService. The loop ORs over every listed conversation, so a match anywhere in
        // the list counts.
        chat.pause().stop().destroy();
        server.awaitCallbacks();
        boolean listed = false;
        for (IRichConversation c : ConversationService.INSTANCE.getConversations()) {
            listed |= String.valueOf(OTHER).equals(c.getTargetId());
        }
        assertTrue("the chat is in the conversation list after leaving it", listed);
    }

    @Test
    public void giftWhoseBodyIsNotAGift_showsInTheOpenChat() throws Exception {
        ActivityController<ChatActivity> chat = openChat();
        RecyclerView list = chat.get().findViewById(R.id.chat_list);
        // The count is taken before sending, so the check below holds however many items the chat
        // shows when it opens.
        int shown = list.getAdapter().getItemCount();
        // msgType 10 is the type this case treats as a gift. Its body is a JSON string rather than
        // an object, and the chat must still list it and lay out a row.
        HPPersonCommonMessage gift = new HPPersonCommonMessage();
        gift.setMsgType(10);
        gift.setBody("\"a rose\"");
        other.sendMessage(Message.obtain(String.valueOf(ME), Conversation.ConversationType.PRIVATE, gift), null, null, null);
        server.awaitCallbacks();
        assertEquals("the message is listed", shown + 1, list.getAdapter().getItemCount());
        assertNotNull("the chat lays out its rows", SignedInApp.row(list, 0));
    }

    @Test
    public void moreButton_opensTheChatSettings() throws Exception {
        ActivityController<ChatActivity> chat = openChat();
        chat.get().findViewById(R.id.more_action_im).performClick();
        Intent settings = shadowOf(chat.get()).getNextStartedActivity();
        assertEquals(ChatSettingActivity.class.getName(), settings.getComponent().getClassName());
        // The settings intent must carry the peer's id under the id extra.
        assertEquals(OTHER, settings.getLongExtra("id", 0));
    }

    @Test
    public void sendButton_sendsTheTypedText_toTheOtherUser() throws Exception {
        ActivityController<ChatActivity> chat = openChat();
        ((EditText) chat.get().findViewById(R.id.chat_et)).setText("hello Bo");
        chat.get().findViewById(R.id.btnSendMessage).performClick();
        server.awaitCallbacks();
        assertEquals(1, otherGot.size());
        assertEquals("hello Bo", ((TextMessage) otherGot.get(0).getContent()).getContent());
    }

    @Test
    public void retryOnTheLastFailedMessage_sendsIt_andTheEarlierMessageStaysOnItsRow() throws Exception {
        // a peer of its own, so these messages stay out of the other cases' chat with OTHER
        long peer = 43003;
        // These are the peer's received messages, kept apart from otherGot. The size check below
        // counts only this chat's sends.
        List<Message> peerGot = new ArrayList<>();
        RongIMClient peerClient = LocalImServer.connectOtherClient(String.valueOf(peer), (message, left) -> peerGot.add(message));
        try {
            ActivityController<ChatActivity> chat = openChat(peer);
            RecyclerView list = chat.get().findViewById(R.id.chat_list);
            EditText input = chat.get().findViewById(R.id.chat_et);
            input.setText("first");
            chat.get().findViewById(R.id.btnSendMessage).performClick();
            server.awaitCallbacks();
            // Disconnecting after the first send has gone through makes the second send fail. Both
            // messages still appear as rows.
            RongIMClient.getInstance().disconnect();
            input.setText("second");
            chat.get().findViewById(R.id.btnSendMessage).performClick();
            server.awaitCallbacks();
            assertEquals("the failed message is listed", 2, list.getAdapter().getItemCount());
            // The client reconnects before the retry so the retried send can go through.
            RongIMClient.connect(String.valueOf(ME), null);
            server.awaitCallbacks();

            // Row 0 is laid out before its msg_state is read. Row 0 holds second, the newest
            // message, so the list shows the newest first.
            SignedInApp.row(list, 0);
            ViewGroup state = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.msg_state);
            // This assumes the retry control is the second child of row 0's msg_state group.
            state.getChildAt(1).performClick();
            server.awaitCallbacks();
            // The peer should hold exactly two messages: first, and second from the retry.
            // Resending first as well would raise the count to three.
            assertEquals(2, peerGot.size());
            assertEquals("second", ((TextMessage) peerGot.get(1).getContent()).getContent());
            SignedInApp.row(list, 0);
            assertEquals(2, list.getAdapter().getItemCount());
            // After the retry, first must still be at position 1, not replaced or moved by the
            // resent message.
            ChatItemHolder earlier = (ChatItemHolder) list.findViewHolderForAdapterPosition(1);
            assertEquals("the earlier message keeps its row", "first", ((TextMessage) earlier.getData().getContent()).getContent());
        } finally {
            peerClient.logout();
        }
    }
}
