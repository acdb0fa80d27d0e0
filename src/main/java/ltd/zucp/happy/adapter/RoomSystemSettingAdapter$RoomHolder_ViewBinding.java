package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

/**
 * Connects RoomHolder's cover, title and tag by id.
 */
public class RoomSystemSettingAdapter$RoomHolder_ViewBinding implements Unbinder {
  private RoomSystemSettingAdapter.RoomHolder target;

  public RoomSystemSettingAdapter$RoomHolder_ViewBinding(RoomSystemSettingAdapter.RoomHolder target,
      View source) {
    this.target = target;

    target.imgRoomCover = Utils.findRequiredViewAsType(source, R.id.img_rec_room_cover, "field 'imgRoomCover'", CircleImageView.class);
    target.tvRoomTitle = Utils.findRequiredViewAsType(source, R.id.tv_rec_room_title, "field 'tvRoomTitle'", TextView.class);
    target.tvRoomTag = Utils.findRequiredViewAsType(source, R.id.tv_rec_room_tag, "field 'tvRoomTag'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind works once: after target is cleared, a second call throws.
    RoomSystemSettingAdapter.RoomHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRoomCover = null;
    target.tvRoomTitle = null;
    target.tvRoomTag = null;
  }
}
