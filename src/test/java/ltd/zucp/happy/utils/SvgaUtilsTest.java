/*
 * Tests two full-screen SVGA cases by counting SVGAImageView children placed directly on an
 * activity's decor view. One test enters a chat room through the local API and IM servers, has a
 * second client send a PK-start room message, and expects no overlay over the room. The other
 * opens the decoration screen with one goods item whose animation cannot load, taps its play icon
 * twice with a settle between, and expects exactly one overlay. Each test starts its own
 * LocalApiServer, and tearDown leaves the room and then shuts that server down.
 */
package ltd.zucp.happy.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.opensource.svgaplayer.SVGAImageView;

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
import ltd.zucp.happy.chatroom.ChatRoomActivity;
import ltd.zucp.happy.chatroom.InRoom;
import ltd.zucp.happy.data.im.RoomMessage;
import ltd.zucp.happy.mine.decoration.DecorationItemTypeFragment;
import ltd.zucp.happy.mine.decoration.UserDecorationActivity;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

/** The full-screen animations that SvgaUtils lays over a whole screen. */
@RunWith(RobolectricTestRunner.class)
public class SvgaUtilsTest {
    /**
     * Used both as the rid in the room JSON and as the IM chat room id that the other client joins
     * and sends to.
     */
    private static final long RID = 24600;
    private LocalApiServer server;

    @After
    public void tearDown() throws Exception {
        InRoom.leave();
        server.shutdown();
    }

    /** Overlays that playFullScreen put straight on the window's decor view. */
    private static int overlays(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        int n = 0;
        // Only direct children of the decor view count, so SVGA views inside the activity's own
        // layout are ignored; a decor holding the content frame plus one overlay gives 1.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof SVGAImageView) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void pkStartInTheRoom_leavesNoOverlayOverTheRoom() throws Exception {
        server = new LocalApiServer().start();
        // The IM registration answers with token "24601", the same id that is then passed to
        // signInAndConnect.
        ApiRoutes.on(server).ok("api/room/imRegister", "{\"token\":\"24601\"}");
        InRoom.signInAndConnect(server, 24601);
        ChatRoomActivity room = InRoom.enter(server, "{\"basic\":{\"rid\":" + RID + ",\"title\":\"Room A\"},\"self_status\":{\"role\":0}}");

        // A second IM client, user 24609, joins the same chat room so the PK message reaches the
        // room from another member.
        RongIMClient other = LocalImServer.connectOtherClient("24609", null);
        other.joinChatRoom(String.valueOf(RID), -1, null);
        // The message JSON holds msg_type 20 and a body that is itself JSON text, escaped a second
        // time, carrying pk_status 1.
        RoomMessage start = new RoomMessage("{\"msg_type\":20,\"body\":\"{\\\"pk_info\\\":{\\\"pk_status\\\":1}}\"}".getBytes());
        other.sendMessage(Message.obtain(String.valueOf(RID), Conversation.ConversationType.CHATROOM, start), null, null, null);
        // About two seconds of idling the main looper, so the received message is handled before
        // the overlays are counted.
        server.awaitCallbacks();
        other.logout();

        assertEquals("the PK start animation (pk_start.svga, not a URL) leaves the room uncovered", 0, overlays(room));
    }

    /**
     * Depth-first over each fragment and its child fragments, returning the first match, so a page
     * nested in another fragment's child manager is still found.
     */
    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = type.isInstance(f) ? f : find(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void decorationPreviewThatFailedToLoad_canBeTappedAgain() throws Exception {
        SignedInApp.signIn("{\"user_id\":7}");
        server = new LocalApiServer().start();
        // Only GetGoodsList gets an answer: one item of sub type 1 whose animation_resource is on
        // a host the test does not serve; every other path gets code 1.
        SignedInApp.route(server, "api/mallService/GetGoodsList", SignedInApp.ok("{\"goods\":[{\"goods_id\":5,\"goods_sub_type\":1,"
                + "\"goods_name\":\"Crown\",\"animation_resource\":\"https://cdn.example/crown.svga\"}]}"));
        UserDecorationActivity activity = Robolectric.buildActivity(UserDecorationActivity.class).setup().get();
        // Lets the goods request be answered and the list fill before the page is searched for.
        SignedInApp.settle();
        Fragment page = find(activity.getSupportFragmentManager(), DecorationItemTypeFragment.class);
        ViewGroup row = (ViewGroup) SignedInApp.row(page.requireView().findViewById(R.id.recycle_view), 0);

        row.findViewById(R.id.play_icon).performClick();
        SignedInApp.settle(); // the animation fails to load and its overlay goes
        // Tapped on the same row view as before, so the row must still respond after the failed
        // load.
        row.findViewById(R.id.play_icon).performClick();

        assertEquals("the second tap plays the preview again", 1, overlays(activity));
    }
}
