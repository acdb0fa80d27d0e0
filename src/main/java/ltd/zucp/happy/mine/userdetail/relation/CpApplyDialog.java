/*
 * Dialog fragment whose negative and positive buttons both go to onViewClicked through its
 * ButterKnife binding.
 */
package ltd.zucp.happy.mine.userdetail.relation;

import android.view.View;

import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;

public class CpApplyDialog extends BindingDialogFragment {

    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @OnClick({R.id.negative_btn, R.id.positive_btn})
    public void onViewClicked(View view) {
        throw null;
    }
}
