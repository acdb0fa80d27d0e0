/*
 * Connects the five view fields of a UnionRoomAdapter room row holder to the views in its layout,
 * looking each one up by id and failing, with the field name in the message, if one is missing or
 * has the wrong type. unbind releases the holder and nulls every field. It works once, and any
 * later call throws since the stored target is gone.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class UnionRoomAdapter$UnionHolder_ViewBinding implements Unbinder {
  private UnionRoomAdapter.UnionHolder target;

  public UnionRoomAdapter$UnionHolder_ViewBinding(UnionRoomAdapter.UnionHolder target,
      View source) {
    this.target = target;

    target.roomHead = Utils.findRequiredViewAsType(source, R.id.room_head, "field 'roomHead'", CircleImageView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.imgRoomOpen = Utils.findRequiredViewAsType(source, R.id.img_room_open, "field 'imgRoomOpen'", ImageView.class);
    target.imgRoomTag = Utils.findRequiredViewAsType(source, R.id.img_room_tag, "field 'imgRoomTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing the stored target before the fields is what makes a repeated unbind call fail the
    // null check.
    UnionRoomAdapter.UnionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomHead = null;
    target.tvRoomName = null;
    target.tvTag = null;
    target.imgRoomOpen = null;
    target.imgRoomTag = null;
  }
}
