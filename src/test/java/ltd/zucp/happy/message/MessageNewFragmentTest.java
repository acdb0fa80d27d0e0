/*
 * Robolectric tests for the message tab, run against a local API server and a local IM server.
 * Before each test, user ME is signed in and gets an IM token through startTokenFetch. A second IM
 * client for OTHER then connects and sends ME one private text message, so each test begins with
 * one unread conversation. openMessageTab builds MainActivity with index 3, messageTab finds the
 * MessageFragment inside the tab tagged position_3, and rowsOf filters that fragment's adapter
 * data down to one target id. The tests cover the listed row and badge, marking all as read
 * through a PromptDialog, and the friends page on the second pager page.
 */
package ltd.zucp.happy.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.LocalImServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.activity.MainActivity;
import ltd.zucp.happy.data.IRichConversation;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.helper.ConversationManager;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.message.friend.MineFriendFragment;
import ltd.zucp.happy.mine.userdetail.UserDetailActivity;
import ltd.zucp.happy.service.RongService;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

/** Job 42: the message tab lists a private conversation another user started, with its unread count and badge. */
@RunWith(RobolectricTestRunner.class)
public class MessageNewFragmentTest {
    /**
     * ME is also the token that the register path hands back.
     */
    private static final long ME = 42001;
    /**
     * On ME's side, a conversation's target id is OTHER written as a string.
     */
    private static final long OTHER = 42002;
    private LocalApiServer server;
    private ApiRoutes routes;
    /**
     * The second IM client, kept so that tearDown can log it out.
     */
    private RongIMClient other;

    @Before
    public void signInAndReceive() throws Exception {
        server = new LocalApiServer().start();
        // GetUsersInfo answers with OTHER's nick name Bo, which the row's title is expected to
        // show.
        routes = ApiRoutes.on(server).ok("api/room/imRegister", "{\"token\":\"" + ME + "\"}").ok("api/CommonService/GetAppLoginConfig", "{}")
                .ok("api/UserInfo/GetUsersInfo", "{\"users\":[{\"user_id\":" + OTHER + ",\"nick_name\":\"Bo\"}]}");
        SignedInApp.signIn("{\"user_id\":" + ME + ",\"has_phone\":true,\"is_certification\":1}");
        // The token fetch runs after the routes are in place, and it is awaited before the second
        // client connects.
        RongService.getInstance().startTokenFetch();
        server.awaitCallbacks();
        other = LocalImServer.connectOtherClient(String.valueOf(OTHER), null);
        // Sent as a PRIVATE message with ME as the target, so on ME's side the conversation is
        // keyed by OTHER.
        other.sendMessage(Message.obtain(String.valueOf(ME), Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("hi, it's Bo")), null, null, null);
        server.awaitCallbacks();
    }

    @After
    public void tearDown() throws Exception {
        UserManager.getInstance().logout();
        // The second client is logged out separately, since it was connected apart from the app's
        // own user.
        other.logout();
        server.shutdown();
    }

