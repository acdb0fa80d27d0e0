/*
 * Covers two share paths. The first starts the friend picker with a text message and action 1,
 * taps the first friend, and checks that a second IM client signed in as that friend receives the
 * text and that the picker finishes. The second opens a web page activity, calls its JavaScript
 * bridge's shareDialog by reflection with a JSON payload, taps one share target in the dialog that
 * appears, and checks the toast shown when that app is absent. Setup signs in, fetches the IM
 * token and connects the friend's client; tearDown logs both out.
 */
package ltd.zucp.happy.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.LocalImServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.activity.JSWebViewActivity;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.message.friend.MineFriendFragment;
import ltd.zucp.happy.message.friend.MineFriendsActivity;
import ltd.zucp.happy.service.RongService;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

/**
 * Job 37: sharing to a friend (ShareNormalDialog's "friends" entry opens MineFriendsActivity with the content), and
 * to an outside app, which is not installed here.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareNormalDialogTest {
    private static final long ME = 37001;
    private static final long FRIEND = 37002;
    private LocalApiServer server;
    private RongIMClient friend;
    /**
     * Filled by the friend client's receive callback; the first test expects exactly one message
     * in it.
     */
    private final List<Message> friendGot = new ArrayList<>();

    @Before
    public void signInAndConnect() throws Exception {
        server = new LocalApiServer().start();
        // The friend list has one entry, FRIEND, so row 0 of the picker is that friend.
        ApiRoutes.on(server).ok("api/room/imRegister", "{\"token\":\"" + ME + "\"}")
                .ok("api/FriendService/FriendList", "{\"list\":[{\"user\":{\"user_id\":" + FRIEND + ",\"nick_name\":\"Amy\"},\"relation\":{}}]}");
        SignedInApp.signIn("{\"user_id\":" + ME + ",\"has_phone\":true}");
        // Starts the IM token fetch and waits for its reply before the friend's client connects.
        RongService.getInstance().startTokenFetch();
        server.awaitCallbacks();
        friend = LocalImServer.connectOtherClient(String.valueOf(FRIEND), (message, left) -> friendGot.add(message));
    }

    @After
    public void tearDown() throws Exception {
        UserManager.getInstance().logout();
        friend.logout();
        server.shutdown();
    }

    @Test
    public void sharedContent_reachesTheChosenFriend() throws Exception {
        // Action 1 and the TextMessage under "data" are the extras the picker is started with when
        // sharing to a friend.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MineFriendsActivity.class)
                .putExtra("action", 1).putExtra("data", TextMessage.obtain("come to my room"));
        MineFriendsActivity activity = Robolectric.buildActivity(MineFriendsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.awaitCallbacks();
        RecyclerView friends = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Takes the list from the MineFriendFragment found among the activity's fragments.
            if (f instanceof MineFriendFragment) friends = f.getView().findViewById(R.id.friends_rc);
        }
        // Views have no size under Robolectric until laid out. Measuring and laying out the list
        // at 1080 by 1920 makes it bind row 0, so findViewHolderForAdapterPosition can return that
        // row.
        friends.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        friends.layout(0, 0, 1080, 1920);
        friends.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waits so the send has reached the friend's client before its messages are counted.
        server.awaitCallbacks();

        assertEquals(1, friendGot.size());
        assertEquals("come to my room", ((TextMessage) friendGot.get(0).getContent()).getContent());
        assertTrue("the picker closes after sharing", activity.isFinishing());
    }

    @Test
    public void outsideAppTarget_answersNotInstalled() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JSWebViewActivity.class)
                .putExtra("URL_KEY", "https://h5.example/event").putExtra("URL_TITLE", "Event");
        JSWebViewActivity activity = Robolectric.buildActivity(JSWebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        // Fires the page-finished and full-progress callbacks by hand, since no page actually
        // loads here.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://h5.example/event");
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // The bridge object the activity registered on the WebView under the name happy.
        Object page = shadowOf(web).getJavascriptInterface("happy");
        Method share = page.getClass().getMethod("shareDialog", String.class);
        // setAccessible lets invoke work even when the bridge's class is not public.
        share.setAccessible(true);
        share.invoke(page, "{\"shareUrl\":\"https://h5.example/event\",\"title\":\"Join us\"}");
        // Idles the main looper so the dialog opened by shareDialog is showing before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();

        SignedInApp.shown(activity, ShareNormalDialog.class).getView().findViewById(R.id.share_wechat_im).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Reads the text view of the most recent toast, which must hold the string asserted below.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("the user is told WeChat is not installed", "请先安装微信", toast.getText().toString());
    }
}
