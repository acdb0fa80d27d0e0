/*
 * Connects a SearchSelfRoomFragment's list, refresh layout and empty-state text to the views with
 * matching ids in a given root, and detaches them again on unbind.
 */
package ltd.zucp.happy.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import ltd.zucp.happy.R;

public class SearchSelfRoomFragment_ViewBinding implements Unbinder {
    private SearchSelfRoomFragment target;

    /**
     * Each lookup fails with an exception naming the field if the id is missing or the view has
     * another type, so the layout must contain all three ids.
     */
    public SearchSelfRoomFragment_ViewBinding(SearchSelfRoomFragment target, View source) {
        this.target = target;
        target.recycleView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.smartRefreshView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
        target.emptyView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SearchSelfRoomFragment target = this.target;
        // A second unbind() throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recycleView = null;
        target.smartRefreshView = null;
        target.emptyView = null;
    }
}
