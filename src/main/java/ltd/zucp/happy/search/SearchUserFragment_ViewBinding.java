/*
 * Attaches a SearchUserFragment's list, refresh layout and empty-state text to their views by id,
 * and clears those fields again on unbind.
 */
package ltd.zucp.happy.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import ltd.zucp.happy.R;

public class SearchUserFragment_ViewBinding implements Unbinder {
    private SearchUserFragment target;

    /**
     * Every id is required: a missing or wrongly typed view throws an exception that names the
     * field, before the fragment can use it.
     */
    public SearchUserFragment_ViewBinding(SearchUserFragment target, View source) {
        this.target = target;
        target.recycleView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.smartRefreshView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
        target.emptyView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SearchUserFragment target = this.target;
        // Unbinding twice throws IllegalStateException, since target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recycleView = null;
        target.smartRefreshView = null;
        target.emptyView = null;
    }
}
