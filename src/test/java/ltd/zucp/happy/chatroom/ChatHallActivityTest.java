package ltd.zucp.happy.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.activity.ButterKnifeClicks;
import ltd.zucp.happy.activity.MainActivityTest;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.testing.LocalApiServer;

/** Job 14: the world hall — a headline message is sent (paid with diamonds) and its place in the queue is shown. */
@RunWith(RobolectricTestRunner.class)
public class ChatHallActivityTest {
    private LocalApiServer server;

    @After
    public void tearDown() throws Exception {
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logout();
        server.shutdown();
    }

    @Test
    public void headlineMessage_isSent_andItsQueuePlaceShown() throws Exception {
        ButterKnifeClicks.reset();
        server = new LocalApiServer().start();
        ApiRoutes routes = MainActivityTest.loggedIn(server, 2)
                .ok("api/RoomService/WorldSendTextMsg", "{\"wait_second\":90,\"wait_num\":3}");
        ChatHallActivity hall = Robolectric.buildActivity(ChatHallActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        EditText input = hall.findViewById(R.id.edit_input);
        CheckBox headline = hall.findViewById(R.id.rd_add_world_message);
        input.setText("hi all");
        headline.setChecked(true);
        hall.findViewById(R.id.btn_send).performClick();
        server.awaitCallbacks();

        String body = routes.sent.get("api/RoomService/WorldSendTextMsg");
        assertTrue(body, body.contains("\"msg_text\":\"hi all\"") && body.contains("\"use_diamond\":1"));
        assertEquals("", input.getText().toString());
        assertFalse(headline.isChecked());
        boolean queued = false;
        for (Fragment page : hall.getSupportFragmentManager().getFragments()) {
            for (Fragment f : page.getChildFragmentManager().getFragments()) queued |= f instanceof PromptDialog;
        }
        assertTrue("the queue place is shown", queued);
    }
}
