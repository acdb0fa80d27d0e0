/*
 * Asks the user to confirm or cancel quitting. Either button forwards the choice to an optional
 * listener and then closes the dialog.
 */
package ltd.zucp.happy.mine.edselfinfo;

import android.view.View;

import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;

public class QuitTipsDialog extends BindingDialogFragment {
    private QuitTipsListener listener;

    public void setListener(QuitTipsListener listener) {
        this.listener = listener;
    }

    /**
     * Both buttons close the dialog after notifying the listener. A null listener just dismisses.
     */
    @OnClick({R.id.confirm_tv, R.id.cancel_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_tv:
                if(listener != null)
                    listener.onConfirm();
                break;
            case R.id.cancel_tv:
                if(listener != null)
                    listener.cancel();
                break;
            default:
                break;
        }
        dismissNow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_quit_tips;
    }

    /**
     * Receives the user's choice from the two buttons.
     */
    public interface QuitTipsListener {
        public void onConfirm();

        public void cancel();
    }
}
