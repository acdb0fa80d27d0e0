/*
 * Binds the tip text view and both buttons of RelationCancelTipDialog, and sends clicks on either
 * button to its onViewClicked handler. unbind clears the field and the listeners, and it throws if
 * called a second time.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class RelationCancelTipDialog_ViewBinding implements Unbinder {
  private RelationCancelTipDialog target;

  private View cancelView;

  private View confirmView;

  public RelationCancelTipDialog_ViewBinding(final RelationCancelTipDialog target, View source) {
    this.target = target;

    View view;
    // The tip text needs no listener, so it is found and cast in one step.
    target.relationTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'relationTv'", TextView.class);
    // The buttons have no dialog field; they are kept only here so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RelationCancelTipDialog target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relationTv = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
