/*
 * Binds the tips text view and sends clicks on the cancel and change buttons to onViewClick
 * through debouncing listeners. Both listeners pass the clicked view on, so onViewClick tells the
 * two buttons apart by view id. Unbind undoes all of this.
 */
package ltd.zucp.happy.mine.setting.changephone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class ChangePhoneDialog_ViewBinding implements Unbinder {
  private ChangePhoneDialog target;

  /**
   * Kept only so that unbind can detach the listener it set.
   */
  private View cancelView;

  private View confirmView;

  public ChangePhoneDialog_ViewBinding(final ChangePhoneDialog target, View source) {
    this.target = target;

    target.phone_tips_tv = Utils.findRequiredViewAsType(source, R.id.phone_tips_tv, "field 'phone_tips_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClick'");
    cancelView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is handled, so a
    // double tap does not start the flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_btn, "method 'onViewClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneDialog target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_tips_tv = null;

    // The anonymous listeners capture target, so detaching them stops the button views from
    // keeping the dialog reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
