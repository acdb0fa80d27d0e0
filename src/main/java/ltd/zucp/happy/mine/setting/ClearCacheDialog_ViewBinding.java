/*
 * Created with the dialog and its root view; the constructor looks up each button with
 * Utils.findRequiredView, which requires the id to exist in the layout, and keeps the view so
 * unbind can detach the listener later.
 */
package ltd.zucp.happy.mine.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

/**
 * Butter Knife binding. It wires cancel_btn and ensure_btn to onViewClicked through
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
public class ClearCacheDialog_ViewBinding implements Unbinder {
    private ClearCacheDialog target;

    /**
     * Kept only so unbind can remove the listener from cancel_btn; the next field does the same
     * for ensure_btn.
     */
    private View view2131231056;
    private View view2131233131;

    public ClearCacheDialog_ViewBinding(ClearCacheDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
        view2131231056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ensure_btn, "method 'onViewClicked'");
        view2131233131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding works once: a second call finds target null and throws, and the listeners are
        // removed and the views dropped only on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131231056.setOnClickListener(null);
        view2131231056 = null;
        view2131233131.setOnClickListener(null);
        view2131233131 = null;
    }
}
