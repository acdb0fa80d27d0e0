/*
 * Attaches the twelve views of a friend-list row to the holder's fields, and detaches them again
 * later. The constructor looks up each view by id under the row's root view and checks its class.
 * unbind clears the same fields so the holder no longer keeps the views.
 */
package ltd.zucp.happy.message.friend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.PlayRoomTagView;

public class MineFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. unbind sets it to null to mark the bindings as cleared.
   */
  private MineFriendAdapter.ViewHolder target;

  /**
   * source is the row's root view. Each lookup fails with an exception naming the field if its id
   * is absent or the view has another class, so the row layout must contain all twelve ids.
   */
  public MineFriendAdapter$ViewHolder_ViewBinding(MineFriendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.friend_head_im = Utils.findRequiredViewAsType(source, R.id.friend_head_im, "field 'friend_head_im'", CircleImageView.class);
    target.friend_name_tv = Utils.findRequiredViewAsType(source, R.id.friend_name_tv, "field 'friend_name_tv'", TextView.class);
    target.friend_intimate_title_tv = Utils.findRequiredViewAsType(source, R.id.friend_intimate_title_tv, "field 'friend_intimate_title_tv'", TextView.class);
    target.play_cate_room = Utils.findRequiredViewAsType(source, R.id.play_cate_room, "field 'play_cate_room'", TextView.class);
    target.where_in_tv = Utils.findRequiredViewAsType(source, R.id.where_in_tv, "field 'where_in_tv'", PlayRoomTagView.class);
    target.sign_ll = Utils.findRequiredViewAsType(source, R.id.sign_ll, "field 'sign_ll'", TextView.class);
    target.friends_tag_im = Utils.findRequiredViewAsType(source, R.id.friends_tag_im, "field 'friends_tag_im'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", ImageView.class);
    target.friends_tag_tv = Utils.findRequiredViewAsType(source, R.id.friends_tag_tv, "field 'friends_tag_tv'", TextView.class);
    target.friends_tag_group = Utils.findRequiredViewAsType(source, R.id.friends_tag_group, "field 'friends_tag_group'", Group.class);
    target.friends_intimate_group = Utils.findRequiredViewAsType(source, R.id.friends_intimate_group, "field 'friends_intimate_group'", Group.class);
    target.friend_intimate_value_tv = Utils.findRequiredViewAsType(source, R.id.friend_intimate_value_tv, "field 'friend_intimate_value_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFriendAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friend_head_im = null;
    target.friend_name_tv = null;
    target.friend_intimate_title_tv = null;
    target.play_cate_room = null;
    target.where_in_tv = null;
    target.sign_ll = null;
    target.friends_tag_im = null;
    target.tvSex = null;
    target.friends_tag_tv = null;
    target.friends_tag_group = null;
    target.friends_intimate_group = null;
    target.friend_intimate_value_tv = null;
  }
}
