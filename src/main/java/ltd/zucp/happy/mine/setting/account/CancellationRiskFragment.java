/*
 * Shows the risk notice before the cancellation form; its single button tells the host activity to
 * move on to the form. It sets no title and does no view setup of its own.
 */
package ltd.zucp.happy.mine.setting.account;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;

public class CancellationRiskFragment extends BaseFragment {

    public static CancellationRiskFragment newInstance() {
        Bundle args = new Bundle();

        CancellationRiskFragment fragment = new CancellationRiskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cancellation_risk;
    }

    @Override
    protected void initView() {
    }

    @OnClick
    public void onViewClicked() {
        FragmentActivity activity = getActivity();
        // Only a CancellationAccountActivity host can switch; under any other host the click does
        // nothing.
        if (activity instanceof CancellationAccountActivity) {
            ((CancellationAccountActivity) activity).setCancellationType(1);
            ((CancellationAccountActivity) activity).showFragment();
        }
    }
}
