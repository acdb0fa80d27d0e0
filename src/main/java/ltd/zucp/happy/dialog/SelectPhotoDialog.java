/*
 * A three-choice sheet that tells a PhotoDialogListener which of its three rows was tapped. The
 * clicks arrive through the generated binding, and the dialog closes after any of them.
 */
package ltd.zucp.happy.dialog;

import android.view.View;

import butterknife.OnClick;

import ltd.zucp.happy.R;

public class SelectPhotoDialog extends BindingDialogFragment {
    /**
     * May be null. Clicks are then ignored, but the dialog still dismisses.
     */
    PhotoDialogListener listener;

    public void setListener(PhotoDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_photo;
    }

    @OnClick({R.id.second_action_tv, R.id.third_action_tv, R.id.first_action_tv})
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
            case R.id.third_action_tv:
                if (listener != null) {
                    listener.onThirdAction();
                }
                break;
        }
        // Runs for every click, so the dialog closes after each choice whether or not a listener
        // is set.
        dismissNow();
    }

    public interface PhotoDialogListener {
        void onFirstAction();

        void onSecondAction();

        void onThirdAction();
    }
}
