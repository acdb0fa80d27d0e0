/*
 * Wires the two layout fields of RelationAbortActivity and routes taps on its two action views to
 * onViewClicked. The click views are kept in this binding's own fields so unbind can remove their
 * listeners. unbind nulls the activity fields, detaches both listeners and clears the target, and
 * a second call throws.
 */
package ltd.zucp.happy.message;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class RelationAbortActivity_ViewBinding implements Unbinder {
    private RelationAbortActivity target;

    /**
     * Held only so unbind can detach the listener; the activity has no field for this view, or for
     * the second one.
     */
    private View firstActionView;

    private View secondActionView;

    public RelationAbortActivity_ViewBinding(RelationAbortActivity target, View source) {
        this.target = target;

        target.normalView = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'normalView'", LinearLayout.class);
        target.cpView = Utils.findRequiredViewAsType(source, R.id.cp_view, "field 'cpView'", LinearLayout.class);
        View view;
        // findRequiredView throws if the id is absent from source, and its message names the bound
        // method.
        view = Utils.findRequiredView(source, R.id.first_action_view, "method 'onViewClicked'");
        firstActionView = view;
        // DebouncingOnClickListener suppresses rapid repeated taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.second_action_view, "method 'onViewClicked'");
        secondActionView = view;
        // Same debounced wiring as the first view; both views end in the one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RelationAbortActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.normalView = null;
        target.cpView = null;

        // The anonymous listeners capture target, so detaching them stops the views from keeping
        // the activity reachable.
        firstActionView.setOnClickListener(null);
        firstActionView = null;
        secondActionView.setOnClickListener(null);
        secondActionView = null;
    }
}
