/*
 * Connects TurnoverResultDialog's two text fields to views in the inflated layout and later clears
 * them. The constructor fills the fields, and unbind releases them and may run only once per
 * instance.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class TurnoverResultDialog_ViewBinding implements Unbinder {
  private TurnoverResultDialog target;

  public TurnoverResultDialog_ViewBinding(TurnoverResultDialog target, View source) {
    this.target = target;

    // Throws if the layout lacks either id, and the error message names the field.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field \'tvValue\'", TextView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field \'tvYes\'", TextView.class);
  }

  @Override
  public void unbind() {
    TurnoverResultDialog target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.tvYes = null;
  }
}
