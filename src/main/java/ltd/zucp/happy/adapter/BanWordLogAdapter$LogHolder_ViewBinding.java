/*
 * ButterKnife binding for the mute-log row holder. The constructor assigns the name and operator
 * text views from the row, and unbind nulls them.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class BanWordLogAdapter$LogHolder_ViewBinding implements Unbinder {
  private BanWordLogAdapter.LogHolder target;

  public BanWordLogAdapter$LogHolder_ViewBinding(BanWordLogAdapter.LogHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAdminType = Utils.findRequiredViewAsType(source, R.id.tv_adminType, "field 'tvAdminType'", TextView.class);
  }

  @Override
  public void unbind() {
    BanWordLogAdapter.LogHolder target = this.target;
    // Calling unbind twice throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAdminType = null;
  }
}
