/*
 * Binds MineRoomListNewActivity's list, back button and refresh layout fields from source by id.
 * Unlike the other activity binding, it wires no clicks, because the activity sets the back
 * listener itself in initView. unbind nulls the three fields and can run only once.
 */
package ltd.zucp.happy.room.mineroom;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class MineRoomListNewActivity_ViewBinding implements Unbinder {
  private MineRoomListNewActivity target;

  public MineRoomListNewActivity_ViewBinding(MineRoomListNewActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.roomListRc = Utils.findRequiredViewAsType(source, R.id.room_list_rc,"field 'roomListRc'",RecyclerView.class);
    target.back_btn=Utils.findRequiredViewAsType(source,R.id.back_btn,"field 'back_btn'",ImageView.class);
    target.smartRefreshView=Utils.findRequiredViewAsType(source,R.id.smart_refresh_view,"field 'smartRefreshView'",SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineRoomListNewActivity target = this.target;
    // The first unbind cleared target, so a second call fails here.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomListRc = null;
    target.back_btn=null;
    target.smartRefreshView=null;

  }
}
