/*
 * Wires SelectPhotoDialog's three action rows to its onViewClicked, each through a debounced
 * listener. It binds no fields; the three views are kept only so unbind can detach their
 * listeners. The ids are looked up with findRequiredView, so a layout without any of them fails at
 * construction.
 */
package ltd.zucp.happy.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class SelectPhotoDialog_ViewBinding implements Unbinder {
  private SelectPhotoDialog target;

  /**
   * Each stored view exists only so unbind can clear its listener.
   */
  private View viewSecondAction;

  private View viewThirdAction;

  private View viewFirstAction;

  public SelectPhotoDialog_ViewBinding(SelectPhotoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.second_action_tv, "method 'onViewClicked'");
    viewSecondAction = view;
    // Each listener passes the tapped view on, and onViewClicked tells the rows apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_action_tv, "method 'onViewClicked'");
    viewThirdAction = view;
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
    // No dialog fields are bound here, so unbind only clears the target, detaches the three
    // listeners and throws if called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSecondAction.setOnClickListener(null);
    viewSecondAction = null;
    viewThirdAction.setOnClickListener(null);
    viewThirdAction = null;
    viewFirstAction.setOnClickListener(null);
    viewFirstAction = null;
  }
}
