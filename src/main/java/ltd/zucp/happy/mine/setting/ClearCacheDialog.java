/*
 * Dialog fragment whose cancel_btn and ensure_btn are routed to onViewClicked by
 * ClearCacheDialog_ViewBinding.
 */
package ltd.zucp.happy.mine.setting;

import android.view.View;

import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;

public class ClearCacheDialog extends BindingDialogFragment {

    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @OnClick({R.id.cancel_btn, R.id.ensure_btn})
    public void onViewClicked(View view) {
        throw null;
    }
}
