/*
 * Connects each view field of RoomAdapter.ViewHolder to its view by id inside the inflated row,
 * and undoes this on unbind. The constructor assigns all fifteen fields in one pass.
 * findRequiredViewAsType throws if an id is missing from the layout or its view has another type,
 * so the row layout must contain every id listed. unbind nulls the same fields and may run only
 * once.
 */
package ltd.zucp.happy.room.mineroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.SwipeMenuLayout;

public class RoomAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private RoomAdapter.ViewHolder target;

  public RoomAdapter$ViewHolder_ViewBinding(RoomAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the exception message when the lookup fails.
    target.roomHeadIm = Utils.findRequiredViewAsType(source, R.id.room_head_im, "field 'roomHeadIm'", CircleImageView.class);
    target.roleNameTv = Utils.findRequiredViewAsType(source, R.id.role_name_tv, "field 'roleNameTv'", TextView.class);
    target.role_name_im = Utils.findRequiredViewAsType(source, R.id.role_name_im, "field 'role_name_im'", ImageView.class);
    target.roomNameTv = Utils.findRequiredViewAsType(source, R.id.room_name_tv, "field 'roomNameTv'", TextView.class);
    target.roomIdTv = Utils.findRequiredViewAsType(source, R.id.room_id_tv, "field 'roomIdTv'", TextView.class);
    target.roomOwnerNameTv = Utils.findRequiredViewAsType(source, R.id.room_owner_name_tv, "field 'roomOwnerNameTv'", TextView.class);
    target.cateIconIm = Utils.findRequiredViewAsType(source, R.id.cate_icon_im, "field 'cateIconIm'", ImageView.class);
    target.openRoomBtn = Utils.findRequiredViewAsType(source, R.id.open_room_btn, "field 'openRoomBtn'", TextView.class);
    target.roomOpenStateTv = Utils.findRequiredViewAsType(source, R.id.room_open_state_tv, "field 'roomOpenStateTv'", TextView.class);
    target.cancelCollect = Utils.findRequiredViewAsType(source, R.id.cancel_collect, "field 'cancelCollect'", ImageView.class);
    target.imgGiftIcon = Utils.findRequiredViewAsType(source, R.id.img_gift_icon, "field 'imgGiftIcon'", ImageView.class);
    target.mine_room_list_item_bg = Utils.findRequiredViewAsType(source, R.id.mine_room_list_item_bg, "field 'mine_room_list_item_bg'", ImageView.class);
    // The adapter sets listeners on swipe_layout, delete_tv and sure_delete right after building
    // the holder, so these three must already be bound by then.
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", SwipeMenuLayout.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    target.sure_delete = Utils.findRequiredViewAsType(source, R.id.sure_delete, "field 'sure_delete'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above rejects any later call.
    this.target = null;

    // After this the holder no longer references the row's views, and using a field gives a
    // NullPointerException.
    target.roomHeadIm = null;
    target.roleNameTv = null;
    target.role_name_im = null;
    target.roomNameTv = null;
    target.roomIdTv = null;
    target.roomOwnerNameTv = null;
    target.cateIconIm = null;
    target.openRoomBtn = null;
    target.roomOpenStateTv = null;
    target.cancelCollect = null;
    target.imgGiftIcon = null;
    target.mine_room_list_item_bg = null;
    target.swipe_layout = null;
    target.delete_tv = null;
    target.sure_delete = null;
  }
}
