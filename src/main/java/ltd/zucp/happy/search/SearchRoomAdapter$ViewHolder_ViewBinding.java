/*
 * Looks up the room row's cover image, title, ID text and tag image by id and stores them in a
 * SearchRoomAdapter.ViewHolder, then clears those fields on unbind, which may succeed only once.
 */
package ltd.zucp.happy.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class SearchRoomAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchRoomAdapter.ViewHolder target;

    public SearchRoomAdapter$ViewHolder_ViewBinding(SearchRoomAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row layout or its view has another type
        // than requested.
        target.roomHeadIm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.room_head_im, "field 'roomHeadIm'", CircleImageView.class);
        target.userNameTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        target.userIdTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'userIdTv'", TextView.class);
        target.liangImTag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.liang_im_tag, "field 'liangImTag'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchRoomAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roomHeadIm = null;
        target.userNameTv = null;
        target.userIdTv = null;
        target.liangImTag = null;
    }
}
