/*
 * A two-choice sheet that forwards which of its two rows was tapped to a ReportPhotoListener. It
 * closes after either click, even with no listener set.
 */
package ltd.zucp.happy.dialog;

import android.view.View;

import butterknife.OnClick;

import ltd.zucp.happy.R;

public class SelectReportPhotoDialog extends BindingDialogFragment {
    /**
     * May be null, in which case a tap only dismisses the dialog.
     */
    ReportPhotoListener listener;

    public void setListener(ReportPhotoListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_report_photo;
    }

    @OnClick({R.id.second_action_tv, R.id.first_action_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.first_action_tv:
                if (listener != null) {
                    listener.onFirstAction();
                }
                break;
            case R.id.second_action_tv:
                if (listener != null) {
                    listener.onSecondAction();
                }
                break;
        }
        dismissNow();
    }

    public interface ReportPhotoListener {
        void onFirstAction();

        void onSecondAction();
    }
}
