/*
 * Puts a debounced click listener on the risk notice's confirm button that calls
 * CancellationRiskFragment.onViewClicked, and removes it on unbind. The fragment has no bound view
 * fields, so the button view is held only here.
 */
package ltd.zucp.happy.mine.setting.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class CancellationRiskFragment_ViewBinding implements Unbinder {

    private CancellationRiskFragment target;
    private View confirmView;

    public CancellationRiskFragment_ViewBinding(CancellationRiskFragment cancellationRiskFragment, View view) {
        this.target = cancellationRiskFragment;
        View local = Utils.findRequiredView(view, R.id.cancellation_confirm_btn, "method 'onViewClicked'");
        this.confirmView = local;
        local.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                cancellationRiskFragment.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CancellationRiskFragment cancellationRiskFragment = this.target;
        // The first call clears target, so a second unbind throws.
        if (cancellationRiskFragment == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        // Detaching the listener drops its captured reference to the fragment, and then the stored
        // view itself is released.
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
