/*
 * Connects UnBindTipsDialog's message view and its cancel and confirm buttons to a layout root.
 * Both buttons go through a debounced listener to onViewClicked, which tells them apart by view
 * id. unbind releases the views, detaches both listeners, and throws if called a second time.
 */
package ltd.zucp.happy.mine.setting.thirdpartybind;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class UnBindTipsDialog_ViewBinding implements Unbinder {
  private UnBindTipsDialog target;

  /**
   * Kept so unbind can remove the listeners from the same views they were set on.
   */
  private View cancelView;

  private View confirmView;

  @UiThread
  public UnBindTipsDialog_ViewBinding(final UnBindTipsDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the message view is missing or is not a TextView.
    target.tipsContent = Utils.findRequiredViewAsType(source, R.id.dialog_tips_content_tv, "field 'tipsContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_cancel_tv, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_confirm_tv, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnBindTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsContent = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
