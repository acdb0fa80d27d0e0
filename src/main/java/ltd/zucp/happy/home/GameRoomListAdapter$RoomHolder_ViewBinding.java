/*
 * Butter Knife binding for RoomHolder. The constructor looks up five views in the item view by id
 * and assigns them to the holder's fields. findRequiredViewAsType fails if a view is missing or
 * has the wrong type. unbind nulls those fields and clears target.
 */
package ltd.zucp.happy.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class GameRoomListAdapter$RoomHolder_ViewBinding implements Unbinder {
  private GameRoomListAdapter.RoomHolder target;

  public GameRoomListAdapter$RoomHolder_ViewBinding(GameRoomListAdapter.RoomHolder target,
      View source) {
    this.target = target;

    target.room_head_im = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.room_head_im, "field 'room_head_im'", CircleImageView.class);
    target.nameTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.recyUsers = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyUsers, "field 'recyUsers'", RecyclerView.class);
    target.gameIconIm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.gameIconIm, "field 'gameIconIm'", ImageView.class);
    target.imgItemBg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imgItemBg, "field 'imgItemBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameRoomListAdapter.RoomHolder target = this.target;
    // A second unbind call reaches this check, because target is cleared below on the first call,
    // and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means the holder's views can no longer be reached through
    // this binding.
    this.target = null;

    target.room_head_im = null;
    target.nameTv = null;
    target.recyUsers = null;
    target.gameIconIm = null;
    target.imgItemBg = null;
  }
}
