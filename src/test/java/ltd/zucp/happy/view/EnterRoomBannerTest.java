/*
 * Enters a chat room as user 24001 through the local API and IM servers, then has a second client
 * send an entry message (cate 10001) whose special icon URL is a path on the local API server. A
 * hierarchy listener on the room's content view records the tv_message text of each view added
 * there, and the test expects exactly one such text. Each test gets a fresh server in signIn and
 * shuts it down after leaving the room.
 */
package ltd.zucp.happy.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.LocalImServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.chatroom.ChatRoomActivity;
import ltd.zucp.happy.chatroom.InRoom;
import ltd.zucp.happy.data.im.RoomImMessage;
import ltd.zucp.happy.testing.LocalApiServer;

/** A user entering the room with a special icon that fails to load still gets the entry banner. */
@RunWith(RobolectricTestRunner.class)
public class EnterRoomBannerTest {
    /**
     * Serves as the signed-in user id and as the IM token the register call returns, so the two
     * agree.
     */
    private static final long ME = 24001;
    private static final long RID = 24500;
    private LocalApiServer server;

    @Before
    public void signIn() throws Exception {
        server = new LocalApiServer().start();
        // The login config call is answered too, with an empty object.
        ApiRoutes.on(server).ok("api/room/imRegister", "{\"token\":\"" + ME + "\"}").ok("api/CommonService/GetAppLoginConfig", "{}");
        InRoom.signInAndConnect(server, ME);
    }

    @After
    public void tearDown() throws Exception {
        InRoom.leave();
        server.shutdown();
    }

    @Test
    public void entryWithAnIconThatFailsToLoad_showsTheBanner() throws Exception {
        ChatRoomActivity room = InRoom.enter(server, "{\"basic\":{\"rid\":" + RID + ",\"title\":\"Room A\"},\"self_status\":{\"role\":0}}");
        // the banner is laid over the room's content and taken off when its animation ends
        List<String> banners = new ArrayList<>();
        ((ViewGroup) room.findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                TextView message = child.findViewById(R.id.tv_message);
                if (message != null) {
                    banners.add(message.getText().toString());
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        RongIMClient other = LocalImServer.connectOtherClient("24009", null);
        other.joinChatRoom(String.valueOf(RID), -1, null);
        RoomImMessage enter = new RoomImMessage();
        enter.setCate(10001);
        // The icon URL is built from the running server's own address, so the image request stays
        // on the local server.
        enter.setBody("{\"special\":\"" + server.server.url("/no-such-icon.png") + "\",\"special_name\":\"VIP\","
                + "\"user_info\":{\"user_id\":24009,\"nick_name\":\"Bo\"}}");
        other.sendMessage(Message.obtain(String.valueOf(RID), Conversation.ConversationType.CHATROOM, enter), null, null, null);
        // Idles the main looper for about two seconds so the incoming message is handled and the
        // banner added.
        server.awaitCallbacks();
        other.logout();

        // Exactly one banner, its text being the special name, the nick name and the room-entry
        // phrase joined by spaces.
        assertEquals("[VIP Bo 驾临房间]", banners.toString());
    }
}
