/*
 * Looks up the fragment's refresh layout, list and empty-state stub by id in the inflated view and
 * assigns them to the target's fields. unbind nulls the same three fields together with the
 * target.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import ltd.zucp.happy.R;

public class UserDetailDynamicFragment_ViewBinding implements Unbinder {
    private UserDetailDynamicFragment target;

    public UserDetailDynamicFragment_ViewBinding(UserDetailDynamicFragment target, View view) {
        this.target = target;
        // Each lookup fails, quoting the field name, if the view is missing or is of another type.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smart_refresh_view, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.dynamic_rc = Utils.findRequiredViewAsType(view, R.id.dynamic_rc, "field 'dynamic_rc'", RecyclerView.class);
        target.empty_view = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'empty_view'", ViewStub.class);
    }

    @Override
    public void unbind() {
        UserDetailDynamicFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.smartRefreshLayout = null;
            target.dynamic_rc = null;
            target.empty_view = null;
            return;
        }
        // Reached on a second unbind, after the target reference has already been cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
