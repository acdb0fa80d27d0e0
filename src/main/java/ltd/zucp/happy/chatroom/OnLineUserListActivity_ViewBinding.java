/*
 * Connects OnLineUserListActivity's title bar, list and refresh layout to the views in its layout,
 * and clears them again. The constructor finds each id in the source view and type-checks it into
 * the field, and unbind nulls those fields and the target.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class OnLineUserListActivity_ViewBinding implements Unbinder {
    private OnLineUserListActivity target;

    public OnLineUserListActivity_ViewBinding(OnLineUserListActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OnLineUserListActivity target = this.target;
        // A second unbind throws, since the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
