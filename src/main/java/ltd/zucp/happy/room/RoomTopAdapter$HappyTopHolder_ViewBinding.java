/*
 * Looks up the eight child views of one top-room list item and assigns them to the
 * HappyTopHolder's fields, checking each id and class as it goes. No click listeners are set, so
 * unbind only clears target and those fields. Calling unbind twice throws, since target is null
 * after the first call.
 */
package ltd.zucp.happy.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class RoomTopAdapter$HappyTopHolder_ViewBinding implements Unbinder {
    private RoomTopAdapter.HappyTopHolder target;

    public RoomTopAdapter$HappyTopHolder_ViewBinding(RoomTopAdapter.HappyTopHolder target, View source) {
        this.target = target;

        // imgRoomBg and imgUserHead are cast to CircleImageView, so the item layout must use that
        // class for both ids or the lookup throws.
        target.imgRoomBg = Utils.findRequiredViewAsType(source, R.id.img_room_bg, "field 'imgRoomBg'", CircleImageView.class);
        target.imgRoomTag = Utils.findRequiredViewAsType(source, R.id.img_room_tag, "field 'imgRoomTag'", ImageView.class);
        target.tvRoomTag = Utils.findRequiredViewAsType(source, R.id.tv_room_tag, "field 'tvRoomTag'", TextView.class);
        target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
        target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvTopTagBg = Utils.findRequiredViewAsType(source, R.id.tv_top_tag_bg, "field 'tvTopTagBg'", TextView.class);
        target.imgGiftBg = Utils.findRequiredViewAsType(source, R.id.img_gift_bg, "field 'imgGiftBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        RoomTopAdapter.HappyTopHolder target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first turns any later unbind into the already-cleared error.
        this.target = null;
        target.imgRoomBg = null;
        target.imgRoomTag = null;
        target.tvRoomTag = null;
        target.tvRoomName = null;
        target.imgUserHead = null;
        target.tvUserName = null;
        target.tvTopTagBg = null;
        target.imgGiftBg = null;
    }
}
