/*
 * Connects RoomBlackLogActivity to its layout: it finds the list and the refresh layout in the
 * given view and stores them in the activity's fields, and unbind clears them again.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class RoomBlackLogActivity_ViewBinding implements Unbinder {

  private RoomBlackLogActivity target;

  public RoomBlackLogActivity_ViewBinding(RoomBlackLogActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing or has another view type, naming the field in
    // the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RoomBlackLogActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
