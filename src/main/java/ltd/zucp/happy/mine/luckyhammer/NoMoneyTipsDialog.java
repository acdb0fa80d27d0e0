/*
 * Prompts the user to recharge: one button opens MineRechargeActivity and closes the dialog, while
 * the other only closes it.
 */
package ltd.zucp.happy.mine.luckyhammer;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.mine.recharge.MineRechargeActivity;

public class NoMoneyTipsDialog extends BindingDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_no_gold_tips;
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_to_recharge:
                // The recharge screen is started from the host activity, so its result goes there,
                // not to this dialog; without an activity the dialog still closes.
                if (getActivity() != null) {
                    getActivity().startActivityForResult(new Intent(getActivity(), MineRechargeActivity.class), 1000);
                }
                // dismissNow removes the dialog synchronously instead of posting the removal.
                dismissNow();
                break;
            case R.id.dialog_cancel:
                dismissNow();
                break;
        }
    }
}
