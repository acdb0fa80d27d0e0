/*
 * Connects RoomAdminActivity to its layout: it finds the list, the search box and the refresh
 * layout in the given view and stores them in the activity's fields, and unbind clears those
 * fields again.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import ltd.zucp.happy.R;

public class RoomAdminActivity_ViewBinding implements Unbinder {

  private RoomAdminActivity target;

  public RoomAdminActivity_ViewBinding(RoomAdminActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or has another view type. The
    // string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_admin_list, "field 'recyclerView'", RecyclerView.class);
    target.searchEdTv = Utils.findRequiredViewAsType(source, R.id.search_ed_tv, "field 'searchEdTv'", EmojiconEditText.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RoomAdminActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchEdTv = null;
    target.smartRefreshLayout = null;
  }
}
