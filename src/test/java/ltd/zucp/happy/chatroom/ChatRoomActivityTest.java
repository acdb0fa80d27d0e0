/*
 * Tests entering and using a voice room against a local API server and a local IM server. signIn
 * registers the routes that the message tab and the IM need, signs in user ME and connects the IM.
 * Each test then either taps the first recent room on MainActivity's message tab, checking the
 * roomOne request and the intent it starts, or opens ChatRoomActivity directly through
 * InRoom.enter with a room JSON. Helpers add mic-list routes and the record-audio permission on
 * top of entering. Messages from the room's other side come from a second IM client that joins the
 * chat room named by RID. tearDown leaves the room ChatRoomManager holds and signs out.
 */
package ltd.zucp.happy.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import io.rong.imlib.LocalImServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.activity.MainActivity;
import ltd.zucp.happy.chatroom.dialog.ClearGiftCountDialog;
import ltd.zucp.happy.chatroom.dialog.EnterRoomPasswordDialog;
import ltd.zucp.happy.chatroom.dialog.MoreDialog;
import ltd.zucp.happy.chatroom.dialog.RoomInfoTabDialog;
import ltd.zucp.happy.chatroom.dialog.RoomPKWinnerDialog;
import ltd.zucp.happy.chatroom.dialog.SortMicDialog;
import ltd.zucp.happy.data.RichChatRoom;
import ltd.zucp.happy.data.im.RoomMessage;
import ltd.zucp.happy.dialog.ChatRoomMoreDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.message.MessageFragment;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.service.RongService;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;
import ltd.zucp.happy.view.SpreadView;

