/*
 * Binds the RecyclerView, SmartRefreshLayout and empty-state ViewStub of a SubItemFragment by id,
 * and unbind nulls all three fields.
 */
package ltd.zucp.happy.discover;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class SubItemFragment_ViewBinding implements Unbinder {
  private SubItemFragment target;

  public SubItemFragment_ViewBinding(SubItemFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The stub must exist in the layout at bind time, because the lookup is required;
    // SubItemFragment later inflates it and keeps the inflated view in its own field.
    target.empty_stub = Utils.findRequiredViewAsType(source, R.id.empty_stub, "field 'empty_stub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    SubItemFragment target = this.target;
    // Throws on a second unbind, as the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.empty_stub = null;
  }
}
