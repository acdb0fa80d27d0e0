/*
 * Binds the recyLove RecyclerView of HomeTopAdapter$HomeLoveHolder from a root view and clears it
 * on unbind.
 */
package ltd.zucp.happy.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class HomeTopAdapter$HomeLoveHolder_ViewBinding implements Unbinder {
    private HomeTopAdapter$HomeLoveHolder target;
    
    public HomeTopAdapter$HomeLoveHolder_ViewBinding(final HomeTopAdapter$HomeLoveHolder target, final View view) {
        this.target = target;
        // The lookup throws if recyLove is missing or is not a RecyclerView.
        target.recyLove = Utils.findRequiredViewAsType(view, R.id.recyLove, "field 'recyLove'", RecyclerView.class);
    }
    
    @Override
    public void unbind() {
        final HomeTopAdapter$HomeLoveHolder target = this.target;
        // target is nulled first, so unbind succeeds once and throws on every later call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyLove = null;
    }
}
