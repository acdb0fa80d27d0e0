/*
 * Attaches LineMicUserDialog to its layout by finding the refresh container, recycler, loading
 * text and title text by id and assigning them to the dialog's fields. Each lookup fails at bind
 * time if its view is absent or of another type. unbind reverses this by clearing those four
 * fields.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class LineMicUserDialog_ViewBinding implements Unbinder {
    private LineMicUserDialog target;

    public LineMicUserDialog_ViewBinding(LineMicUserDialog target, View view) {
        this.target = target;
        target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tvLoading = Utils.findRequiredViewAsType(view, R.id.tvLoading, "field 'tvLoading'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        LineMicUserDialog target = this.target;
        // Nulling target on the first call makes a repeated unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.tvLoading = null;
        target.tvTitle = null;
    }
}
