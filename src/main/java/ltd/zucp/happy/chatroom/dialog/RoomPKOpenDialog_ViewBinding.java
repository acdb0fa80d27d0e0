/*
 * Binds RoomPKOpenDialog's time grid, minutes input and open button from the layout by id.
 * Debounced clicks on the open button are routed to the dialog's onClick. The button view is kept
 * so unbind can remove its listener. unbind also nulls the three fields and throws if called a
 * second time.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class RoomPKOpenDialog_ViewBinding implements Unbinder {
    private RoomPKOpenDialog target;

    /**
     * Kept only so unbind can detach the click listener from the open button.
     */
    private View openBtnView;

    public RoomPKOpenDialog_ViewBinding(RoomPKOpenDialog target, View source) {
        this.target = target;

        target.roomPkTimeRc = Utils.findRequiredViewAsType(source, R.id.room_pk_time_rc, "field 'roomPkTimeRc'", RecyclerView.class);
        target.edDesc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'edDesc'", EditText.class);
        // The button is looked up once, then cast for the field and reused for the listener, so
        // the field and the click source are the same view.
        View view = Utils.findRequiredView(source, R.id.open_btn, "field 'openBtn' and method 'onClick'");
        target.openBtn = Utils.castView(view, R.id.open_btn, "field 'openBtn'", Button.class);
        openBtnView = view;
        // The debouncing listener ignores rapid repeat taps, which keeps a double tap from calling
        // onClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        RoomPKOpenDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.roomPkTimeRc = null;
        target.edDesc = null;
        target.openBtn = null;

        // The listener captured the dialog, so removing it drops that reference along with the
        // view.
        openBtnView.setOnClickListener(null);
        openBtnView = null;
    }
}
