/*
 * Wires the four views of one room-admin row into a RoomAdminAdapter.RoomAdminHolder and later
 * releases them. The constructor looks up each view by id and assigns it to the holder's field.
 * unbind clears the stored holder before nulling the fields, so a second call finds null and
 * throws IllegalStateException.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class RoomAdminAdapter$RoomAdminHolder_ViewBinding implements Unbinder {
    private RoomAdminAdapter.RoomAdminHolder holder;

    public RoomAdminAdapter$RoomAdminHolder_ViewBinding(RoomAdminAdapter.RoomAdminHolder holder, View view) {
        this.holder = holder;
        // findRequiredViewAsType fails if the id is missing or the view has the wrong type, so the
        // row layout must contain all four ids with these view types.
        holder.imgHead = Utils.findRequiredViewAsType(view, R.id.img_head, "field 'imgHead'", ImageView.class);
        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        holder.tvAdminType = Utils.findRequiredViewAsType(view, R.id.tv_admin_type, "field 'tvAdminType'", TextView.class);
        holder.imgMore = Utils.findRequiredViewAsType(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        RoomAdminAdapter.RoomAdminHolder holder = this.holder;
        if (holder != null) {
            this.holder = null;
            holder.imgHead = null;
            holder.tvName = null;
            holder.tvAdminType = null;
            holder.imgMore = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
