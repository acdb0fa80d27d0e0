/*
 * Binds UserCertificationDialog's button and description views and forwards button clicks to its
 * onClick. The button view is kept in its own field so unbind can detach the listener after
 * clearing the dialog's fields.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class UserCertificationDialog_ViewBinding implements Unbinder {
  private UserCertificationDialog target;

  private View commitBtnView;

  public UserCertificationDialog_ViewBinding(final UserCertificationDialog target, View source) {
    this.target = target;

    View view;
    // Looks the view up once and uses it both as the field value and as the click source. The
    // description string names both uses, so a missing-view error mentions each of them.
    view = Utils.findRequiredView(source, R.id.commitBtn, "field \'commitBtn\' and method \'onClick\'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field \'commitBtn\'", TextView.class);
    commitBtnView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.descView = Utils.findRequiredViewAsType(source, R.id.descView, "field \'descView\'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCertificationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commitBtn = null;
    target.descView = null;

    // Removing the listener also drops the listener's reference to the dialog.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
