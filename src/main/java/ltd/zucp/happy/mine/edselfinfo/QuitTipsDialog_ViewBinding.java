/*
 * Routes the quit dialog's confirm and cancel clicks through debouncing listeners to onViewClick.
 * No fields are bound, so unbind only clears the listeners and the target.
 */
package ltd.zucp.happy.mine.edselfinfo;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class QuitTipsDialog_ViewBinding implements Unbinder {
    private QuitTipsDialog target;

    /**
     * The clicked views are kept so that unbind can detach their listeners.
     */
    private View confirmView;
    private View cancelView;

    public QuitTipsDialog_ViewBinding(final QuitTipsDialog target, View view) {
        this.target = target;

        View view1;
        // findRequiredView fails if the layout has no confirm_tv, so the layout must contain both
        // ids.
        view1 = Utils.findRequiredView(view, R.id.confirm_tv, "method 'onViewClick'");
        confirmView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.cancel_tv, "method 'onViewClick'");
        cancelView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * A second call throws because target is already null. After the first call both listeners are
     * removed.
     */
    @Override
    public void unbind() {
        QuitTipsDialog target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        confirmView.setOnClickListener(null);
        confirmView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
