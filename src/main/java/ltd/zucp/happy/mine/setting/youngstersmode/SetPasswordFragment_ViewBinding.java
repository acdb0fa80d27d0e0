/*
 * Butter Knife binding that assigns the required code_view to SetPasswordFragment and clears it in
 * unbind(). A second call to unbind() throws.
 */
package ltd.zucp.happy.mine.setting.youngstersmode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.VerificationCodeView;

public class SetPasswordFragment_ViewBinding implements Unbinder {
  private SetPasswordFragment target;

  public SetPasswordFragment_ViewBinding(SetPasswordFragment target, View source) {
    this.target = target;

    target.code_view = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'code_view'", VerificationCodeView.class);
  }

  @Override
  public void unbind() {
    SetPasswordFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.code_view = null;
  }
}
