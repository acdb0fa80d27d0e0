/*
 * Fills the eight view fields of RoomListAdapter.ViewHolder from a row view by id: two circular
 * images, four text labels and two plain images. unbind nulls every one of them and drops the
 * target, so later calls throw.
 */
package ltd.zucp.happy.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class RoomListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoomListAdapter.ViewHolder target;

  public RoomListAdapter$ViewHolder_ViewBinding(RoomListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given type; a missing or mistyped
    // view stops construction with an error naming the field, so every id must be in the row
    // layout.
    target.roomHeadBgIm = Utils.findRequiredViewAsType(source, R.id.room_head_bg_im, "field 'roomHeadBgIm'", CircleImageView.class);
    target.roomTypeTagTv = Utils.findRequiredViewAsType(source, R.id.room_type_tag_tv, "field 'roomTypeTagTv'", TextView.class);
    target.rankTagTv = Utils.findRequiredViewAsType(source, R.id.rank_tag_tv, "field 'rankTagTv'", TextView.class);
    target.imgGifIcon = Utils.findRequiredViewAsType(source, R.id.img_gif_icon, "field 'imgGifIcon'", ImageView.class);
    target.roomNameTv = Utils.findRequiredViewAsType(source, R.id.room_name_tv, "field 'roomNameTv'", TextView.class);
    target.roomHostHeadIm = Utils.findRequiredViewAsType(source, R.id.room_host_head_im, "field 'roomHostHeadIm'", CircleImageView.class);
    target.roomHostNameTv = Utils.findRequiredViewAsType(source, R.id.room_host_name_tv, "field 'roomHostNameTv'", TextView.class);
    target.imgTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'imgTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoomListAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes unbind one-shot: a repeat call finds null and throws rather than
    // touching a holder already released.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added above needs a matching line
    // here, or the holder keeps its view after unbind.
    target.roomHeadBgIm = null;
    target.roomTypeTagTv = null;
    target.rankTagTv = null;
    target.imgGifIcon = null;
    target.roomNameTv = null;
    target.roomHostHeadIm = null;
    target.roomHostNameTv = null;
    target.imgTag = null;
  }
}
