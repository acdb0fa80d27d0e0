/*
 * Wires the single rule CheckBox of a RuleHolder row from the source view by id and nulls it in
 * unbind; a second unbind finds target already null and throws IllegalStateException.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class PkRuleAdapter$RuleHolder_ViewBinding implements Unbinder {
  private PkRuleAdapter.RuleHolder target;

  public PkRuleAdapter$RuleHolder_ViewBinding(PkRuleAdapter.RuleHolder target, View source) {
    this.target = target;

    target.cbRule = Utils.findRequiredViewAsType(source, R.id.cb_rule, "field 'cbRule'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PkRuleAdapter.RuleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbRule = null;
  }
}
