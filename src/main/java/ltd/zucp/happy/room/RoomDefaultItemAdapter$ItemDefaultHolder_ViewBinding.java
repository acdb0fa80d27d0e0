/*
 * Wires the seven view fields of a RoomDefaultItemAdapter.ItemDefaultHolder to views found by id
 * inside the item view, and clears them again on unbind. The constructor fills every field, and
 * unbind works only once for each binding object.
 */
package ltd.zucp.happy.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class RoomDefaultItemAdapter$ItemDefaultHolder_ViewBinding implements Unbinder {
    private RoomDefaultItemAdapter.ItemDefaultHolder target;

    public RoomDefaultItemAdapter$ItemDefaultHolder_ViewBinding(RoomDefaultItemAdapter.ItemDefaultHolder target,
                                                                View source) {
        this.target = target;

        // Each lookup fails with an exception that names the quoted field when the id is absent
        // from the layout or the view is not of the requested class. The layout must therefore
        // supply all seven ids.
        target.imgRoomBg = Utils.findRequiredViewAsType(source, R.id.img_room_bg, "field 'imgRoomBg'",
                CircleImageView.class);
        target.imgRoomTag = Utils.findRequiredViewAsType(source, R.id.img_room_tag, "field 'imgRoomTag'", ImageView.class);
        target.tvRoomTag = Utils.findRequiredViewAsType(source, R.id.tv_room_tag, "field 'tvRoomTag'", TextView.class);
        target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
        target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'",
                CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.imgGiftBg = Utils.findRequiredViewAsType(source, R.id.img_gift_bg, "field 'imgGiftBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        RoomDefaultItemAdapter.ItemDefaultHolder target = this.target;
        // A second unbind call ends up here, because the first call nulls target before it clears
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgRoomBg = null;
        target.imgRoomTag = null;
        target.tvRoomTag = null;
        target.tvRoomName = null;
        target.imgUserHead = null;
        target.tvUserName = null;
        target.imgGiftBg = null;
    }
}
