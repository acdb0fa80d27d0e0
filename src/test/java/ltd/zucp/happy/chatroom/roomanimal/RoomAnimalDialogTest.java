/*
 * Checks that the peak link opens RoomAnimalDialog with the grain count and one row per pet, and
 * that the refresh button sends exactly one more request. A second test drives
 * RoomAnimalPrizeNumAdapter directly on a six-column grid. It checks that moving the selection
 * repaints both the old and the new number.
 */
package ltd.zucp.happy.chatroom.roomanimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.testing.SignedInApp;
import ltd.zucp.happy.utils.WebUrlActionUtil;

/** The room pet: its link opens RoomAnimalDialog, which shows the pets and the grain left, and refreshes on request. */
@RunWith(RobolectricTestRunner.class)
public class RoomAnimalDialogTest {
    private LocalApiServer server;

    @After
    public void tearDown() throws Exception {
        // Guarded because the adapter test never starts a server.
        if (server != null) server.shutdown();
    }

    @Test
    public void peakLink_showsThePetsAndGrain_andRefreshes() throws Exception {
        server = new LocalApiServer().start();
        // peak_number 120 is the grain expected in the label. The two entries in peak_list are the
        // rows expected.
        ApiRoutes.on(server).ok("api/PeakService/PeakBalance", "{\"peak_number\":120,\"notice\":\"rules\","
                + "\"peak_list\":[{\"peak_id\":1,\"cur_count\":3,\"max_count\":10},{\"peak_id\":2,\"cur_count\":0,\"max_count\":5}],"
                + "\"peak_top_list\":[]}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The dialog is reached through the URL action, not by creating it directly.
        WebUrlActionUtil.openUrl(activity, "happy://app/peak");
        server.awaitCallbacks();
        RoomAnimalDialog dialog = SignedInApp.shown(activity, RoomAnimalDialog.class);
        assertNotNull(dialog);
        View root = dialog.getView();
        assertEquals("余粮:120", ((TextView) root.findViewById(R.id.grain_num_tv)).getText().toString());
        assertEquals(2, ((RecyclerView) root.findViewById(R.id.animal_rv)).getAdapter().getItemCount());

        // Counts requests before the tap, so the check below needs exactly one new request.
        int sent = server.server.getRequestCount();
        root.findViewById(R.id.refresh_btn).performClick();
        server.awaitCallbacks();
        assertEquals("the refresh button asks again", sent + 1, server.server.getRequestCount());
    }

    @Test
    public void prizeNums_highlightFollowsANewSelection() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 6));
        RoomAnimalPrizeNumAdapter adapter = new RoomAnimalPrizeNumAdapter();
        list.setAdapter(adapter);
        adapter.setItemsAndNotify(Arrays.asList("11", "22", "33"));
        adapter.setSelectedNum("11");
        // Binds the rows with "11" selected before the selection moves.
        SignedInApp.row(list, 0);

        adapter.setSelectedNum("22");
        TextView first = SignedInApp.row(list, 0).findViewById(R.id.number_tv);
        // Read by child index, which relies on at least two rows being laid out.
        TextView second = list.getChildAt(1).findViewById(R.id.number_tv);
        assertEquals("the new selection is highlighted", Color.parseColor("#F8FF98"), second.getCurrentTextColor());
        // The row that lost the selection must go back to white.
        assertEquals("the old one no longer", Color.WHITE, first.getCurrentTextColor());
    }
}
