/*
 * Binds the two view fields of RoomGameAdapter.GameHolder, the game icon and the game name, from
 * the item view, and nulls them on unbind. The icon field is looked up under the img_room id.
 */
package ltd.zucp.happy.room;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class RoomGameAdapter$GameHolder_ViewBinding implements Unbinder {
    private RoomGameAdapter.GameHolder target;

    public RoomGameAdapter$GameHolder_ViewBinding(RoomGameAdapter.GameHolder target, View source) {
        this.target = target;

        target.imgRoomBg = Utils.findRequiredViewAsType(source, R.id.img_room, "field 'imgRoomBg'",
                CircleImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    }

    @Override
    public void unbind() {
        RoomGameAdapter.GameHolder target = this.target;
        // Unbinding twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgRoomBg = null;
        target.tvGameName = null;
    }
}
