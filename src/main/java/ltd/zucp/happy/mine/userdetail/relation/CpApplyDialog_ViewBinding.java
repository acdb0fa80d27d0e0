/*
 * ButterKnife binding for CpApplyDialog: it wires the negative and positive buttons to the
 * dialog's onViewClicked and keeps both views so unbind can detach their listeners.
 */
package ltd.zucp.happy.mine.userdetail.relation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class CpApplyDialog_ViewBinding implements Unbinder {
  private CpApplyDialog target;

  /**
   * These fields keep the button references so unbind can remove the click listeners it set.
   */
  private View firstButton;

  private View secondButton;

  public CpApplyDialog_ViewBinding(final CpApplyDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.negative_btn, "method 'onViewClicked'");
    firstButton = view;
    // DebouncingOnClickListener ignores a rapid repeat tap, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.positive_btn, "method 'onViewClicked'");
    secondButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind throws if called twice, and it clears target before detaching the listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    firstButton.setOnClickListener(null);
    firstButton = null;
    secondButton.setOnClickListener(null);
    secondButton = null;
  }
}
