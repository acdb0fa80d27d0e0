/*
 * Wires LocationSearchFragment's search box, list and cancel button to views found in the given
 * source view. Cancel clicks go to onViewClick through a listener that drops rapid repeat clicks.
 * unbind reverses this once; calling it again throws IllegalStateException.
 */
package ltd.zucp.happy.message.chooselocation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class LocationSearchFragment_ViewBinding implements Unbinder {
    private LocationSearchFragment target;

    private View cancelTvView;

    public LocationSearchFragment_ViewBinding(final LocationSearchFragment target, View source) {
        this.target = target;

        View view;
        target.ed_search_tv = Utils.findRequiredViewAsType(source, R.id.ed_search_tv, "field 'ed_search_tv'", EditText.class);
        target.poi_rc = Utils.findRequiredViewAsType(source, R.id.poi_rc, "field 'poi_rc'", RecyclerView.class);
        // The cancel button is both a field and a click target; its view is kept so unbind can
        // remove the listener.
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onViewClick'");
        target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
        cancelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LocationSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields are cleared here; the cancel listener is removed through the kept view
        // below.
        target.ed_search_tv = null;
        target.poi_rc = null;
        target.cancel_tv = null;

        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
    }
}
