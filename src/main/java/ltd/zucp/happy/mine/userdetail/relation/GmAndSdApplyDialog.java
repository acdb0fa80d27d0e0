/*
 * Dialog fragment whose negative and positive buttons both go to the single onViewClicked handler
 * through ButterKnife's @OnClick binding.
 */
package ltd.zucp.happy.mine.userdetail.relation;

import android.view.View;

import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;

public class GmAndSdApplyDialog extends BindingDialogFragment {


    @OnClick({R.id.negative_btn, R.id.positive_btn})
    public void onViewClicked(View view) {
        throw null;
    }

    protected int getLayoutId() {
        throw new AbstractMethodError();
    }
}
