/*
 * Binds the title view of CancellationAccountActivity and clears it again on unbind; no click
 * listeners are attached.
 */
package ltd.zucp.happy.mine.setting.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class CancellationAccountActivity_ViewBinding implements Unbinder {
    private CancellationAccountActivity target;

    public CancellationAccountActivity_ViewBinding(CancellationAccountActivity cancellationAccountActivity, View view) {
        this.target = cancellationAccountActivity;
        cancellationAccountActivity.titleFengxian = Utils.findRequiredViewAsType(view, R.id.titleFengxian, "field 'titleFengxian'", TitleView.class);
    }

    @Override
    public void unbind() {
        CancellationAccountActivity cancellationAccountActivity = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (cancellationAccountActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        cancellationAccountActivity.titleFengxian = null;
    }
}
