/*
 * Binds the reason row's single radio button to its view in the row layout and clears the field on
 * unbind. unbind nulls the target first, so a second call throws instead of clearing again.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.View;
import android.widget.RadioButton;

import ltd.zucp.happy.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReportActivity$ViewHolder_ViewBinding implements Unbinder {
  private ReportActivity.ViewHolder target;

  public ReportActivity$ViewHolder_ViewBinding(ReportActivity.ViewHolder target, View source) {
    this.target = target;

    target.btn_check = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btn_check'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ReportActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_check = null;
  }
}
