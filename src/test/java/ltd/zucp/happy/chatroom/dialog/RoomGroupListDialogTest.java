/*
 * Enters a chat room as role 0 and opens its fan group list. Tapping a group the user is not in
 * must first show the confirm dialog with the price, and only after "yes" post the gift purchase
 * and open the group chat. Each test registers all stubbed endpoints and connects before entering
 * the room. It leaves the room before the server shuts down.
 */
package ltd.zucp.happy.chatroom.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.chatroom.ChatRoomActivity;
import ltd.zucp.happy.chatroom.InRoom;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

/** Job 36: joining a room's fan group from RoomGroupListDialog costs its entry gift, after a confirmation. */
@RunWith(RobolectricTestRunner.class)
public class RoomGroupListDialogTest {
    private static final long RID = 36500;
    private LocalApiServer server;
    private ApiRoutes routes;

    @Before
    public void signIn() throws Exception {
        server = new LocalApiServer().start();
        // The one listed group has has_me false, so a tap on it leads to joining. Its gift is 3 of
        // gift 3 at price 10.
        routes = ApiRoutes.on(server).ok("api/room/imRegister", "{\"token\":\"36001\"}")
                .ok("api/GroupChat/GroupChatRoomList", "{\"list\":[{\"group_id\":36900,\"name\":\"Fans\",\"gift_id\":3,"
                        + "\"gift_name\":\"Rose\",\"gift_count\":3,\"gift_price\":10,\"has_me\":false}]}")
                .ok("api/GroupChat/BuyGroupChatGift", "{}")
                .ok("api/GroupChat/GroupChatInfoTotal", "{\"group_id\":36900,\"name\":\"Fans\",\"group_cate\":2,\"total_p\":2,\"status\":1}")
                .ok("api/RoomService/GetUserAttrInfo", "{\"attr_info\":{}}");
        InRoom.signInAndConnect(server, 36001);
    }

    @After
    public void tearDown() throws Exception {
        // Leaves the room before the server goes away.
        InRoom.leave();
        server.shutdown();
    }

    @Test
    public void joiningAGroup_buysItsGiftAfterConfirming() throws Exception {
        // Role 0 in self_status is the user's role in this room.
        ChatRoomActivity room = InRoom.enter(server, "{\"basic\":{\"rid\":" + RID + ",\"title\":\"Room\"},\"self_status\":{\"role\":0}}");
        room.findViewById(R.id.tvGroupList).performClick();
        server.awaitCallbacks();
        RoomGroupListDialog groups = SignedInApp.shown(room, RoomGroupListDialog.class);
        assertNotNull(groups);

        RecyclerView list = groups.getView().findViewById(R.id.recyGroupList);
        // findViewHolderForAdapterPosition returns null until the list is laid out, so the first
        // row must already be bound here.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        server.awaitCallbacks();
        GroupJoinConfirmDialog confirm = SignedInApp.shown(room, GroupJoinConfirmDialog.class);
        assertNotNull("the price is confirmed first", confirm);
        // 30 diamonds is gift_count 3 times gift_price 10.
        assertEquals("(本次将消耗30钻石)", ((TextView) confirm.getView().findViewById(R.id.tvPrice)).getText().toString());

        confirm.getView().findViewById(R.id.tvYes).performClick();
        server.awaitCallbacks();
        String sent = routes.sent.get("api/GroupChat/BuyGroupChatGift");
        // The purchase body must carry the group id, the room id from the entered room, and the
        // group's gift id.
        assertTrue(sent, sent.contains("\"group_id\":36900") && sent.contains("\"rid\":" + RID) && sent.contains("\"gift_id\":3"));
        assertNotNull("the group chat opens", SignedInApp.shown(room, ChatRoomDialog.class));
    }
}
