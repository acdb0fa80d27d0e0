/*
 * Looks up the six views of an in-room user row, including the action button as a Button, and
 * assigns them to the holder's fields. unbind() clears those fields and the stored holder, so only
 * one unbind per binding succeeds.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

public class HomeInRoomUserAdapter$InRoomHolder_ViewBinding implements Unbinder {
  private HomeInRoomUserAdapter$InRoomHolder target;

  public HomeInRoomUserAdapter$InRoomHolder_ViewBinding(HomeInRoomUserAdapter$InRoomHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class stops construction with
    // an exception naming the field.
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.imgUserRoomType = Utils.findRequiredViewAsType(source, R.id.img_user_room_type, "field 'imgUserRoomType'", ImageView.class);
    target.tvRoomTypeName = Utils.findRequiredViewAsType(source, R.id.tv_room_type_name, "field 'tvRoomTypeName'", TextView.class);
    target.btnFindUser = Utils.findRequiredViewAsType(source, R.id.btn_find_user, "field 'btnFindUser'", Button.class);
  }

  @Override
  public void unbind() {
    HomeInRoomUserAdapter$InRoomHolder target = this.target;
    // A repeated unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserHead = null;
    target.tvUserName = null;
    target.tvSex = null;
    target.imgUserRoomType = null;
    target.tvRoomTypeName = null;
    target.btnFindUser = null;
  }
}
