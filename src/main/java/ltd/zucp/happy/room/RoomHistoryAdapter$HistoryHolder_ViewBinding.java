/*
 * Connects the five view fields of RoomHistoryAdapter.HistoryHolder (cover, tag image, tag text,
 * room name and gift icon) to views in the item layout by id, and releases them on unbind.
 */
package ltd.zucp.happy.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class RoomHistoryAdapter$HistoryHolder_ViewBinding implements Unbinder {
    private RoomHistoryAdapter.HistoryHolder target;

    public RoomHistoryAdapter$HistoryHolder_ViewBinding(RoomHistoryAdapter.HistoryHolder target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class throws with the quoted
        // field name, so the item layout must carry all five views.
        target.imgRoomBg = Utils.findRequiredViewAsType(source, R.id.img_room_bg, "field 'imgRoomBg'",
                CircleImageView.class);
        target.imgRoomTag = Utils.findRequiredViewAsType(source, R.id.img_room_tag, "field 'imgRoomTag'", ImageView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
        target.imgGiftIcon = Utils.findRequiredViewAsType(source, R.id.img_gift_icon, "field 'imgGiftIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        RoomHistoryAdapter.HistoryHolder target = this.target;
        // The first unbind nulls target, so any repeat call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgRoomBg = null;
        target.imgRoomTag = null;
        target.tvTag = null;
        target.tvRoomName = null;
        target.imgGiftIcon = null;
    }
}
