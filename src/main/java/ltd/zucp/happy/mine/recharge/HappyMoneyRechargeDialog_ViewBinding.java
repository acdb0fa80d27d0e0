/*
 * Finds the two required text views of HappyMoneyRechargeDialog, routes clicks on both to
 * onViewClicked, and detaches those listeners in unbind. The clicked view is passed through so the
 * dialog can check its id.
 */
package ltd.zucp.happy.mine.recharge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class HappyMoneyRechargeDialog_ViewBinding implements Unbinder {
    private HappyMoneyRechargeDialog target;
    private View bonusView;
    private View closeView;

    public HappyMoneyRechargeDialog_ViewBinding(final HappyMoneyRechargeDialog target, View source) {
        this.target = target;
        // findRequiredView throws if the layout lacks this id, so the dialog's layout must contain
        // both bonus_id_tv and bonus_action_tv.
        View view = Utils.findRequiredView(source, R.id.bonus_id_tv, "method 'onViewClicked'");
        this.bonusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.bonus_action_tv, "method 'onViewClicked'");
        this.closeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HappyMoneyRechargeDialog target = this.target;
        if (target != null) {
            this.target = null;
            // Both listeners are cleared so the views stop pointing at the dialog; calling unbind
            // again reaches the throw below.
            this.bonusView.setOnClickListener(null);
            this.bonusView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
