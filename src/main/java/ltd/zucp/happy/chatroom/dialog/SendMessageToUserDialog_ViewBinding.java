/*
 * Finds the dialog's four views by id in the given root and stores them in its fields. The
 * required lookups throw when a view is missing or has the wrong type. unbind clears those fields
 * and the held target.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class SendMessageToUserDialog_ViewBinding implements Unbinder {
  private SendMessageToUserDialog target;

  public SendMessageToUserDialog_ViewBinding(SendMessageToUserDialog target, View source) {
    this.target = target;

    target.recyUsers = Utils.findRequiredViewAsType(source, R.id.recy_users, "field 'recyUsers'", RecyclerView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyData = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recyData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SendMessageToUserDialog target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyUsers = null;
    target.viewLine = null;
    target.smartRefreshLayout = null;
    target.recyData = null;
  }
}
