package ltd.zucp.happy.chatroom;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;

import ltd.zucp.happy.data.RichChatRoom;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.GsonHelper;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.service.RongService;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

/** For the tests of the jobs inside a voice room: a signed-in user, connected to the IM, in a room the server gave. */
public final class InRoom {
    private InRoom() {
    }

    /** Signs {@code userId} in and connects the IM through RongService (the server must answer api/room/imRegister). */
    public static void signInAndConnect(LocalApiServer server, long userId) throws Exception {
        SignedInApp.signIn("{\"user_id\":" + userId + ",\"has_phone\":true,\"is_certification\":1}");
        RongService.getInstance().startTokenFetch();
        server.awaitCallbacks();
    }

    /** Opens ChatRoomActivity the way IntentNavigator.openChatRoom does, with api/room/roomOne's {@code roomJson}. */
    public static ChatRoomActivity enter(LocalApiServer server, String roomJson) throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ChatRoomActivity.class)
                .putExtra("data", GsonHelper.fromJson(roomJson, RichChatRoom.class));
        ChatRoomActivity activity = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get();
        server.awaitCallbacks();
        return activity;
    }

    /** Leaves the room and signs out (the app's singletons outlive a test). */
    public static void leave() {
        ChatRoomManager.getInstance().leaveRoom(ChatRoomManager.getInstance().getRoomId());
        UserManager.getInstance().logout();
    }
}
