/*
 * Binds the four text views of one bill row into a MineBillAdapter.ViewHolder and nulls them again
 * in unbind.
 */
package ltd.zucp.happy.mine.recharge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.MarqueeTextView;

public class MineBillAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MineBillAdapter.ViewHolder target;

    public MineBillAdapter$ViewHolder_ViewBinding(MineBillAdapter.ViewHolder target, View source) {
        this.target = target;
        // Both title views are bound as MarqueeTextView, so findRequiredViewAsType fails if the
        // layout uses another view type for these ids.
        target.bill_title_tv = Utils.findRequiredViewAsType(source, R.id.bill_title_tv, "field 'bill_title_tv'", MarqueeTextView.class);
        target.bill_title_2_tv = Utils.findRequiredViewAsType(source, R.id.bill_title_2_tv, "field 'bill_title_2_tv'", MarqueeTextView.class);
        target.bill_date_tv = Utils.findRequiredViewAsType(source, R.id.bill_date_tv, "field 'bill_date_tv'", TextView.class);
        target.bill_num_tv = Utils.findRequiredViewAsType(source, R.id.bill_num_tv, "field 'bill_num_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        MineBillAdapter.ViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.bill_title_tv = null;
            target.bill_title_2_tv = null;
            target.bill_date_tv = null;
            target.bill_num_tv = null;
            return;
        }
        // The target reference is the only state; once it is cleared, any further unbind throws.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
