/*
 * Binds the seven row views of a fans-and-follow list holder by id and sets them back to null on
 * unbind.
 */
package ltd.zucp.happy.message.friend.fansandfollow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.PlayRoomTagView;

public class FansAndFollowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FansAndFollowAdapter.ViewHolder target;

  /**
   * Each findRequiredViewAsType call fails if the id is absent from the row layout or the view is
   * not of the given class; sign_ll and playCateRoom are bound as plain TextViews and where_in_tv
   * as a PlayRoomTagView.
   */
  public FansAndFollowAdapter$ViewHolder_ViewBinding(FansAndFollowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.friend_head_im = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.friend_head_im, "field 'friend_head_im'", CircleImageView.class);
    target.friend_name_tv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.friend_name_tv, "field 'friend_name_tv'", TextView.class);
    target.where_in_tv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.where_in_tv, "field 'where_in_tv'", PlayRoomTagView.class);
    target.sign_ll = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sign_ll, "field 'sign_ll'", TextView.class);
    target.playCateRoom = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.playCateRoom, "field 'playCateRoom'", TextView.class);
    target.tvSex = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", ImageView.class);
    target.tvAddFriend = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvAddFriend, "field 'tvAddFriend'", TextView.class);
  }

  @Override
  public void unbind() {
    FansAndFollowAdapter.ViewHolder target = this.target;
    // The holder reference is dropped before its fields are cleared, so calling unbind a second
    // time throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friend_head_im = null;
    target.friend_name_tv = null;
    target.where_in_tv = null;
    target.sign_ll = null;
    target.playCateRoom = null;
    target.tvSex = null;
    target.tvAddFriend = null;
  }
}
