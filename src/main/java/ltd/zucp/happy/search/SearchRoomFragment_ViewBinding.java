package ltd.zucp.happy.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class SearchRoomFragment_ViewBinding implements Unbinder {
    private SearchRoomFragment target;

    public SearchRoomFragment_ViewBinding(SearchRoomFragment target, View source) {
        this.target = target;

        // These ids and types must match the @BindView fields of SearchRoomFragment and the views
        // in fragment_search_item.
        target.recycleView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.smartRefreshView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
        target.emptyView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchRoomFragment target = this.target;
        // Unbinding twice throws. Afterwards the fragment's view fields are null, which
        // finishRefresh checks for.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.smartRefreshView = null;
        target.emptyView = null;
    }
}
