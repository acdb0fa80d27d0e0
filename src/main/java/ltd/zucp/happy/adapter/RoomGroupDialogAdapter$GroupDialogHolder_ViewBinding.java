/*
 * Attaches a group row holder to its views. The constructor fills the holder's fields from the row
 * view and keeps the holder so unbind can release it later. unbind first clears the kept
 * reference, then sets each of the seven fields back to null. The calls must come in that order,
 * construct once and unbind once. A second unbind throws IllegalStateException because the kept
 * reference is already gone.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the four avatar slots and three text views by id. The avatars are
 * de.hdodenhof.circleimageview.CircleImageView, and this must match the layout or the lookup throws.
 */
public class RoomGroupDialogAdapter$GroupDialogHolder_ViewBinding implements Unbinder {
  private RoomGroupDialogAdapter.GroupDialogHolder target;

  public RoomGroupDialogAdapter$GroupDialogHolder_ViewBinding(
      RoomGroupDialogAdapter.GroupDialogHolder target, View source) {
    this.target = target;

    // Each lookup passes the field's name, so the error message for a missing view says which
    // field failed.
    target.room_head_bg_im = Utils.findRequiredViewAsType(source, R.id.room_head_bg_im, "field 'room_head_bg_im'", CircleImageView.class);
    target.room_head_bg_im2 = Utils.findRequiredViewAsType(source, R.id.room_head_bg_im2, "field 'room_head_bg_im2'", CircleImageView.class);
    target.room_head_bg_im3 = Utils.findRequiredViewAsType(source, R.id.room_head_bg_im3, "field 'room_head_bg_im3'", CircleImageView.class);
    target.room_head_bg_im4 = Utils.findRequiredViewAsType(source, R.id.room_head_bg_im4, "field 'room_head_bg_im4'", CircleImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tvJoin, "field 'tvJoin'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomGroupDialogAdapter.GroupDialogHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a later unbind reach the throw above.
    this.target = null;

    target.room_head_bg_im = null;
    target.room_head_bg_im2 = null;
    target.room_head_bg_im3 = null;
    target.room_head_bg_im4 = null;
    target.tvGroupName = null;
    target.tvTag = null;
    target.tvJoin = null;
  }
}
