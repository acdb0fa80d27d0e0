/*
 * Connects MineRechargeActivity's bound fields to views in the inflated layout, and sends clicks
 * on the two pay-method icons and the pay button to onViewClick. Each clickable view is also kept
 * in its own field so unbind can detach its listener and release it.
 */
package ltd.zucp.happy.mine.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class MineRechargeActivity_ViewBinding implements Unbinder {
  private MineRechargeActivity target;

  private View view2131233952;

  private View view2131233908;

  private View view2131232541;

  public MineRechargeActivity_ViewBinding(final MineRechargeActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // type; the quoted description names the field in that error.
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitleView.class);
    target.tips_num_1_tv = Utils.findRequiredViewAsType(source, R.id.tips_num_1_tv, "field 'tips_num_1_tv'", TextView.class);
    target.zuanshi_num_tv = Utils.findRequiredViewAsType(source, R.id.zuanshi_num_tv, "field 'zuanshi_num_tv'", TextView.class);
    target.recharge_num_rc = Utils.findRequiredViewAsType(source, R.id.recharge_num_rc, "field 'recharge_num_rc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.zfb_pay_select_im, "field 'zfb_pay_select_im' and method 'onViewClick'");
    target.zfb_pay_select_im = Utils.castView(view, R.id.zfb_pay_select_im, "field 'zfb_pay_select_im'", ImageView.class);
    // Kept so unbind can remove this view's click listener later; the same is done for the other
    // two clickable views.
    view2131233952 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick. p0
    // is the clicked view, which onViewClick switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.we_chat_pay_select_im, "field 'we_chat_pay_select_im' and method 'onViewClick'");
    target.we_chat_pay_select_im = Utils.castView(view, R.id.we_chat_pay_select_im, "field 'we_chat_pay_select_im'", ImageView.class);
    view2131233908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'pay_btn' and method 'onViewClick'");
    target.pay_btn = Utils.castView(view, R.id.pay_btn, "field 'pay_btn'", TextView.class);
    view2131232541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineRechargeActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_view = null;
    target.tips_num_1_tv = null;
    target.zuanshi_num_tv = null;
    target.recharge_num_rc = null;
    target.zfb_pay_select_im = null;
    target.we_chat_pay_select_im = null;
    target.pay_btn = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view2131233952.setOnClickListener(null);
    view2131233952 = null;
    view2131233908.setOnClickListener(null);
    view2131233908 = null;
    view2131232541.setOnClickListener(null);
    view2131232541 = null;
  }
}
