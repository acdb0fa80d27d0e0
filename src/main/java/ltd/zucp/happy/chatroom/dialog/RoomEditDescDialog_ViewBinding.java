/*
 * Binds RoomEditDescDialog's edit button and description view from the inflated layout by id,
 * failing if either is missing, and nulls both fields on unbind.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class RoomEditDescDialog_ViewBinding implements Unbinder {
    private RoomEditDescDialog target;

    public RoomEditDescDialog_ViewBinding(RoomEditDescDialog target, View source) {
        this.target = target;

        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        RoomEditDescDialog target = this.target;
        // target is cleared on the first unbind, so a repeated call ends here with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvEdit = null;
        target.tvDesc = null;
    }
}
