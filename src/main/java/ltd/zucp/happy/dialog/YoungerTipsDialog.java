/*
 * Tip dialog offering a youngsters mode. Its button clicks come through the debounced listeners in
 * YoungerTipsDialog_ViewBinding.
 */
package ltd.zucp.happy.dialog;

import android.view.View;

import butterknife.OnClick;
import ltd.zucp.happy.R;
import ltd.zucp.happy.utils.IntentNavigator;

public class YoungerTipsDialog extends BindingDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_younger_tips;
    }

    @OnClick({R.id.open_youngsters_mode_btn, R.id.ivClose})
    public void onViewClicked(View v) {
        // The mode screen opens only while the fragment is attached to an activity; either button
        // then dismisses the dialog.
        switch (v.getId()) {
            case R.id.open_youngsters_mode_btn:
                if (getActivity() != null) {
                    IntentNavigator.openYoungstersMode(getActivity());
                }
                this.dismiss();
                break;
            case R.id.ivClose:
                this.dismiss();
                break;
        }
    }
}
