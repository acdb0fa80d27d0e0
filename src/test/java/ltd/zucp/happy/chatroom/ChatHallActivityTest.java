/*
 * Drives the world-hall screen against a local API server and a local IM server. One test types a
 * message, ticks the headline box and sends it. It then checks the request body, that the input
 * and the box are reset, and that a prompt dialog appears under one of the hall's fragments.
 * Another has a second IM client post into the hall's chat room and checks that the first list row
 * shows its text. The last opens the hall without connecting the IM and checks that it does not
 * finish.
 */
package ltd.zucp.happy.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.LocalImServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.activity.ButterKnifeClicks;
import ltd.zucp.happy.activity.MainActivityTest;
import ltd.zucp.happy.data.im.RoomImMessage;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.service.RongService;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

/** Job 14: the world hall — a headline message is sent (paid with diamonds) and its place in the queue is shown. */
@RunWith(RobolectricTestRunner.class)
public class ChatHallActivityTest {
    /**
     * Assigned by each test; tearDown shuts down whichever instance that test started.
     */
    private LocalApiServer server;

    @After
    public void tearDown() throws Exception {
        // Logging out only when signed in keeps tearDown from acting on a session the test never
        // opened.
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logout();
        server.shutdown();
    }

    @Test
    public void headlineMessage_isSent_andItsQueuePlaceShown() throws Exception {
        // Called before the hall is built, in the only test that clicks the send button.
        ButterKnifeClicks.reset();
        server = new LocalApiServer().start();
        // The send route answers with a wait of 90 seconds and 3 messages ahead; the test checks
        // only that a prompt appears, not its text.
        ApiRoutes routes = MainActivityTest.loggedIn(server, 2)
                .ok("api/RoomService/WorldSendTextMsg", "{\"wait_second\":90,\"wait_num\":3}");
        ChatHallActivity hall = Robolectric.buildActivity(ChatHallActivity.class).setup().get();
        // Idling runs the hall's posted startup work before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        EditText input = hall.findViewById(R.id.edit_input);
        CheckBox headline = hall.findViewById(R.id.rd_add_world_message);
        input.setText("hi all");
        headline.setChecked(true);
        hall.findViewById(R.id.btn_send).performClick();
        // Waits for the send request's callback, so the assertions see the state after the server
        // answered.
        server.awaitCallbacks();

        String body = routes.sent.get("api/RoomService/WorldSendTextMsg");
        // The body doubles as the failure message, so a mismatch shows what was actually sent;
        // use_diamond 1 is expected because the headline box was ticked.
        assertTrue(body, body.contains("\"msg_text\":\"hi all\"") && body.contains("\"use_diamond\":1"));
        assertEquals("", input.getText().toString());
        assertFalse(headline.isChecked());
        boolean queued = false;
        // The prompt is searched one level down, among each top-level fragment's child fragments,
        // so it is found when a hall page shows it.
        for (Fragment page : hall.getSupportFragmentManager().getFragments()) {
            for (Fragment f : page.getChildFragmentManager().getFragments()) queued |= f instanceof PromptDialog;
        }
        assertTrue("the queue place is shown", queued);
    }

    @Test
    public void messageAnotherUserSentToTheHall_isListed() throws Exception {
        server = new LocalApiServer().start();
        // The token route lets RongService connect to the IM before the hall opens; the last test
        // leaves both out.
        MainActivityTest.loggedIn(server, 2).ok("api/room/imRegister", "{\"token\":\"7\"}");
        RongService.getInstance().startTokenFetch();
        server.awaitCallbacks();
        ChatHallActivity hall = Robolectric.buildActivity(ChatHallActivity.class).setup().get();
        // A second wait lets requests made while the hall starts finish before the other client
        // sends.
        server.awaitCallbacks();

        // "14002" matches the user_id inside the message body, and "world_3" must be the room the
        // hall listens on for the message to reach it.
        RongIMClient other = LocalImServer.connectOtherClient("14002", null);
        other.joinChatRoom("world_3", -1, null);
        RoomImMessage text = new RoomImMessage();
        // The category and the body are set as given; the assertion below expects the list to show
        // the body's msg_text.
        text.setCate(10008);
        text.setBody("{\"msg_text\":\"hello hall\",\"attr_info\":{\"user_info\":{\"user_id\":14002,\"nick_name\":\"Bo\"}}}");
        other.sendMessage(Message.obtain("world_3", Conversation.ConversationType.CHATROOM, text), null, null, null);
        server.awaitCallbacks();
        // The other client logs out once its message has arrived, so it does not linger into later
        // tests.
        other.logout();

        RecyclerView list = hall.findViewById(R.id.recy_message);
        assertEquals("hello hall", ((TextView) SignedInApp.row(list, 0).findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void hallOpenedWhileTheImIsDown_staysOpen() throws Exception {
        server = new LocalApiServer().start();
        // Signed in without starting RongService's token fetch, so the hall opens while the IM is
        // down.
        MainActivityTest.loggedIn(server, 2);
        ChatHallActivity hall = Robolectric.buildActivity(ChatHallActivity.class).setup().get();
        server.awaitCallbacks();
        assertFalse("the hall stays open", hall.isFinishing());
    }
}
