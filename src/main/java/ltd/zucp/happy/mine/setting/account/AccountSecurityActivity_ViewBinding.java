/*
 * Connects AccountSecurityActivity to its layout. The constructor fills titleAcc and puts a
 * debounced click listener on the cancellation row that calls onViewClicked, and unbind undoes
 * both.
 */
package ltd.zucp.happy.mine.setting.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View cancellationAccountView;

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    target.titleAcc = Utils.findRequiredViewAsType(source, R.id.titleAcc, "field 'titleAcc'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.cancellationAccountLl, "method 'onViewClicked'");
    cancellationAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // The first unbind clears target, so any later call lands here and throws; each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleAcc = null;

    // The row view is kept in a field only so that its listener can be detached here.
    cancellationAccountView.setOnClickListener(null);
    cancellationAccountView = null;
  }
}
