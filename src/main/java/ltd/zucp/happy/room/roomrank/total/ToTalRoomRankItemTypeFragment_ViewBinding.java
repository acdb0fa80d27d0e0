/*
 * Connects ToTalRoomRankItemTypeFragment's two view fields to the views with ids recycle_view and
 * smartRefreshView in the given root, failing if either is missing or of the wrong type. unbind
 * sets both fields back to null.
 */
package ltd.zucp.happy.room.roomrank.total;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class ToTalRoomRankItemTypeFragment_ViewBinding implements Unbinder {
  private ToTalRoomRankItemTypeFragment target;

  public ToTalRoomRankItemTypeFragment_ViewBinding(ToTalRoomRankItemTypeFragment target,
      View source) {
    this.target = target;

    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smartRefreshView, "field 'smartRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ToTalRoomRankItemTypeFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;
    target.smartRefreshView = null;
  }
}
