/*
 * Fills the recyclerView field of HomeTopAdapter$HomeActionHolder from a given root view and
 * clears it again on unbind, so the holder stops referencing the view.
 */
package ltd.zucp.happy.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class HomeTopAdapter$HomeActionHolder_ViewBinding implements Unbinder {
    private HomeTopAdapter$HomeActionHolder target;
    
    public HomeTopAdapter$HomeActionHolder_ViewBinding(final HomeTopAdapter$HomeActionHolder target, final View view) {
        this.target = target;
        // findRequiredViewAsType fails at once if recy_root is missing from the layout or is not a
        // RecyclerView, and the quoted field name appears in that error.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recy_root, "field 'recyclerView'", RecyclerView.class);
    }
    
    @Override
    public void unbind() {
        final HomeTopAdapter$HomeActionHolder target = this.target;
        // unbind can run only once: target is nulled before the fields are cleared, so a second
        // call finds null here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
    }
}
