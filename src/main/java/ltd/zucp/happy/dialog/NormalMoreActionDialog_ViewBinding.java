/*
 * Binds NormalMoreActionDialog's list and cancel views and routes cancel clicks to onViewClicked.
 * The cancel view is kept so unbind can detach its listener as well as null the fields. A second
 * unbind throws.
 */
package ltd.zucp.happy.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class NormalMoreActionDialog_ViewBinding implements Unbinder {
  private NormalMoreActionDialog target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewCancelTv;

  public NormalMoreActionDialog_ViewBinding(NormalMoreActionDialog target, View source) {
    this.target = target;

    View view;
    target.actionRc = Utils.findRequiredViewAsType(source, R.id.action_rc, "field 'actionRc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    viewCancelTv = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap dismisses
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NormalMoreActionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionRc = null;
    target.cancelTv = null;

    // Removing the listener stops a late click from reaching the dialog after unbinding.
    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
  }
}