/** Job 24: entering a voice room (from the message tab's recent rooms) through ChatRoomManager into ChatRoomActivity. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomActivityTest {
    /**
     * ME is also returned as the IM token, and it is seated on the first mic when the host takes a
     * queued user up.
     */
    private static final long ME = 24001;
    /**
     * RID is the rid in every room JSON and, as a string, the IM chat room the second client
     * joins.
     */
    private static final long RID = 24500;
    private LocalApiServer server;
    private ApiRoutes routes;

    @Before
    public void signIn() throws Exception {
        server = new LocalApiServer().start();
        // The visitor route supplies the recent-rooms list that tapRecentRoom clicks; its single
        // entry has rid RID.
        routes = ApiRoutes.on(server).ok("api/room/imRegister", "{\"token\":\"" + ME + "\"}").ok("api/CommonService/GetAppLoginConfig", "{}")
                .ok("api/room/visitor", "{\"visitor\":[{\"rid\":" + RID + ",\"title\":\"Room A\",\"room_tag\":{\"tag\":\"Chat\"}}]}");
        SignedInApp.signIn("{\"user_id\":" + ME + ",\"display_id\":7,\"has_phone\":true,\"is_certification\":1}");
        RongService.getInstance().startTokenFetch();
        server.awaitCallbacks();
    }

    @After
    public void tearDown() throws Exception {
        // Leaves by the manager's own current room id, since the tests enter rooms by different
        // paths.
        ChatRoomManager.getInstance().leaveRoom(ChatRoomManager.getInstance().getRoomId());
        UserManager.getInstance().logout();
        server.shutdown();
    }

    /** Opens the message tab and taps the first recent room. */
    private MainActivity tapRecentRoom() throws Exception {
        // The index extra of 3 is paired with the "position_3" tag looked up below.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class).putExtra("index", 3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        server.awaitCallbacks();
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("position_3");
        // The MessageFragment is a child of the tab fragment, so the tab's child fragment manager
        // is searched, and only position 0 of its room list is clicked.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                RecyclerView rooms = f.getView().findViewById(R.id.room_list_rc);
                rooms.findViewHolderForAdapterPosition(0).itemView.performClick();
            }
        }
        // This wait covers the roomOne request that the tap sends.
        server.awaitCallbacks();
        return activity;
    }

    private static Intent nextStarted(MainActivity activity, Class<?> type) {
        // Started intents are popped in order until one targets the requested class; earlier
        // intents for other classes are dropped, and null comes back once the queue is empty.
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    @Test
    public void recentRoom_isEnteredWithTheServersRoom() throws Exception {
        // Role 0 in self_status is the role the entering tests use unless a helper passes another.
        routes.ok("api/room/roomOne", "{\"basic\":{\"rid\":" + RID + ",\"title\":\"Room A\"},\"self_status\":{\"role\":0}}");
        MainActivity activity = tapRecentRoom();

        assertTrue(routes.sent.get("api/room/roomOne").contains("\"id\":" + RID));
        Intent started = nextStarted(activity, ChatRoomActivity.class);
        assertNotNull("ChatRoomActivity is opened", started);
        // The RichChatRoom parcelled into "data" must carry the rid from the roomOne answer.
        assertEquals(RID, ((RichChatRoom) started.getParcelableExtra("data")).getBasic().getRid());

        // The started intent is fed to a real ChatRoomActivity to check that opening it joins the
        // room in ChatRoomManager.
        Robolectric.buildActivity(ChatRoomActivity.class, started).setup();
        server.awaitCallbacks();
        assertEquals("the room is joined", RID, ChatRoomManager.getInstance().getRoomId());
    }

    /** Enters room RID (of category {@code cate}) in {@code role}, its mic list holding {@code host} and {@code guest}, the microphone allowed. */
    private ChatRoomActivity enterWithSeats(int cate, int role, long host, String hostName, long guest, String guestName) throws Exception {
        // Position 0 holds the host and position 1 the guest; the seat test expects the host in
        // the main-mic name and the guest as row 0 of the seat list.
        routes.ok("api/room/micList", "{\"mic_list\":[{\"pos\":0,\"user_id\":" + host + ",\"user\":{\"user_id\":" + host
                + ",\"nick_name\":\"" + hostName + "\",\"avatar_url\":\"\"}},{\"pos\":1,\"user_id\":" + guest
                + ",\"user\":{\"user_id\":" + guest + ",\"nick_name\":\"" + guestName + "\",\"avatar_url\":\"\"}}]}");
        // Only cate is added to basic, so a room of that category is entered.
        return enterAllowingTheMic("\"cate\":" + cate, role);
    }

    /** Enters room RID (with the {@code basic} fields given) in {@code role}, the microphone allowed. */
    private ChatRoomActivity enterAllowingTheMic(String basic, int role) throws Exception {
        // only a room that may use the microphone sets up its voice and loads the mics
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // basic is spliced between rid and title, so it must be one or more complete "key":value
        // pairs with no trailing comma.
        ChatRoomActivity room = InRoom.enter(server, "{\"basic\":{\"rid\":" + RID + "," + basic + ",\"title\":\"Room A\"},\"self_status\":{\"role\":" + role + "}}");
        // Settling after entering puts the mic list in place before callers look at the seats.
        SignedInApp.settle();
        return room;
    }

    @Test
    public void hostsTopGift_showsWhoSentIt() throws Exception {
        // Only the host seat is filled, and its gift_info names the sender Amy with a count of 2.
        routes.ok("api/room/micList", "{\"mic_list\":[{\"pos\":0,\"user_id\":24002,\"user\":{\"user_id\":24002,\"nick_name\":\"Hana\",\"avatar_url\":\"\"},"
                + "\"gift_info\":{\"gift_name\":\"Rose\",\"gift_count\":2,\"gift_icon\":\"rose.png\",\"from_user_info\":{\"user_id\":24009,\"nick_name\":\"Amy\",\"avatar_url\":\"\"}}}]}");
        ChatRoomActivity room = enterAllowingTheMic("\"cate\":0", 0);
        room.findViewById(R.id.imgGiftHighPrice).performClick();
        TextView sender = ShadowDialog.getLatestDialog().findViewById(R.id.sendUserInfo);
        // The expected text joins from_user_info's nick name, the gift name and "X" with
        // gift_count: Amy, Rose, 2.
        assertEquals("Amy 送的 RoseX2", sender.getText().toString());
    }

    @Test
    public void gameRoom_listsItsGames() throws Exception {
        // Two games are listed; the second, sid 2 named Dice, is expected as row 1.
        routes.ok("api/GameCenter/GetRoomGameList", "{\"game\":{\"gid\":0},\"list\":[{\"sid\":1,\"name\":\"Draw\"},{\"sid\":2,\"name\":\"Dice\"}]}");
        // This room sets tone 3 instead of cate and is expected to list its games.
        ChatRoomActivity room = enterAllowingTheMic("\"tone\":3", 0);
        RecyclerView games = room.findViewById(R.id.games_list);
        assertEquals("Dice", ((TextView) SignedInApp.row(games, 1).findViewById(R.id.tv_gameName)).getText().toString());
    }

    @Test
    public void roomWithAHostAndASeatedGuest_showsBoth() throws Exception {
        ChatRoomActivity room = enterWithSeats(0, 0, 24002, "Hana", 24003, "Gus");

        assertEquals("the host", "Hana", ((TextView) room.findViewById(R.id.tv_main_mic_name)).getText().toString());
        RecyclerView seats = room.findViewById(R.id.mMicList);
        assertEquals("the seated guest", "Gus", ((TextView) SignedInApp.row(seats, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void speakingGuest_getsTheRipple_andTheDelayShowsInTheStatus() throws Exception {
        // The host seat has no user id; the guest at pos 1 has display_id 33, which is the number
        // reported as speaking below.
        routes.ok("api/room/micList", "{\"mic_list\":[{\"pos\":0,\"user\":{\"avatar_url\":\"\"}},{\"pos\":1,\"user_id\":24003,\"user\":{\"user_id\":24003,\"display_id\":33,\"avatar_url\":\"\"}}]}");
        ChatRoomActivity room = enterAllowingTheMic("\"cate\":0", 0);
        // what the voice engine's volume and network reports call
        ChatRoomManager.getInstance().reportSpeakingUser(33);
        // A delay of 150 is expected to show in the status as "150ms".
        ChatRoomManager.getInstance().onNetworkDelayChanged(150);
        SignedInApp.settle();

        RecyclerView seats = room.findViewById(R.id.mMicList);
        // The guest is row 0 of mMicList because pos 0 goes to the main-mic view, as the seat test
        // also shows.
        assertTrue("the guest's seat ripples", ((SpreadView) SignedInApp.row(seats, 0).findViewById(R.id.imgVolumeAnim)).isSpreading());
        assertEquals("150ms", ((TextView) room.findViewById(R.id.tvConnectStatus)).getText().toString());
    }

    @Test
    public void roomMoreButton_opensTheRoomMenu() throws Exception {
        ChatRoomActivity room = InRoom.enter(server, "{\"basic\":{\"rid\":" + RID + ",\"title\":\"Room A\"},\"self_status\":{\"role\":0}}");
        room.findViewById(R.id.mMoreBtn).performClick();
        server.awaitCallbacks();
        assertNotNull("the room menu opens", SignedInApp.shown(room, ChatRoomMoreDialog.class));
    }

    @Test
    public void roomSettingsButton_listsTheRoomSettings() throws Exception {
        ChatRoomActivity room = InRoom.enter(server, "{\"basic\":{\"rid\":" + RID + ",\"title\":\"Room A\"},\"self_status\":{\"role\":0}}");
        room.findViewById(R.id.mMoreBottomBtn).performClick();
        server.awaitCallbacks();
        MoreDialog dialog = SignedInApp.shown(room, MoreDialog.class);
        assertNotNull("the room settings open", dialog);
        RecyclerView settings = dialog.getView().findViewById(R.id.recy_setting);
        // For role 0, row 1 of the settings list is expected to be the gift-history entry.
        TextView second = SignedInApp.row(settings, 1).findViewById(R.id.title);
        assertEquals("a member's settings list the gift history", "礼物记录", second.getText().toString());
    }

    @Test
    public void pkResultWithoutItsResult_showsNoWinner() throws Exception {
        // The room is entered with pk_status 2; the message sent next has type 22 and a body
        // holding only rule_duration 30, with no result.
        ChatRoomActivity room = InRoom.enter(server, "{\"basic\":{\"rid\":" + RID + ",\"title\":\"Room A\"},\"self_status\":{\"role\":0},\"pk_info\":{\"pk_info\":{\"pk_status\":2}}}");
        RongIMClient other = LocalImServer.connectOtherClient("24009", null);
        other.joinChatRoom(String.valueOf(RID), -1, null);
        // The body is a JSON string nested inside the message JSON, hence the doubled escapes.
        RoomMessage result = new RoomMessage("{\"msg_type\":22,\"body\":\"{\\\"rule_duration\\\":30}\"}".getBytes());
        other.sendMessage(Message.obtain(String.valueOf(RID), Conversation.ConversationType.CHATROOM, result), null, null, null);
        server.awaitCallbacks();
        other.logout();
        assertNull("no winner is shown", SignedInApp.shown(room, RoomPKWinnerDialog.class));
    }

    @Test
    public void noticeChange_whoseTextSaysHot_updatesTheNotice() throws Exception {
        // hot is set to 50 so the test can check that a notice change does not reset it, even
        // though the new notice contains the word hot.
        InRoom.enter(server, "{\"basic\":{\"rid\":" + RID + ",\"title\":\"Room A\",\"notice\":\"old\"},\"hot\":50,\"self_status\":{\"role\":0}}");
        RongIMClient other = LocalImServer.connectOtherClient("24009", null);
        other.joinChatRoom(String.valueOf(RID), -1, null);
        RoomMessage change = new RoomMessage("{\"msg_type\":4,\"body\":\"{\\\"notice\\\":\\\"hot songs tonight\\\"}\"}".getBytes());
        other.sendMessage(Message.obtain(String.valueOf(RID), Conversation.ConversationType.CHATROOM, change), null, null, null);
        server.awaitCallbacks();
        other.logout();
        RichChatRoom room = ChatRoomManager.getInstance().getRoom();
        assertEquals("hot songs tonight", room.getBasic().getNotice());
        // The delta of 0 means the heat must stay exactly 50.
        assertEquals("the heat is kept", 50, room.getHot(), 0);
    }

    @Test
    public void countReset_clearAll_clearsEverySeatedUsersCount() throws Exception {
        // Entered with role 2, seating U1 at pos 0 and U2 at pos 1.
        ChatRoomActivity room = enterWithSeats(0, 2, 24101, "U1", 24102, "U2");
        room.findViewById(R.id.mMoreBottomBtn).performClick();
        server.awaitCallbacks();
        RecyclerView settings = SignedInApp.shown(room, MoreDialog.class).getView().findViewById(R.id.recy_setting);
        // For this role, row 2 of the settings list is expected to open ClearGiftCountDialog.
        SignedInApp.row(settings, 2).performClick();
        server.awaitCallbacks();
        ClearGiftCountDialog dialog = SignedInApp.shown(room, ClearGiftCountDialog.class);
        dialog.getView().findViewById(R.id.tvClearAll).performClick();
        dialog.getView().findViewById(R.id.btn_commit).performClick();
        server.awaitCallbacks();
        // The whole body is compared exactly, so the field order and the seat order of the ids,
        // pos 0 then pos 1, must match.
        assertEquals("{\"rid\":" + RID + ",\"user_ids\":[24101,24102]}", routes.sent.get("api/room/SomeUserRoomGiftEmpty"));
    }

    @Test
    public void roomInfoCollect_marksTheRoomCollected() throws Exception {
        routes.ok("api/room/RoomFamilyDetail", "{\"room_title\":\"Room A\"}").ok("api/room/roomCollectSet", "{}");
        ChatRoomActivity room = InRoom.enter(server, "{\"basic\":{\"rid\":" + RID + ",\"title\":\"Room A\"},\"self_status\":{\"role\":0}}");
        // Tapping the room photo opens RoomInfoTabDialog; the collect button is inside its
        // RoomInfoFragment child.
        room.findViewById(R.id.mRoomPhoto).performClick();
        server.awaitCallbacks();
        for (Fragment f : SignedInApp.shown(room, RoomInfoTabDialog.class).getChildFragmentManager().getFragments()) {
            if (f instanceof RoomInfoFragment) f.getView().findViewById(R.id.tvCollect).performClick();
        }
        server.awaitCallbacks();
        // Settling after the request lets the UI update that follows the collect answer run before
        // the visibility check.
        SignedInApp.settle();
        assertTrue(routes.sent.get("api/room/roomCollectSet").contains("\"mode\":1"));
        assertEquals("the room's collect button is hidden", View.GONE, room.findViewById(R.id.tvCollect).getVisibility());
    }

    @Test
    public void collectPromptInTheMessages_collectsTheRoom() throws Exception {
        routes.ok("api/room/roomCollectSet", "{}");
        ChatRoomActivity room = enterAllowingTheMic("\"cate\":0", 0);
        // the manager posts the collect prompt into the room's messages after three minutes in a room not yet collected
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        SignedInApp.settle();
        RecyclerView messages = room.findViewById(R.id.mMsgList);
        // Scrolling to the last item binds the newest messages, where the prompt is posted, so
        // that row can find them.
        messages.scrollToPosition(messages.getAdapter().getItemCount() - 1);
        View collect = null;
        // The loop runs until row returns null and keeps the last row that has a collect button.
        for (int i = 0; SignedInApp.row(messages, i) != null; i++) {
            if (SignedInApp.row(messages, i).findViewById(R.id.tv_collect) != null) collect = SignedInApp.row(messages, i).findViewById(R.id.tv_collect);
        }
        assertNotNull("the collect prompt is shown", collect);
        collect.performClick();
        server.awaitCallbacks();
        SignedInApp.settle();
        String sent = routes.sent.get("api/room/roomCollectSet");
        assertTrue("the collect request is sent: " + sent, sent != null && sent.contains("\"mode\":1"));
    }

    /** The host, seated on the first mic of a room of category {@code cate}, opens the mic queue and takes its first user up. */
    private void hostTakesTheQueuedUserUp(int cate, String queuePath) throws Exception {
        // One queued user, 24201, with apply_id 77; the two callers check which of these two ids
        // the take-up request sends.
        routes.ok(queuePath, "{\"apply_mic_count\":1,\"list\":[{\"user_id\":24201,\"apply_id\":77,\"nick_name\":\"Q\"}]}");
        // Seating ME at pos 0 makes the signed-in user the host.
        ChatRoomActivity room = enterWithSeats(cate, 0, ME, "Me", 24003, "Gus");
        room.findViewById(R.id.imgSortMic).performClick();
        server.awaitCallbacks();
        RecyclerView queue = SignedInApp.shown(room, SortMicDialog.class).getView().findViewById(R.id.recyclerView);
        SignedInApp.row(queue, 0).findViewById(R.id.tvOnline).performClick();
        server.awaitCallbacks();
    }

    @Test
    public void hostTakesAQueuedUserUp_byTheUsersId() throws Exception {
        hostTakesTheQueuedUserUp(0, "api/room/applySortMicList");
        String sent = routes.sent.get("api/room/upRoomMic");
        // The ordinary queue takes the user up by user_id 24201 with pos -1.
        assertTrue(sent, sent.contains("\"user_id\":24201") && sent.contains("\"pos\":-1"));
    }

    @Test
    public void hostTakesAQueuedGuardUp_byTheRowsGuardId() throws Exception {
        hostTakesTheQueuedUserUp(1, "api/room/RoomGuardApplyMicList");
        // Category 1 uses the guard queue and sends apply_id 77 instead.
        assertTrue(routes.sent.get("api/room/RoomGuardUpdateMic").contains("\"apply_id\":77"));
    }

    @Test
    public void lockedRoom_asksForThePassword_andEntersWithIt() throws Exception {
        // This error code with null data is expected to make the tap ask for a password, while the
        // code used in the closed-room test refuses the room outright.
        routes.answer("api/room/roomOne", 12217, "locked", "null");
        MainActivity activity = tapRecentRoom();
        EnterRoomPasswordDialog dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof EnterRoomPasswordDialog) dialog = (EnterRoomPasswordDialog) f;
        }
        assertNotNull("the password is asked for", dialog);

        // The route is switched to success before submitting, so the retry with the password
        // enters.
        routes.ok("api/room/roomOne", "{\"basic\":{\"rid\":" + RID + ",\"title\":\"Room A\"},\"self_status\":{\"role\":0}}");
        ((EditText) dialog.getView().findViewById(R.id.et_psd)).setText("1234");
        dialog.getView().findViewById(R.id.tv_commit).performClick();
        server.awaitCallbacks();

        // The recorded body must carry the password typed into the dialog.
        assertTrue(routes.sent.get("api/room/roomOne").contains("\"password\":\"1234\""));
        assertNotNull("ChatRoomActivity is opened", nextStarted(activity, ChatRoomActivity.class));
    }

    @Test
    public void closedRoom_isNotEntered() throws Exception {
        routes.answer("api/room/roomOne", 12214, "room closed", "null");
        MainActivity activity = tapRecentRoom();

        // A closed room opens neither the room nor the password dialog.
        assertNull(nextStarted(activity, ChatRoomActivity.class));
        assertNull(SignedInApp.shown(activity, EnterRoomPasswordDialog.class));
    }
}
