/*
 * Wires the preview image, the preview and set buttons and the name label of one background-image
 * row into a RoomBgImageAdapter.ImageHolder. unbind clears the holder before nulling its fields,
 * so calling it twice throws IllegalStateException.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class RoomBgImageAdapter$ImageHolder_ViewBinding implements Unbinder {
    private RoomBgImageAdapter.ImageHolder holder;

    public RoomBgImageAdapter$ImageHolder_ViewBinding(RoomBgImageAdapter.ImageHolder holder, View view) {
        this.holder = holder;
        // The lookup fails at bind time if img_preview is missing or is not an ImageView.
        holder.imgPreview = Utils.findRequiredViewAsType(view, R.id.img_preview, "field 'imgPreview'", ImageView.class);
        holder.tvPreview = Utils.findRequiredViewAsType(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
        holder.tvSetting = Utils.findRequiredViewAsType(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        RoomBgImageAdapter.ImageHolder holder = this.holder;
        if (holder != null) {
            this.holder = null;
            holder.imgPreview = null;
            holder.tvPreview = null;
            holder.tvSetting = null;
            holder.tvName = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
