/*
 * Fills RecentVisitActivity's refresh layout, list and empty-view stub from the inflated layout,
 * and clears them again in unbind.
 */
package ltd.zucp.happy.mine.fansandattention;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class RecentVisitActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and a second unbind then throws.
   */
  private RecentVisitActivity target;

  public RecentVisitActivity_ViewBinding(RecentVisitActivity target, View source) {
    this.target = target;

    // Each lookup fails when source lacks the id or the view has the wrong type.
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.fans_list = Utils.findRequiredViewAsType(source, R.id.fans_list, "field 'fans_list'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", ViewStub.class);
  }

  @Override
  public void unbind() {
    RecentVisitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_view = null;
    target.fans_list = null;
    target.empty_view = null;
  }
}
