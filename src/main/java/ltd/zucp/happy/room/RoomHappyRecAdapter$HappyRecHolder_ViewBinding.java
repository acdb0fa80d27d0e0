/*
 * Binds the tag text, cover image and room name fields of RoomHappyRecAdapter.HappyRecHolder to
 * views in the item layout, and nulls them on unbind. Construction fails if any id is absent or
 * points to a view of another type.
 */
package ltd.zucp.happy.room;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class RoomHappyRecAdapter$HappyRecHolder_ViewBinding implements Unbinder {
    private RoomHappyRecAdapter.HappyRecHolder target;

    public RoomHappyRecAdapter$HappyRecHolder_ViewBinding(RoomHappyRecAdapter.HappyRecHolder target, View source) {
        this.target = target;

        target.tvRoomTag = Utils.findRequiredViewAsType(source, R.id.tv_room_tag, "field 'tvRoomTag'", TextView.class);
        target.imgRoomBg = Utils.findRequiredViewAsType(source, R.id.img_room_bg, "field 'imgRoomBg'",
                CircleImageView.class);
        target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    }

    @Override
    public void unbind() {
        RoomHappyRecAdapter.HappyRecHolder target = this.target;
        // target is nulled before the fields, so any later unbind call throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRoomTag = null;
        target.imgRoomBg = null;
        target.tvRoomName = null;
    }
}
