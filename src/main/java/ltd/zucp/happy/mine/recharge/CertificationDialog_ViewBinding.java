/*
 * Binds CertificationDialog's tip TextView into its field and wires the go_to_do button to
 * onViewClicked, then undoes both in unbind.
 */
package ltd.zucp.happy.mine.recharge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class CertificationDialog_ViewBinding implements Unbinder {
    private CertificationDialog target;
    private View confirmView;

    public CertificationDialog_ViewBinding(final CertificationDialog target, View source) {
        this.target = target;
        target.tipsContent = Utils.findRequiredViewAsType(source, R.id.tips_content, "field 'tipsContent'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.go_to_do, "method 'onViewClicked'");
        this.confirmView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one
        // burst of taps runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CertificationDialog target = this.target;
        if (target != null) {
            this.target = null;
            target.tipsContent = null;
            // The listener is removed before the reference is dropped, so the button no longer
            // points at the dialog.
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            return;
        }
        // A second unbind throws, because target was cleared by the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
