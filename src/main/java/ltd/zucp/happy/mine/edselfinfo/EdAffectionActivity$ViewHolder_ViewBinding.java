package ltd.zucp.happy.mine.edselfinfo;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import ltd.zucp.happy.R;

public class EdAffectionActivity$ViewHolder_ViewBinding implements Unbinder {
  private EdAffectionActivity.ViewHolder target;

  public EdAffectionActivity$ViewHolder_ViewBinding(EdAffectionActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.btn_check = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btn_check'", RadioButton.class);
  }

  /**
   * target is cleared before btn_check is nulled, so calling unbind() a second time throws
   * IllegalStateException instead of touching the holder.
   */
  @Override
  public void unbind() {
    EdAffectionActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_check = null;
  }
}