    /**
     * Fails early when the tab tagged position_3 is not a MessageNewFragment, and again when it
     * has no MessageFragment child.
     */
    private static MessageFragment messageTab(MainActivity activity) {
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("position_3");
        assertTrue("tab 3 is the message tab", tab instanceof MessageNewFragment);
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) return (MessageFragment) f;
        }
        throw new AssertionError("MessageFragment not shown");
    }

    /**
     * Keeps every row whose target id equals userId as a string, so a duplicated conversation
     * would come back as a list of two.
     */
    private static List<IRichConversation> rowsOf(MessageFragment tab, long userId) {
        RecyclerView list = tab.getView().findViewById(R.id.chat_rc);
        List<IRichConversation> rows = new ArrayList<>();
        // Reads the adapter's data list rather than laid-out rows, so no layout pass is needed.
        for (IRichConversation c : ((MessageChatAdapter) list.getAdapter()).getData()) {
            if (String.valueOf(userId).equals(c.getTargetId())) rows.add(c);
        }
        return rows;
    }

    private MainActivity openMessageTab() throws Exception {
        // The index extra of 3 opens MainActivity on the tab that is later looked up as
        // position_3.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class).putExtra("index", 3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        server.awaitCallbacks();
        return activity;
    }

    @Test
    public void receivedMessage_isListed_withSenderNameUnreadCountAndBadge() throws Exception {
        MainActivity activity = openMessageTab();

        List<IRichConversation> rows = rowsOf(messageTab(activity), OTHER);
        assertFalse("the conversation is listed", rows.isEmpty());
        // A size of 1 catches the same conversation being listed twice.
        assertEquals("the conversation is listed once", 1, rows.size());
        // One message sent by OTHER gives an unread count of 1.
        assertEquals(1, rows.get(0).getUnReadCount());
        assertEquals("Bo", rows.get(0).getTitle());
        // hasNewMessage is looked up in the activity, so it is the badge outside the tab's own
        // view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hasNewMessage).getVisibility());
    }

    @Test
    public void markAllRead_afterConfirming_clearsTheUnreadCount() throws Exception {
        MainActivity activity = openMessageTab();
        MessageFragment tab = messageTab(activity);

        // markAsReadView is expected to raise a PromptDialog, which is looked for among the tab's
        // child fragments.
        tab.getView().findViewById(R.id.markAsReadView).performClick();
        server.awaitCallbacks();
        PromptDialog dialog = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof PromptDialog) dialog = (PromptDialog) f;
        }
        assertNotNull("a confirmation is asked first", dialog);
        // Confirming starts the clear, and awaiting lets the list reload before the rows are read.
        dialog.getView().findViewById(R.id.btnConfirm).performClick();
        server.awaitCallbacks();

        // The same conversation is read back after the reload with its count at 0.
        assertEquals(0, rowsOf(tab, OTHER).get(0).getUnReadCount());
        assertEquals("still listed once after the reload", 1, rowsOf(tab, OTHER).size());
        // A one-element array lets the anonymous callback write the result. The -1 stays if
        // onResult never runs, and then the check fails.
        int[] total = {-1};
        ConversationManager.getInstance().fetchTotalUnreadCount(new ResultCallback<Integer>() {
            @Override public void onResult(Integer count) { total[0] = count; }
            @Override public void onError(Throwable e) { }
        });
        // The callback is delivered through the server's callbacks, so it is awaited before total
        // is read.
        server.awaitCallbacks();
        assertEquals("read on the IM side too", 0, total[0]);
    }

    @Test
    public void friendsPage_listsMyFriends_andOpensAProfile() throws Exception {
        // Added after the routes from setUp: one friend, user 42003 named Cy, with an empty
        // relation.
        routes.ok("api/FriendService/FriendList", "{\"list\":[{\"user\":{\"user_id\":42003,\"nick_name\":\"Cy\"},\"relation\":{}}]}");
        MainActivity activity = openMessageTab();
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("position_3");
        ((ViewPager) tab.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.awaitCallbacks();

        MineFriendFragment friends = null;
        // The friends list sits two levels down: a GoodFriendFragment page holds the
        // MineFriendFragment among its own child fragments.
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page instanceof GoodFriendFragment) {
                for (Fragment f : page.getChildFragmentManager().getFragments()) {
                    if (f instanceof MineFriendFragment) friends = (MineFriendFragment) f;
                }
            }
        }
        assertNotNull("the friends page is shown", friends);
        RecyclerView list = friends.getView().findViewById(R.id.friends_rc);
        assertEquals(1, list.getAdapter().getItemCount());
        // The list is measured and laid out at 1080 by 1920 so the first row has a view holder to
        // click. Without layout, findViewHolderForAdapterPosition would find none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The profile start is read from the activity's shadow, and user_id_key must carry 42003.
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(42003, profile.getLongExtra("user_id_key", 0));
    }
}
