/*
 * Connects the icon, name and description views of a MineItemHolder row to its three fields, and
 * sets all three back to null on the first unbind. A second unbind call throws.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class MineItemAdapter$MineItemHolder_ViewBinding implements Unbinder {
    private MineItemAdapter.MineItemHolder target;

    public MineItemAdapter$MineItemHolder_ViewBinding(MineItemAdapter.MineItemHolder target, View source) {
        this.target = target;
        // Each lookup throws if its id is missing or has the wrong view type, so the layout given
        // to MineItemHolder must contain all three ids.
        target.imgActionIcon = Utils.findRequiredViewAsType(source, R.id.imgActionIcon, "field 'imgActionIcon'", ImageView.class);
        target.tvActionName = Utils.findRequiredViewAsType(source, R.id.tv_action_name, "field 'tvActionName'", TextView.class);
        target.tvActionDesc = Utils.findRequiredViewAsType(source, R.id.tv_action_desc, "field 'tvActionDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local before it is nulled so the holder's fields can still be
        // cleared after this.target is set to null.
        MineItemAdapter.MineItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imgActionIcon = null;
            target.tvActionName = null;
            target.tvActionDesc = null;
        }
    }
}
