/*
 * Wires the avatar, tag and name views of one room user row into a
 * RoomAdminUserAdapter.RoomBaseUserHolder, and releases them in unbind. A second unbind finds the
 * holder already cleared and throws IllegalStateException.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class RoomAdminUserAdapter$RoomBaseUserHolder_ViewBinding implements Unbinder {
    private RoomAdminUserAdapter.RoomBaseUserHolder holder;

    public RoomAdminUserAdapter$RoomBaseUserHolder_ViewBinding(RoomAdminUserAdapter.RoomBaseUserHolder holder, View view) {
        this.holder = holder;
        // The avatar must be a CircleImageView in the layout. Otherwise the typed lookup fails
        // when the binding is built.
        holder.imgUserHead = Utils.findRequiredViewAsType(view, R.id.img_user_head, "field 'imgUserHead'", CircleImageView.class);
        holder.tvTagName = Utils.findRequiredViewAsType(view, R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
        holder.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    }

    @Override
    public void unbind() {
        RoomAdminUserAdapter.RoomBaseUserHolder holder = this.holder;
        if (holder != null) {
            this.holder = null;
            holder.imgUserHead = null;
            holder.tvTagName = null;
            holder.tvUserName = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
