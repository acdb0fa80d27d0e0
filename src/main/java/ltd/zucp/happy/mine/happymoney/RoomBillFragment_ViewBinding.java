/*
 * Assigns the required bill list view to RoomBillFragment.billRc and sets it to null on unbind;
 * unbind may run only once, and a second call throws.
 */
package ltd.zucp.happy.mine.happymoney;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class RoomBillFragment_ViewBinding implements Unbinder {
    private RoomBillFragment target;

    public RoomBillFragment_ViewBinding(RoomBillFragment target, View source) {
        this.target = target;

        // The lookup throws if the layout has no RecyclerView with this id.
        target.billRc = Utils.findRequiredViewAsType(source, R.id.billRc, "field 'billRc'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RoomBillFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.billRc = null;
    }
}
