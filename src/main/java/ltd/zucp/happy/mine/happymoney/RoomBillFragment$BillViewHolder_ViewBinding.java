/*
 * Fills a bill row holder's date, type and amount text views and its divider view from the row
 * layout, and sets them to null on unbind.
 */
package ltd.zucp.happy.mine.happymoney;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class RoomBillFragment$BillViewHolder_ViewBinding implements Unbinder {
    private RoomBillFragment.BillViewHolder target;

    public RoomBillFragment$BillViewHolder_ViewBinding(RoomBillFragment.BillViewHolder target, View source) {
        this.target = target;

        target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
        // The divider is bound as a plain View, so no type check is made on it.
        target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    }

    @Override
    public void unbind() {
        RoomBillFragment.BillViewHolder target = this.target;
        // A second unbind is rejected here, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateTv = null;
        target.typeTv = null;
        target.numTv = null;
        target.lineView = null;
    }
}
