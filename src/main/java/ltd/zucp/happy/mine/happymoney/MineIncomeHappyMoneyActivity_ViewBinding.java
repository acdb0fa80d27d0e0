/*
 * Binds three view fields of MineIncomeHappyMoneyActivity and routes clicks on the exchange button
 * and the recharge text to its onViewClick, which tells them apart by view id. The clicked views
 * are kept in fields so that unbind() can remove their listeners after it clears the activity's
 * fields.
 */
package ltd.zucp.happy.mine.happymoney;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class MineIncomeHappyMoneyActivity_ViewBinding implements Unbinder {
  private MineIncomeHappyMoneyActivity target;

  private View exchangeBtnView;

  private View rechargeBtnView;

  public MineIncomeHappyMoneyActivity_ViewBinding(final MineIncomeHappyMoneyActivity target,
      View source) {
    this.target = target;

    View view;
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitleView.class);
    // The same found view becomes exchange_btn and also gets the click listener. It is kept in
    // exchangeBtnView so that unbind() can detach the listener.
    view = Utils.findRequiredView(source, R.id.exchange_btn, "field 'exchange_btn' and method 'onViewClick'");
    target.exchange_btn = Utils.castView(view, R.id.exchange_btn, "field 'exchange_btn'", Button.class);
    exchangeBtnView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.happy_money_num_tv = Utils.findRequiredViewAsType(source, R.id.happy_money_num_tv, "field 'happy_money_num_tv'", TextView.class);
    // tv_recharge has no field in the activity; only its listener is bound, and the view is kept
    // so that unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClick'");
    rechargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineIncomeHappyMoneyActivity target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_view = null;
    target.exchange_btn = null;
    target.happy_money_num_tv = null;

    exchangeBtnView.setOnClickListener(null);
    exchangeBtnView = null;
    rechargeBtnView.setOnClickListener(null);
    rechargeBtnView = null;
  }
}
