/*
 * Binds MineRoomFragment's recycler list and refresh layout from the inflated view and clears them
 * again on unbind; no click listeners are set.
 */
package ltd.zucp.happy.room.mineroom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class MineRoomFragment_ViewBinding implements Unbinder {
    private MineRoomFragment target;

    public MineRoomFragment_ViewBinding(MineRoomFragment target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or its view has another class.
        target.roomListRc = Utils.findRequiredViewAsType(source, R.id.room_list_rc, "field 'roomListRc'", RecyclerView.class);
        target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MineRoomFragment target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes a second unbind throw instead of running twice.
        this.target = null;
        target.roomListRc = null;
        target.smartRefreshView = null;
    }
}
