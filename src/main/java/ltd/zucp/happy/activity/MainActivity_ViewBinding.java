/*
 * Binds MainActivity's RadioGroup, the btn_fourth button and the unread-dot view into its fields,
 * and unbind clears them. No listeners are set here, so there is nothing more to remove, but a
 * second unbind still throws.
 */
package ltd.zucp.happy.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mGroup = Utils.findRequiredViewAsType(source, R.id.mGroup, "field 'mGroup'", RadioGroup.class);
    target.btn_fourth = Utils.findRequiredViewAsType(source, R.id.btn_fourth, "field 'btn_fourth'", RadioButton.class);
    // Bound as a plain View because MainActivity only changes its visibility.
    target.hasNewMessage = Utils.findRequiredView(source, R.id.hasNewMessage, "field 'hasNewMessage'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroup = null;
    target.btn_fourth = null;
    target.hasNewMessage = null;
  }
}
