/*
 * Connects HallGiftListFragment's refresh layout, list and view stub to the views in its layout,
 * and clears them again. The constructor finds each id in the source view and type-checks it into
 * the field, and unbind nulls the fields and the stored target.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class HallGiftListFragment_ViewBinding implements Unbinder {
    private HallGiftListFragment target;

    public HallGiftListFragment_ViewBinding(HallGiftListFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.stub = Utils.findRequiredViewAsType(source, R.id.stub, "field 'stub'", ViewStub.class);
    }

    @Override
    public void unbind() {
        HallGiftListFragment target = this.target;
        // Calling unbind a second time throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.stub = null;
    }
}
