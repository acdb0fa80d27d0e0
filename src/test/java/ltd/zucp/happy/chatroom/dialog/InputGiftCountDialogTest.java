/*
 * Opens the gift count popup on a bare FragmentActivity, with no server. Clicking its last row
 * must open InputGiftCountDialog, and typing 77 and committing must pass 77 to the popup's
 * listener.
 */
package ltd.zucp.happy.chatroom.dialog;

import static ltd.zucp.happy.testing.SignedInApp.row;
import static ltd.zucp.happy.testing.SignedInApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.gift.GiftNumPopWindow;
import ltd.zucp.happy.testing.SignedInApp;

/** The gift count choice: its custom row opens InputGiftCountDialog, whose typed count is the one chosen. */
@RunWith(RobolectricTestRunner.class)
public class InputGiftCountDialogTest {

    @Test
    public void customCount_isTypedAndChosen() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GiftNumPopWindow counts = new GiftNumPopWindow(activity);
        // A one-element array lets the lambda record the count. If the listener never fires, it
        // stays 0.
        int[] chosen = {0};
        counts.setListener(num -> chosen[0] = num);
        RecyclerView rows = counts.getContentView().findViewById(R.id.rc);
        // Treats the adapter's last position as the custom-count row.
        row(rows, rows.getAdapter().getItemCount() - 1).performClick();
        // Lets the dialog's pending transaction finish before it is looked up.
        settle();

        InputGiftCountDialog dialog = SignedInApp.shown(activity, InputGiftCountDialog.class);
        assertNotNull("the count dialog opens", dialog);
        ((EditText) dialog.getView().findViewById(R.id.et_gift_count)).setText("77");
        dialog.getView().findViewById(R.id.btn_commit).performClick();
        // The check runs with no waiting after the commit click, so the listener has to be called
        // during that click.
        assertEquals(77, chosen[0]);
    }
}
