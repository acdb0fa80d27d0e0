/*
 * Binds the three required views of MineBillActivity into its fields and nulls them again in
 * unbind: the bill RecyclerView, the SmartRefreshLayout and the empty-state ViewStub.
 */
package ltd.zucp.happy.mine.recharge;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class MineBillActivity_ViewBinding implements Unbinder {
    private MineBillActivity target;

    public MineBillActivity_ViewBinding(MineBillActivity target, View source) {
        this.target = target;
        target.bill_rc = Utils.findRequiredViewAsType(source, R.id.bill_rc, "field 'bill_rc'", RecyclerView.class);
        target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
        // The ViewStub is bound uninflated; the activity inflates it itself when a load returns no
        // bills.
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", ViewStub.class);
    }

    @Override
    public void unbind() {
        MineBillActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.bill_rc = null;
            target.smart_refresh_view = null;
            target.empty_view = null;
            return;
        }
        // Calling unbind twice throws, because target is cleared on the first call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
