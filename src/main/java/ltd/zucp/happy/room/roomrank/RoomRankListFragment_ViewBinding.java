/*
 * Looks up recycle_view in the fragment's view and stores it on the RoomRankListFragment. unbind
 * clears the field and throws if it is called after the target is already cleared.
 */
package ltd.zucp.happy.room.roomrank;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class RoomRankListFragment_ViewBinding implements Unbinder {
    private RoomRankListFragment target;

    public RoomRankListFragment_ViewBinding(RoomRankListFragment target, View source) {
        this.target = target;

        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RoomRankListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_view = null;
    }
}
