/*
 * Binds RechargeMoneyDialog's four views by id and sends clicks on btn_sure to onViewClicked,
 * which takes no view argument. The confirm button is kept in a field so unbind can detach its
 * listener.
 */
package ltd.zucp.happy.mine.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class RechargeMoneyDialog_ViewBinding implements Unbinder {
  private RechargeMoneyDialog target;

  private View view2131231039;

  public RechargeMoneyDialog_ViewBinding(final RechargeMoneyDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws from ButterKnife if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.haveMoneyNumTv = Utils.findRequiredViewAsType(source, R.id.hai_money_num_tv, "field 'haveMoneyNumTv'", TextView.class);
    target.inputNum = Utils.findRequiredViewAsType(source, R.id.input_num, "field 'inputNum'", EditText.class);
    target.getNum = Utils.findRequiredViewAsType(source, R.id.get_num, "field 'getNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RechargeMoneyDialog target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.haveMoneyNumTv = null;
    target.inputNum = null;
    target.getNum = null;
    target.btnSure = null;

    // Detaching the listener drops the button's reference to the dialog through the anonymous
    // click handler.
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
  }
}
