/*
 * Looks up the step indicator view in the inflated layout and assigns it to the activity's field,
 * and clears that field again on unbind.
 */
package ltd.zucp.happy.mine.setting.changephone;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.BindPhoneStepView;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
    this.target = target;

    target.step_view = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'step_view'", BindPhoneStepView.class);
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // Target is nulled on the first unbind, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.step_view = null;
  }
}
