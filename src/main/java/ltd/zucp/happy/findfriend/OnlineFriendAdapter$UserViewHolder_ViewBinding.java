/*
 * Connects the nine view fields of an online-user row holder to their children by resource id, and
 * disconnects them again. The fields cover the avatar, follow icon, name, sex, signature, distance
 * and room views. The constructor fills every field in one pass; unbind nulls the same fields and
 * may run only once.
 */
package ltd.zucp.happy.findfriend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

public class OnlineFriendAdapter$UserViewHolder_ViewBinding implements Unbinder {
    private OnlineFriendAdapter.UserViewHolder target;

    /**
     * Every id must be present in the row with the listed view type, otherwise the lookup throws
     * and no holder can be built; the quoted field name is reported in that case.
     */
    public OnlineFriendAdapter$UserViewHolder_ViewBinding(OnlineFriendAdapter.UserViewHolder userViewHolder, View view) {
        this.target = userViewHolder;
        userViewHolder.black_user_head_im = Utils.findRequiredViewAsType(view, R.id.black_user_head_im, "field 'black_user_head_im'", CircleImageView.class);
        userViewHolder.followIcon = Utils.findRequiredViewAsType(view, R.id.follow_icon, "field 'followIcon'", ImageView.class);
        userViewHolder.black_user_name_tv = Utils.findRequiredViewAsType(view, R.id.black_user_name_tv, "field 'black_user_name_tv'", TextView.class);
        userViewHolder.tvSex = Utils.findRequiredViewAsType(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
        userViewHolder.black_user_notice_tv = Utils.findRequiredViewAsType(view, R.id.black_user_notice_tv, "field 'black_user_notice_tv'", TextView.class);
        userViewHolder.location_tv = Utils.findRequiredViewAsType(view, R.id.location_tv, "field 'location_tv'", TextView.class);
        userViewHolder.tvUserStatusDesc = Utils.findRequiredViewAsType(view, R.id.tv_user_status_desc, "field 'tvUserStatusDesc'", TextView.class);
        userViewHolder.imgUserRoomType = Utils.findRequiredViewAsType(view, R.id.img_user_room_type, "field 'imgUserRoomType'", ImageView.class);
        userViewHolder.tvRoomTypeName = Utils.findRequiredViewAsType(view, R.id.tv_room_type_name, "field 'tvRoomTypeName'", TextView.class);
    }

    @Override
    public void unbind() {
        OnlineFriendAdapter.UserViewHolder userViewHolder = this.target;
        if (userViewHolder != null) {
            // Clearing the target first is what makes a repeated call reach the exception instead
            // of nulling the fields again.
            this.target = null;
            userViewHolder.black_user_head_im = null;
            userViewHolder.followIcon = null;
            userViewHolder.black_user_name_tv = null;
            userViewHolder.tvSex = null;
            userViewHolder.black_user_notice_tv = null;
            userViewHolder.location_tv = null;
            userViewHolder.tvUserStatusDesc = null;
            userViewHolder.imgUserRoomType = null;
            userViewHolder.tvRoomTypeName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
