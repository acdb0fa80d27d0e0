/*
 * Connects MoreDialog to its layout by finding the settings and play-action recycler views by id
 * and storing them in the dialog's fields. unbind clears both fields.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class MoreDialog_ViewBinding implements Unbinder {
    private MoreDialog target;

    public MoreDialog_ViewBinding(MoreDialog target, View source) {
        this.target = target;
        // Both views are required: a missing id or a view that is not a RecyclerView makes the
        // lookup throw before MoreDialog can set up its grids.
        target.recyPlayAction = Utils.findRequiredViewAsType(source, R.id.recy_play_action, "field 'recyPlayAction'", RecyclerView.class);
        target.recySetting = Utils.findRequiredViewAsType(source, R.id.recy_setting, "field 'recySetting'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MoreDialog target = this.target;
        // A second unbind throws; the stored dialog is cleared before its fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyPlayAction = null;
        target.recySetting = null;
    }
}
