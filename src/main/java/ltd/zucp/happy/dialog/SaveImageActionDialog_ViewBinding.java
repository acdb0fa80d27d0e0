/*
 * Fills SaveImageActionDialog's confirm and cancel TextViews from the layout and nulls them on
 * unbind. The constructor fails if either id is missing or has the wrong type, and a second unbind
 * throws.
 */
package ltd.zucp.happy.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class SaveImageActionDialog_ViewBinding implements Unbinder {
  private SaveImageActionDialog target;

  public SaveImageActionDialog_ViewBinding(SaveImageActionDialog target, View source) {
    this.target = target;

    target.reportTv = Utils.findRequiredViewAsType(source, R.id.report_tv, "field 'reportTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SaveImageActionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportTv = null;
    target.cancelTv = null;
  }
}
