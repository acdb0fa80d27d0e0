/*
 * Connects VisitMarkFragment's four @BindView fields to views in an inflated layout and later
 * detaches them. The constructor looks up each view by id in source and casts it to the field's
 * type, failing if a view is missing or has another type. unbind nulls every field and works once;
 * a second call throws IllegalStateException.
 */
package ltd.zucp.happy.mine.fansandattention;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class VisitMarkFragment_ViewBinding implements Unbinder {
    private VisitMarkFragment target;

    public VisitMarkFragment_ViewBinding(VisitMarkFragment target, View source) {
        this.target = target;

        target.smart_refresh_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
        target.fans_list = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fans_list, "field 'fans_list'", RecyclerView.class);
        target.empty_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", ViewStub.class);
        target.title_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitleView.class);
    }

    @Override
    public void unbind() {
        VisitMarkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes any repeat call hit the check above.
        this.target = null;

        target.smart_refresh_view = null;
        target.fans_list = null;
        target.empty_view = null;
        target.title_view = null;
    }
}
