/*
 * Checks the entry-gift screen's gift sheet. The activity is built for group 9 with a name and a
 * count. Tapping changeGiftBtn shows a GroupChatSettingGiftDialog, and tapping its tv_send_gift
 * must dismiss it. settle runs after each step, so dialog changes finish before shown looks the
 * sheet up, and shown must find nothing at the end.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import static ltd.zucp.happy.testing.SignedInApp.route;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static ltd.zucp.happy.testing.SignedInApp.shown;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import ltd.zucp.happy.R;
import ltd.zucp.happy.gift.GroupChatSettingGiftDialog;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A group's entry gift: "change" opens the gift sheet, and the sheet's send button closes it. */
@RunWith(RobolectricTestRunner.class)
public class GetInToGroupChatActivityTest {
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        SignedInApp.signIn("{\"user_id\":7}");
        // Sign-in runs before the server starts here, and route registers the server's answers
        // through SignedInApp.
        server = new LocalApiServer().start();
        route(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void giftSheetSendButtonClosesTheSheet() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetInToGroupChatActivity.class)
                .putExtra("groupId", 9L).putExtra("name", "Rose").putExtra("count", 1);
        GetInToGroupChatActivity activity = Robolectric.buildActivity(GetInToGroupChatActivity.class, intent).setup().get();
        settle();
        activity.findViewById(R.id.changeGiftBtn).performClick();
        settle();
        shown(activity, GroupChatSettingGiftDialog.class).getView().findViewById(R.id.tv_send_gift).performClick();
        settle();
        assertNull(shown(activity, GroupChatSettingGiftDialog.class));
    }
}
