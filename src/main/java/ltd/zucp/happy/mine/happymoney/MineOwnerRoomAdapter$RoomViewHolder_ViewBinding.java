/*
 * Fills the five view fields of MineOwnerRoomAdapter.RoomViewHolder from the item view and clears
 * them in unbind(). findRequiredViewAsType fails if an id is missing from the layout or its view
 * has a different type, so the item layout must contain all five views with those types.
 */
package ltd.zucp.happy.mine.happymoney;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class MineOwnerRoomAdapter$RoomViewHolder_ViewBinding implements Unbinder {
  private MineOwnerRoomAdapter.RoomViewHolder target;

  public MineOwnerRoomAdapter$RoomViewHolder_ViewBinding(MineOwnerRoomAdapter.RoomViewHolder target,
      View source) {
    this.target = target;

    target.roomIconIm = Utils.findRequiredViewAsType(source, R.id.room_icon_im, "field 'roomIconIm'", CircleImageView.class);
    target.roomNameTv = Utils.findRequiredViewAsType(source, R.id.room_name_tv, "field 'roomNameTv'", TextView.class);
    target.roomIdTv = Utils.findRequiredViewAsType(source, R.id.room_id_tv, "field 'roomIdTv'", TextView.class);
    target.roomTypeTv = Utils.findRequiredViewAsType(source, R.id.room_type_tv, "field 'roomTypeTv'", TextView.class);
    target.reviewRoomBill = Utils.findRequiredViewAsType(source, R.id.review_room_bill, "field 'reviewRoomBill'", TextView.class);
  }

  @Override
  public void unbind() {
    MineOwnerRoomAdapter.RoomViewHolder target = this.target;
    // unbind() works only once; target is nulled on the first call, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's view fields are null, and code that still uses them must not run.
    target.roomIconIm = null;
    target.roomNameTv = null;
    target.roomIdTv = null;
    target.roomTypeTv = null;
    target.reviewRoomBill = null;
  }
}
