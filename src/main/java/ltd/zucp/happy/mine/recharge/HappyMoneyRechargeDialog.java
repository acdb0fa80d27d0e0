/*
 * Dialog whose only behaviour is to close itself, either on a touch outside it or when either of
 * its two text views is tapped.
 */
package ltd.zucp.happy.mine.recharge;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;

public class HappyMoneyRechargeDialog extends BindingDialogFragment {

    @OnClick({R.id.bonus_id_tv, R.id.bonus_action_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Both bound ids lead to the same dismissNow(); any other id is ignored.
        if (id == R.id.bonus_id_tv || id == R.id.bonus_action_tv) {
            dismissNow();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_happy_money_recharge;
    }
}
