/*
 * Dialog that shows a tip text supplied by the caller and, on its single button, opens the
 * certification screen for a result and closes itself.
 */
package ltd.zucp.happy.mine.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.utils.IntentNavigator;

public class CertificationDialog extends BindingDialogFragment {

    /**
     * Kept so that text set before the view exists is applied in onViewCreated.
     */
    private String tipsText;
    @BindView(R.id.tips_content)
    TextView tipsContent;

    @OnClick({R.id.go_to_do})
    public void onViewClicked() {
        // Opened from getActivity(), so the hosting activity receives the result under request
        // code 999.
        IntentNavigator.openCertificationForResult(getActivity(), 999);
        dismissNow();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        tipsContent.setText(tipsText);
    }

    public CertificationDialog setTipsText(String tipsText) {
        this.tipsText = tipsText;
        // tipsContent is null until binding, so an early call only stores the text.
        if (tipsContent != null) {
            tipsContent.setText(tipsText);
        }
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_certification;
    }
}
