/*
 * Resolves the six views of a home room row from source, stores them on the holder and releases
 * them in unbind(). The holder field imgGifIcon is filled from the gift_icon id, so that field
 * name and its id differ.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class HomePageRoomItemAdapter$RoomItemHolder_ViewBinding implements Unbinder {
  private HomePageRoomItemAdapter$RoomItemHolder target;

  public HomePageRoomItemAdapter$RoomItemHolder_ViewBinding(
      HomePageRoomItemAdapter$RoomItemHolder target, View source) {
    this.target = target;

    target.imgRoomBg = Utils.findRequiredViewAsType(source, R.id.img_room_bg, "field 'imgRoomBg'", CircleImageView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tv_room_type, "field 'tvRoomType'", TextView.class);
    target.tvRoomTag = Utils.findRequiredViewAsType(source, R.id.tv_room_tag, "field 'tvRoomTag'", TextView.class);
    // Lookups are scoped to source, so this finds the gift_icon view inside this row only, typed
    // as ImageView.
    target.imgGifIcon = Utils.findRequiredViewAsType(source, R.id.gift_icon, "field 'imgGifIcon'", ImageView.class);
    target.imgTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'imgTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomePageRoomItemAdapter$RoomItemHolder target = this.target;
    // unbind() throws if it is called again after the fields were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRoomBg = null;
    target.tvRoomName = null;
    target.tvRoomType = null;
    target.tvRoomTag = null;
    target.imgGifIcon = null;
    target.imgTag = null;
  }
}
