/*
 * Butter Knife binding for CheckPasswordFragment. The constructor looks up the three required
 * views in the inflated layout and assigns them to the fragment's fields, and unbind() clears them
 * again.
 */
package ltd.zucp.happy.mine.setting.youngstersmode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.VerificationCodeView;

public class CheckPasswordFragment_ViewBinding implements Unbinder {
  private CheckPasswordFragment target;

  public CheckPasswordFragment_ViewBinding(CheckPasswordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has a different type, so a layout
    // mismatch fails at bind time rather than later.
    target.code_view = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'code_view'", VerificationCodeView.class);
    target.tips_tv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tips_tv'", TextView.class);
    target.input_phone_title_tv = Utils.findRequiredViewAsType(source, R.id.input_phone_title_tv, "field 'input_phone_title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckPasswordFragment target = this.target;
    // A second unbind() throws, because target is nulled on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.code_view = null;
    target.tips_tv = null;
    target.input_phone_title_tv = null;
  }
}
