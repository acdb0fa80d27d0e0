/*
 * Links a bottom-list MineItemHolder's name and description text views to its two fields, and
 * nulls them on the single allowed unbind. A repeated unbind throws.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class MineItemBottomAdapter$MineItemHolder_ViewBinding implements Unbinder {
    private MineItemBottomAdapter.MineItemHolder target;

    public MineItemBottomAdapter$MineItemHolder_ViewBinding(MineItemBottomAdapter.MineItemHolder target,
            View source) {
        this.target = target;
        // Both lookups throw at bind time if item_mine_item_bottom lacks the id or the view is not
        // a TextView.
        target.tvActionName = Utils.findRequiredViewAsType(source, R.id.tv_action_name, "field 'tvActionName'", TextView.class);
        target.tvActionDesc = Utils.findRequiredViewAsType(source, R.id.tv_action_desc, "field 'tvActionDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        MineItemBottomAdapter.MineItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvActionName = null;
            target.tvActionDesc = null;
        }
    }
}
