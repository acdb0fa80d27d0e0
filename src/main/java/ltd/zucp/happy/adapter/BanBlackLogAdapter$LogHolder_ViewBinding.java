/*
 * ButterKnife binding for the kick-log row holder. The constructor finds the name and operator
 * text views in the row and assigns them to the holder, and unbind sets them back to null.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class BanBlackLogAdapter$LogHolder_ViewBinding implements Unbinder {
  private BanBlackLogAdapter.LogHolder target;

  public BanBlackLogAdapter$LogHolder_ViewBinding(BanBlackLogAdapter.LogHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAdminType = Utils.findRequiredViewAsType(source, R.id.tv_adminType, "field 'tvAdminType'", TextView.class);
  }

  @Override
  public void unbind() {
    BanBlackLogAdapter.LogHolder target = this.target;
    // A second unbind fails here because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAdminType = null;
  }
}
