/*
 * Sends a private message from the chat panel inside a voice room. signInAndConnect routes the IM
 * token and the peer's chat and user info. It signs in and connects through InRoom, then connects
 * OTHER as a second IM client whose received messages collect in otherGot. The test enters room
 * RID and shows a ChatRoomDialog for OTHER on the room's fragment manager. It types into chat_et,
 * taps input_send_tv, and expects OTHER to receive exactly that text. tearDown leaves the room,
 * logs OTHER out, and stops the server.
 */
package ltd.zucp.happy.message.chat;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.LocalImServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.chatroom.ChatRoomActivity;
import ltd.zucp.happy.chatroom.InRoom;
import ltd.zucp.happy.chatroom.dialog.ChatRoomDialog;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

/** The chat panel inside a voice room: ChatRoomFragment, in the room's ChatRoomDialog, sends the typed text. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomFragmentTest {
    private static final long ME = 44101;
    private static final long OTHER = 44102;
    private static final long RID = 44500;
    private LocalApiServer server;
    private RongIMClient other;
    private final List<Message> otherGot = new ArrayList<>();

    @Before
    public void signInAndConnect() throws Exception {
        server = new LocalApiServer().start();
        // The peer routes are set before any dialog opens, because the panel requests the peer's
        // info when it is shown.
        ApiRoutes.on(server).ok("api/room/imRegister", "{\"token\":\"" + ME + "\"}")
                .ok("api/UserInfo/GetUserPersonChatInfo", "{\"user\":{\"user_id\":" + OTHER + ",\"nick_name\":\"Bo\"},"
                        + "\"detail\":{},\"relation\":{},\"can_send_msg\":1}")
                .ok("api/UserInfo/GetUserInfo", "{\"user\":{\"user_id\":" + OTHER + ",\"nick_name\":\"Bo\"}}");
        InRoom.signInAndConnect(server, ME);
        other = LocalImServer.connectOtherClient(String.valueOf(OTHER), (message, left) -> otherGot.add(message));
    }

    @After
    public void tearDown() throws Exception {
        InRoom.leave();
        other.logout();
        server.shutdown();
    }

    @Test
    public void sendButton_sendsTheTypedText_toTheOtherUser() throws Exception {
        // The room answer gives RID, a title, and self_status role 0 for the signed-in user.
        ChatRoomActivity room = InRoom.enter(server, "{\"basic\":{\"rid\":" + RID + ",\"title\":\"Room\"},\"self_status\":{\"role\":0}}");
        ChatRoomDialog.newInstance(OTHER, "Bo", null, false).showDialog(room.getSupportFragmentManager());
        // Callbacks are drained after showing the dialog, so its view exists and its info requests
        // have been answered before typing.
        server.awaitCallbacks();
        View panel = SignedInApp.shown(room, ChatRoomDialog.class).getView();
        ((EditText) panel.findViewById(R.id.chat_et)).setText("hello from the room");
        panel.findViewById(R.id.input_send_tv).performClick();
        server.awaitCallbacks();
        // OTHER must get exactly one message, the typed text, as a TextMessage.
        assertEquals(1, otherGot.size());
        assertEquals("hello from the room", ((TextMessage) otherGot.get(0).getContent()).getContent());
    }
}
