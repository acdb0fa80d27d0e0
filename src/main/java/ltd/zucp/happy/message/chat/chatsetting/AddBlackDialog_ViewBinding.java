/*
 * Connects AddBlackDialog to its layout: the constructor finds the title and prompt TextViews and
 * routes clicks on the cancel and confirm buttons to onViewClicked, and unbind clears them again.
 */
package ltd.zucp.happy.message.chat.chatsetting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class AddBlackDialog_ViewBinding implements Unbinder {
  private AddBlackDialog target;

  /**
   * Button views are kept so unbind can detach their click listeners.
   */
  private View view2131231056;

  private View view2131233131;

  public AddBlackDialog_ViewBinding(final AddBlackDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, so the layout must contain both.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tipsContent = Utils.findRequiredViewAsType(source, R.id.tips_content, "field 'tipsContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onViewClicked'");
    view2131231056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onViewClicked'");
    view2131233131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBlackDialog target = this.target;
    // A second unbind call fails here, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tipsContent = null;

    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131233131.setOnClickListener(null);
    view2131233131 = null;
  }
}
