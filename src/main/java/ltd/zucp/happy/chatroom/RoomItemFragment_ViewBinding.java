/*
 * Connects RoomItemFragment's refresh layout, recycler view, commit button and shouhu text to
 * views found by id under the given root, and sets them back to null on unbind. A missing or
 * wrongly typed view makes binding fail at once; a second unbind throws IllegalStateException
 * because the first one clears target.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class RoomItemFragment_ViewBinding implements Unbinder {
  private RoomItemFragment target;

  public RoomItemFragment_ViewBinding(RoomItemFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", ImageView.class);
    target.shouhu = Utils.findRequiredViewAsType(source, R.id.shouhu, "field 'shouhu'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.btnCommit = null;
    target.shouhu = null;
  }
}
