/*
 * Wires a SendOrBuyTipsDialog to its layout: it fills the dialog's three TextView fields and
 * routes clicks on both buttons to onViewClicked, and unbind undoes all of it.
 */
package ltd.zucp.happy.mine.decoration;

import android.view.View;
import android.widget.TextView;

import ltd.zucp.happy.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SendOrBuyTipsDialog_ViewBinding implements Unbinder {
  private SendOrBuyTipsDialog target;

  /**
   * The button references are kept so unbind can detach their click listeners.
   */
  private View cancelView;

  private View confirmView;

  public SendOrBuyTipsDialog_ViewBinding(final SendOrBuyTipsDialog target, View source) {
    this.target = target;

    View view;
    // title is looked up through the imported R. The other ids are qualified with the
    // app's R.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each lookup fails when the layout lacks the id or the view has a different type.
    target.goodName = Utils.findRequiredViewAsType(source, ltd.zucp.happy.R.id.good_name, "field 'goodName'", TextView.class);
    target.goodTime = Utils.findRequiredViewAsType(source, ltd.zucp.happy.R.id.good_time, "field 'goodTime'", TextView.class);
    view = Utils.findRequiredView(source, ltd.zucp.happy.R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so one quick double
    // tap cannot confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, ltd.zucp.happy.R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SendOrBuyTipsDialog target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goodName = null;
    target.goodTime = null;

    // The listeners are removed before the references are dropped, so the buttons no longer call
    // into the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
