/*
 * Builds a one-row background list inside a plain fragment activity, taps that row's preview, and
 * checks that the preview dialog can still be found after the activity is recreated. The adapter
 * is constructed directly, without any of the app's own screens, so only the adapter and the
 * dialog it shows through its host activity are exercised.
 */
package ltd.zucp.happy.adapter;

import static ltd.zucp.happy.testing.SignedInApp.row;
import static ltd.zucp.happy.testing.SignedInApp.shown;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.response.SetRoomBgImageResponse;
import ltd.zucp.happy.http.GsonHelper;

/** The room background list: a background's preview opens full size. */
@RunWith(RobolectricTestRunner.class)
public class RoomBgImageAdapterTest {

    @Test
    public void openPreview_staysOpenWhenTheScreenRotates() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        RecyclerView list = new RecyclerView(screen.get());
        list.setLayoutManager(new LinearLayoutManager(screen.get()));
        // The single item is parsed from JSON through GsonHelper, the same path a server answer
        // takes, and it is wrapped in an ArrayList rather than passed as the immutable singleton
        // list.
        list.setAdapter(new RoomBgImageAdapter(screen.get(), new ArrayList<>(Collections.singletonList(GsonHelper.fromJson(
                "{\"name\":\"Sea\",\"path\":\"sea.png\"}", SetRoomBgImageResponse.ListBean.class))), 8L));
        row(list, 0).findViewById(R.id.tv_preview).performClick();
        // Draining the main looper lets work posted by the click, such as adding the dialog
        // fragment, finish before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity as a rotation does, so the dialog is found
        // afterwards only if the rebuilt activity restored it.
        screen.recreate();

        assertNotNull(shown(screen.get(), RoomBgImageAdapter.PreviewDialog.class));
    }
}
