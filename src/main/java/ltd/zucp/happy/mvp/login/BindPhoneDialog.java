/*
 * Confirmation dialog shown when leaving phone binding. One button only closes the dialog. The
 * other closes it, logs the user out and finishes the hosting activity.
 */
package ltd.zucp.happy.mvp.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.helper.UserManager;

public class BindPhoneDialog extends BindingDialogFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bind_phone;
    }

    @OnClick
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.exitAcc) {
            if (id == R.id.onThink) {
                dismissNow();
            }
        } else {
            // The dialog is dismissed before logout and finish so it does not outlive the
            // activity.
            dismissNow();
            UserManager.getInstance().logout();
            Activity activity = getActivity();
            // getActivity is null when the fragment is detached, and in that case only the logout
            // happens.
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Touching outside the dialog cancels it, just like the onThink button.
        setCancelOnTouchOutside(true);
    }
}
