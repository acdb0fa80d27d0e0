/*
 * Attaches an IncomeHolder's value and date text views from the inflated row, and clears both on
 * unbind. Unbinding twice throws IllegalStateException.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class MyIncomeAdapter$IncomeHolder_ViewBinding implements Unbinder {
    private MyIncomeAdapter.IncomeHolder target;

    public MyIncomeAdapter$IncomeHolder_ViewBinding(MyIncomeAdapter.IncomeHolder target, View source) {
        this.target = target;
        // Both ids must exist in item_my_income as TextViews, or ButterKnife throws while binding.
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    }

    @Override
    public void unbind() {
        MyIncomeAdapter.IncomeHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvValue = null;
            target.tvDate = null;
        }
    }
}
