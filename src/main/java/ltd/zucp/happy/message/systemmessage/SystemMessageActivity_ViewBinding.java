/*
 * Binds the system notice screen's refresh layout, list view and empty-state ViewStub from its
 * content view, and releases them on unbind.
 */
package ltd.zucp.happy.message.systemmessage;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import ltd.zucp.happy.R;

public class SystemMessageActivity_ViewBinding implements Unbinder {
    private SystemMessageActivity target;

    /**
     * Each required id is found under source and cast to its type; the quoted field name labels
     * the error if a view is missing.
     */
    public SystemMessageActivity_ViewBinding(SystemMessageActivity target, View source) {
        this.target = target;

        target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
        target.system_notice_rc = Utils.findRequiredViewAsType(source, R.id.system_notice_rc, "field 'system_notice_rc'", RecyclerView.class);
        target.empty_stub = Utils.findRequiredViewAsType(source, R.id.empty_stub, "field 'empty_stub'", ViewStub.class);
    }

    @Override
    public void unbind() {
        // A repeated unbind throws because target is already null; the first call clears all three
        // fields.
        SystemMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_refresh_view = null;
        target.system_notice_rc = null;
        target.empty_stub = null;
    }
}
