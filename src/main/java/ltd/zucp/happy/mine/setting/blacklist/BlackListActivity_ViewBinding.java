/*
 * Connects BlackListActivity's three view fields to the views in its layout by ID and clears them
 * again on unbind. findRequiredViewAsType throws an exception naming the field when a view is
 * missing or has the wrong type.
 */
package ltd.zucp.happy.mine.setting.blacklist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class BlackListActivity_ViewBinding implements Unbinder {
  private BlackListActivity b;

  public BlackListActivity_ViewBinding(BlackListActivity target, View view) {
    this.b = target;
    // The quoted field name is used only in that error message.
    target.blackTitleView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.black_title_view, "field 'blackTitleView'", TitleView.class);
    target.blackListRc = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.black_list_rc, "field 'blackListRc'", RecyclerView.class);
    target.smart_refresh_view = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BlackListActivity blackListActivity = this.b;
    if (blackListActivity != null) {
      // Clearing the target first means a second unbind throws below instead of repeating the
      // work.
      this.b = null;
      blackListActivity.blackTitleView = null;
      blackListActivity.blackListRc = null;
      blackListActivity.smart_refresh_view = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
