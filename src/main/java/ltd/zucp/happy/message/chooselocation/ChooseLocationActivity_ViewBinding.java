/*
 * Wires ChooseLocationActivity's annotated fields to views found in the given source view, and
 * routes clicks on the address label and the cancel button to onViewClick. The constructor looks
 * up each view by id as a required view of the expected type. unbind reverses this once, clearing
 * the fields and both listeners.
 */
package ltd.zucp.happy.message.chooselocation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import ltd.zucp.happy.R;

import ltd.zucp.happy.view.TitleView;

/**
 * Binds the activity's views and click handlers. DebouncingOnClickListener drops rapid repeat
 * clicks.
 */
public class ChooseLocationActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a second unbind finds it null and throws IllegalStateException.
     */
    private ChooseLocationActivity target;

    private View selectLocationTvView;
    private View cancelSelectTvView;

    public ChooseLocationActivity_ViewBinding(final ChooseLocationActivity target, View source) {
        this.target = target;

        View view;
        target.mapView = Utils.findRequiredViewAsType(source, R.id.select_location_view, "field 'mapView'", MapView.class);
        target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitleView.class);
        target.select_content_ll = Utils.findRequiredViewAsType(source, R.id.select_content_ll, "field 'select_content_ll'", LinearLayout.class);
        // The address label is both a bound field and a click target, so it is looked up once and
        // kept in selectLocationTvView for unbind.
        view = Utils.findRequiredView(source, R.id.select_location_tv, "field 'select_location_tv' and method 'onViewClick'");
        target.select_location_tv = Utils.castView(view, R.id.select_location_tv, "field 'select_location_tv'", TextView.class);
        selectLocationTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The cancel button has no field; its view is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.cancel_select_tv, "method 'onViewClick'");
        cancelSelectTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseLocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.title_view = null;
        target.select_content_ll = null;
        target.select_location_tv = null;

        selectLocationTvView.setOnClickListener(null);
        selectLocationTvView = null;
        cancelSelectTvView.setOnClickListener(null);
        cancelSelectTvView = null;
    }
}
