/*
 * Robolectric tests for the gift dialog in a chat room. openGifts starts a local API server,
 * routes the IM register path, signs in and connects user ME, and enters room RID. It then asks
 * ChatRoomManager to show the gift dialog for user Ann and returns the MineGiftDialog shown in the
 * room. One test clicks the count view and checks the latest popup window. The other detaches and
 * reattaches the dialog and checks that the rebuilt recipient list gets the same adapter instance.
 * tearDown leaves the room before it shuts the server down.
 */
package ltd.zucp.happy.gift;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.chatroom.ChatRoomActivity;
import ltd.zucp.happy.chatroom.InRoom;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;

/** Job 27, sending gifts: in a room, the gift dialog for a chosen user; its count opens the count choice. */
@RunWith(RobolectricTestRunner.class)
public class MineGiftDialogTest {
    /**
     * ME is both the user id that is connected and the IM token that the register path returns.
     */
    private static final long ME = 27001;
    /**
     * The room id placed in the basic block of the enter reply.
     */
    private static final long RID = 27500;
    private LocalApiServer server;

    @After
    public void tearDown() throws Exception {
        InRoom.leave();
        server.shutdown();
    }

    /** Enters a room and opens the gift dialog for a user, as the room's user card does ("send gift"). */
    private MineGiftDialog openGifts() throws Exception {
        server = new LocalApiServer().start();
        // Routed before signInAndConnect runs.
        ApiRoutes.on(server).ok("api/room/imRegister", "{\"token\":\"" + ME + "\"}");
        InRoom.signInAndConnect(server, ME);
        // The enter reply carries the room id, a title and a self_status role of 0.
        ChatRoomActivity room = InRoom.enter(server, "{\"basic\":{\"rid\":" + RID + ",\"title\":\"Room A\"},\"self_status\":{\"role\":0}}");
        User ann = new User();
        ann.setUserId(27002L);
        ann.setNickName("Ann");
        // Opened through ChatRoomManager, the same way the room's user card does. Ann's id of
        // 27002 differs from ME.
        ChatRoomManager.getInstance().showGiftDialog(ann);
        server.awaitCallbacks();
        // Returns null if no MineGiftDialog is shown. The tests assert on the result or
        // dereference it.
        return SignedInApp.shown(room, MineGiftDialog.class);
    }

    @Test
    public void giftCount_opensTheCountChoice() throws Exception {
        MineGiftDialog gifts = openGifts();
        assertNotNull("the gift dialog opens", gifts);

        gifts.getView().findViewById(R.id.gift_num).performClick();
        server.awaitCallbacks();

        // Robolectric records the most recently shown popup window on the application shadow. The
        // check requires both its type and isShowing.
        PopupWindow counts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the count choice opens", counts instanceof GiftNumPopWindow && counts.isShowing());
    }

    @Test
    public void viewBuiltAgain_theNewStripGetsTheAdapter() throws Exception {
        MineGiftDialog gifts = openGifts();
        // The adapter from the first view is kept so it can be compared by identity after the view
        // is rebuilt.
        RecyclerView.Adapter<?> strip = ((RecyclerView) gifts.getView().findViewById(R.id.gift_select_user_rv)).getAdapter();
        // Detached and attached again: the same dialog builds a new view.
        gifts.getParentFragmentManager().beginTransaction().detach(gifts).commitNow();
        gifts.getParentFragmentManager().beginTransaction().attach(gifts).commitNow();
        server.awaitCallbacks();

        RecyclerView again = gifts.getView().findViewById(R.id.gift_select_user_rv);
        // assertSame compares references, so the rebuilt list must receive the very adapter the
        // first list had, not an equal copy.
        assertSame("the new recipient strip shows the users", strip, again.getAdapter());
    }
}
