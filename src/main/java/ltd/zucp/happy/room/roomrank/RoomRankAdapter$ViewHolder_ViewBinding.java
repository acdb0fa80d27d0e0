/*
 * Looks up rank_num_tv in an item view and stores it in the RoomRankAdapter.ViewHolder passed in.
 * unbind nulls that field and throws if it is called a second time.
 */
package ltd.zucp.happy.room.roomrank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class RoomRankAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RoomRankAdapter.ViewHolder target;

    public RoomRankAdapter$ViewHolder_ViewBinding(RoomRankAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the item layout has no rank_num_tv or if that view is not a TextView.
        target.rank_num_tv = Utils.findRequiredViewAsType(source, R.id.rank_num_tv, "field 'rank_num_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        RoomRankAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rank_num_tv = null;
    }
}
