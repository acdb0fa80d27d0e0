/*
 * Finds RoomSetBgImageActivity's recycler view by id under the given root, failing if it is absent
 * or not a RecyclerView, and clears it on unbind; a second unbind throws IllegalStateException.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class RoomSetBgImageActivity_ViewBinding implements Unbinder {
  private RoomSetBgImageActivity target;

  public RoomSetBgImageActivity_ViewBinding(RoomSetBgImageActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoomSetBgImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
