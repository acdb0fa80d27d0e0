/*
 * Fills VisitMarkActivity's refresh layout, list, empty-view stub and title bar from the inflated
 * layout, and clears all four in unbind.
 */
package ltd.zucp.happy.mine.fansandattention;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class VisitMarkActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and a second unbind then throws.
   */
  private VisitMarkActivity target;

  public VisitMarkActivity_ViewBinding(VisitMarkActivity target, View source) {
    this.target = target;

    // Each lookup fails when source lacks the id or the view has the wrong type.
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.fans_list = Utils.findRequiredViewAsType(source, R.id.fans_list, "field 'fans_list'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", ViewStub.class);
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitleView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets unbind check for an earlier unbind and then clear the field before the
    // views are released.
    VisitMarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_view = null;
    target.fans_list = null;
    target.empty_view = null;
    target.title_view = null;
  }
}
