/*
 * Binds the same nine views of item_my_group_list to MyGroupRoomListAdapter.GroupHolder: four
 * avatars, group and room names, the nice-id marker, the room id and the gift image. It clears
 * them on one unbind, and any later unbind call throws.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class MyGroupRoomListAdapter$GroupHolder_ViewBinding implements Unbinder {
    private MyGroupRoomListAdapter.GroupHolder target;

    public MyGroupRoomListAdapter$GroupHolder_ViewBinding(MyGroupRoomListAdapter.GroupHolder target,
            View source) {
        this.target = target;
        // The ids match those used by MyGroupListAdapter's binding, because both holders inflate
        // the same row layout.
        target.chat_icon_im = Utils.findRequiredViewAsType(source, R.id.chat_icon_im, "field 'chat_icon_im'", CircleImageView.class);
        target.chat_icon_im2 = Utils.findRequiredViewAsType(source, R.id.chat_icon_im2, "field 'chat_icon_im2'", CircleImageView.class);
        target.chat_icon_im3 = Utils.findRequiredViewAsType(source, R.id.chat_icon_im3, "field 'chat_icon_im3'", CircleImageView.class);
        target.chat_icon_im4 = Utils.findRequiredViewAsType(source, R.id.chat_icon_im4, "field 'chat_icon_im4'", CircleImageView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_my_group_name, "field 'tvGroupName'", TextView.class);
        target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
        target.imgNiceId = Utils.findRequiredViewAsType(source, R.id.img_nice_id, "field 'imgNiceId'", ImageView.class);
        target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
        // The gift image must be present, since this holder shows or hides it for each room.
        target.imgGiftBg = Utils.findRequiredViewAsType(source, R.id.img_gift_bg, "field 'imgGiftBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        // After the first unbind this.target is null, and that is the signal that throws on a
        // repeat call.
        MyGroupRoomListAdapter.GroupHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.chat_icon_im = null;
            target.chat_icon_im2 = null;
            target.chat_icon_im3 = null;
            target.chat_icon_im4 = null;
            target.tvGroupName = null;
            target.tvRoomName = null;
            target.imgNiceId = null;
            target.tvRoomId = null;
            target.imgGiftBg = null;
        }
    }
}
