/*
 * Connects the view fields of ExpandRoomFriendAdapter.RoomViewHolder to the views in one inflated
 * room item, and detaches them when the holder is unbound. The holder's constructor dereferences
 * rootView, so it depends on this binding having already run.
 */
package ltd.zucp.happy.findfriend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ExpandRoomFriendAdapter$RoomViewHolder_ViewBinding implements Unbinder {
  private ExpandRoomFriendAdapter.RoomViewHolder target;

  @UiThread
  public ExpandRoomFriendAdapter$RoomViewHolder_ViewBinding(ExpandRoomFriendAdapter.RoomViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or the view has the
    // wrong type; rootView is fetched as a plain View with no cast.
    target.room_head_im = Utils.findRequiredViewAsType(source, R.id.room_head_im, "field 'room_head_im'", CircleImageView.class);
    target.room_title_tv = Utils.findRequiredViewAsType(source, R.id.room_title_tv, "field 'room_title_tv'", TextView.class);
    target.room_sign_tv = Utils.findRequiredViewAsType(source, R.id.room_sign_tv, "field 'room_sign_tv'", TextView.class);
    target.room_online_num_tv = Utils.findRequiredViewAsType(source, R.id.room_online_num_tv, "field 'room_online_num_tv'", TextView.class);
    target.room_type_tag_im = Utils.findRequiredViewAsType(source, R.id.room_type_tag_im, "field 'room_type_tag_im'", ImageView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view_layout, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandRoomFriendAdapter.RoomViewHolder target = this.target;
    // Unbinding twice is rejected; clearing target first makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.room_head_im = null;
    target.room_title_tv = null;
    target.room_sign_tv = null;
    target.room_online_num_tv = null;
    target.room_type_tag_im = null;
    target.rootView = null;
  }
}
