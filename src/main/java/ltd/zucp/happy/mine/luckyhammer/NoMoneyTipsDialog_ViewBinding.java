/*
 * Connects the dialog's recharge button and cancel view to NoMoneyTipsDialog.onViewClicked through
 * debouncing listeners, keeping both views so unbind can detach them.
 */
package ltd.zucp.happy.mine.luckyhammer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class NoMoneyTipsDialog_ViewBinding implements Unbinder {
    private NoMoneyTipsDialog target;
    private View btToRecharge;
    private View dialogCancel;

    public NoMoneyTipsDialog_ViewBinding(final NoMoneyTipsDialog target, View source) {
        this.target = target;

        // Utils.findRequiredView throws IllegalStateException when the id is not found under
        // source, using the description string in its message.
        View view = Utils.findRequiredView(source, R.id.bt_to_recharge, "method 'onViewClicked'");
        btToRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View v2 = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'onViewClicked'");
        dialogCancel = v2;
        v2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is nulled by the first; removing the listeners
        // stops the views calling into the dialog.
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else {
            this.target = null;
            this.btToRecharge.setOnClickListener(null);
            this.btToRecharge = null;
            this.dialogCancel.setOnClickListener(null);
            this.dialogCancel = null;
        }
    }
}
