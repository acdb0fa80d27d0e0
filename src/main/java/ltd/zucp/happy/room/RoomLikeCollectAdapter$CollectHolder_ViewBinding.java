/*
 * Attaches the eight view fields of RoomLikeCollectAdapter.CollectHolder, including the remove
 * button and the gift image, to views in the item layout, and detaches them on unbind.
 */
package ltd.zucp.happy.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class RoomLikeCollectAdapter$CollectHolder_ViewBinding implements Unbinder {
    private RoomLikeCollectAdapter.CollectHolder target;

    public RoomLikeCollectAdapter$CollectHolder_ViewBinding(RoomLikeCollectAdapter.CollectHolder target, View source) {
        this.target = target;

        // Each required lookup throws with the quoted field name if the id is missing or the view
        // is not of the requested class. The collect layout must hold all eight views, img_remove
        // included, for the holder's click wiring to work.
        target.imgRoomBg = Utils.findRequiredViewAsType(source, R.id.img_room_bg, "field 'imgRoomBg'",
                CircleImageView.class);
        target.imgRoomTag = Utils.findRequiredViewAsType(source, R.id.img_room_tag, "field 'imgRoomTag'", ImageView.class);
        target.tvRoomTag = Utils.findRequiredViewAsType(source, R.id.tv_room_tag, "field 'tvRoomTag'", TextView.class);
        target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
        target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'",
                CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.imgRemove = Utils.findRequiredViewAsType(source, R.id.img_remove, "field 'imgRemove'", ImageView.class);
        target.imgGiftBg = Utils.findRequiredViewAsType(source, R.id.img_gift_bg, "field 'imgGiftBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        RoomLikeCollectAdapter.CollectHolder target = this.target;
        // Because target is cleared first, a second unbind throws here instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgRoomBg = null;
        target.imgRoomTag = null;
        target.tvRoomTag = null;
        target.tvRoomName = null;
        target.imgUserHead = null;
        target.tvUserName = null;
        target.imgRemove = null;
        target.imgGiftBg = null;
    }
}
