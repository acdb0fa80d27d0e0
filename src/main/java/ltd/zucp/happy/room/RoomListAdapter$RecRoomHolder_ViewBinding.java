/*
 * Looks up the single RecyclerView of a RecRoomHolder in its row layout and stores it in
 * recyRecRoom. unbind nulls that field and this binding's own target, so calling unbind a second
 * time throws.
 */
package ltd.zucp.happy.room;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class RoomListAdapter$RecRoomHolder_ViewBinding implements Unbinder {
  private RoomListAdapter.RecRoomHolder target;

  public RoomListAdapter$RecRoomHolder_ViewBinding(RoomListAdapter.RecRoomHolder target,
      View source) {
    this.target = target;

    // Runs before the holder's constructor body uses recyRecRoom, so the holder can set a layout
    // manager right after super.
    target.recyRecRoom = Utils.findRequiredViewAsType(source, R.id.recy_rec_room, "field 'recyRecRoom'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoomListAdapter.RecRoomHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyRecRoom = null;
  }
}
