/*
 * Wires an UserDetailChatRoomListAdapter.ViewHolder to the views of one inflated row: the
 * constructor looks up each required child of the source view by id and stores it, typed, in the
 * holder's fields, and unbind later sets those same fields back to null. The constructor must run
 * first, and unbind is meant to run once.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class UserDetailChatRoomListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserDetailChatRoomListAdapter.ViewHolder target;

  /**
   * Each lookup fails with an error naming the field if the id is missing from the row or the view
   * has another type, so the row layout must contain all seven ids.
   */
  public UserDetailChatRoomListAdapter$ViewHolder_ViewBinding(UserDetailChatRoomListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.chatRoomHeadIm = Utils.findRequiredViewAsType(source, R.id.chat_room_head_im, "field 'chatRoomHeadIm'", CircleImageView.class);
    target.roomManager = Utils.findRequiredViewAsType(source, R.id.room_manager, "field 'roomManager'", TextView.class);
    target.roomType = Utils.findRequiredViewAsType(source, R.id.room_type, "field 'roomType'", TextView.class);
    target.roomMemberTv = Utils.findRequiredViewAsType(source, R.id.room_member_tv, "field 'roomMemberTv'", TextView.class);
    target.openStateView = Utils.findRequiredViewAsType(source, R.id.open_state_view, "field 'openStateView'", ImageView.class);
    target.roomTitleView = Utils.findRequiredViewAsType(source, R.id.room_title_view, "field 'roomTitleView'", TextView.class);
    target.roomIdView = Utils.findRequiredViewAsType(source, R.id.room_id_view, "field 'roomIdView'", TextView.class);
  }

  @Override
  public void unbind() {
    UserDetailChatRoomListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatRoomHeadIm = null;
    target.roomManager = null;
    target.roomType = null;
    target.roomMemberTv = null;
    target.openStateView = null;
    target.roomTitleView = null;
    target.roomIdView = null;
  }
}
