/*
 * ButterKnife binding for YoungerTipsDialog: it finds both required buttons, routes their clicks
 * to onViewClicked through debouncing listeners, and keeps the views so unbind can detach them.
 */
package ltd.zucp.happy.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class YoungerTipsDialog_ViewBinding implements Unbinder {
    private YoungerTipsDialog target;

    /**
     * Kept only so unbind can remove the listener.
     */
    private View confirmButton;
    private View closeButton;

    public YoungerTipsDialog_ViewBinding(final YoungerTipsDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.open_youngsters_mode_btn, "method 'onViewClicked'");
        confirmButton = view;
        // Both buttons share one handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
        closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of touching nulled views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing the listeners means later taps no longer call into the fragment.
        confirmButton.setOnClickListener(null);
        confirmButton = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
