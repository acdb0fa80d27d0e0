/*
 * Wires SelectReportPhotoDialog's two action rows to onViewClicked through debounced listeners. It
 * keeps the two views so unbind can remove the listeners. A missing id fails at construction, and
 * a second unbind throws.
 */
package ltd.zucp.happy.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class SelectReportPhotoDialog_ViewBinding implements Unbinder {
  private SelectReportPhotoDialog target;

  private View viewSecondAction;

  private View viewFirstAction;

  public SelectReportPhotoDialog_ViewBinding(SelectReportPhotoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.second_action_tv, "method 'onViewClicked'");
    viewSecondAction = view;
    // The listener passes the tapped view, and onViewClicked picks the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_action_tv, "method 'onViewClicked'");
    viewFirstAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // No dialog fields are bound, so unbind only clears the target reference and the two
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSecondAction.setOnClickListener(null);
    viewSecondAction = null;
    viewFirstAction.setOnClickListener(null);
    viewFirstAction = null;
  }
}
