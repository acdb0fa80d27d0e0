/*
 * Fills FindFriendSexSelectDialog's five view fields from the inflated layout and clears them
 * again in unbind. No click handlers are attached here, since the dialog sets its own in
 * onViewCreated.
 */
package ltd.zucp.happy.findfriend;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class FindFriendSexSelectDialog_ViewBinding implements Unbinder {
  private FindFriendSexSelectDialog target;

  public FindFriendSexSelectDialog_ViewBinding(FindFriendSexSelectDialog target, View source) {
    this.target = target;

    // Throws if an id is missing or a view has another type, naming the field from the quoted
    // text.
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rgSex, "field 'rgSex'", RadioGroup.class);
    target.rbMen = Utils.findRequiredViewAsType(source, R.id.rbMen, "field 'rbMen'", RadioButton.class);
    target.rbWomen = Utils.findRequiredViewAsType(source, R.id.rbWomen, "field 'rbWomen'", RadioButton.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    FindFriendSexSelectDialog target = this.target;
    // unbind works once; after that target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgSex = null;
    target.rbMen = null;
    target.rbWomen = null;
    target.btnCommit = null;
    target.tvDesc = null;
  }
}
