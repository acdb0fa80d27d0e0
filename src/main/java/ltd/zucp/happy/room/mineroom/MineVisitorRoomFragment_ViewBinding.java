/*
 * Binds MineVisitorRoomFragment's list and refresh layout fields from the inflated source view,
 * failing with the quoted field name if either id is missing. unbind clears both fields and fails
 * if called a second time.
 */
package ltd.zucp.happy.room.mineroom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class MineVisitorRoomFragment_ViewBinding implements Unbinder {
  private MineVisitorRoomFragment target;

  public MineVisitorRoomFragment_ViewBinding(MineVisitorRoomFragment target, View source) {
    this.target = target;

    target.roomListRc = Utils.findRequiredViewAsType(source, R.id.room_list_rc,"field 'roomListRc'",RecyclerView.class);
    target.smartRefreshView=Utils.findRequiredViewAsType(source,R.id.smart_refresh_view,"field 'smartRefreshView'",SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineVisitorRoomFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    // Clearing target makes any later unbind call fail the check above.
    this.target = null;

    target.roomListRc = null;
    target.smartRefreshView=null;
  }
}
