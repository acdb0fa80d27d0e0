/*
 * ButterKnife binding for TipsDialog: the constructor fills the three annotated view fields from
 * the inflated layout, and unbind nulls them and clears its own target.
 */
package ltd.zucp.happy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class TipsDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private TipsDialog target;

  public TipsDialog_ViewBinding(TipsDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the layout lacks the id or
    // holds a different view type.
    target.mIconView = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIconView'", ImageView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
    target.mMsgView = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'mMsgView'", TextView.class);
  }

  @Override
  public void unbind() {
    TipsDialog target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIconView = null;
    target.progressLoading = null;
    target.mMsgView = null;
  }
}
