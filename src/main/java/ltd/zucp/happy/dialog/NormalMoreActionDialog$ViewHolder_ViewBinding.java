/*
 * Binds the title TextView of one NormalMoreActionDialog row into its ViewHolder and clears it on
 * unbind. A missing or mistyped title_tv makes the constructor fail, and a second unbind throws.
 */
package ltd.zucp.happy.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public final class NormalMoreActionDialog$ViewHolder_ViewBinding implements Unbinder {
  private NormalMoreActionDialog.ViewHolder target;

  public NormalMoreActionDialog$ViewHolder_ViewBinding(NormalMoreActionDialog.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalMoreActionDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
