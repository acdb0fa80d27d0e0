/*
 * Binds the two TextViews of one recharge grid item into RechargeListAdapter.ViewHolder's fields.
 * unbind clears them once; a second call throws.
 */
package ltd.zucp.happy.mine.recharge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class RechargeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RechargeListAdapter.ViewHolder target;

  public RechargeListAdapter$ViewHolder_ViewBinding(RechargeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both views are required; a missing id or a wrong type throws from ButterKnife with the
    // quoted field description.
    target.recharge_get_num_tv = Utils.findRequiredViewAsType(source, R.id.recharge_get_num_tv, "field 'recharge_get_num_tv'", TextView.class);
    target.recharge_sale_num_tv = Utils.findRequiredViewAsType(source, R.id.recharge_sale_num_tv, "field 'recharge_sale_num_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recharge_get_num_tv = null;
    target.recharge_sale_num_tv = null;
  }
}
