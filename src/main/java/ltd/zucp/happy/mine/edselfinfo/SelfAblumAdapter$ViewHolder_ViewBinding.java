/*
 * Fills the album view holder's add button and image fields from the item layout, and clears them
 * in unbind.
 */
package ltd.zucp.happy.mine.edselfinfo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class SelfAblumAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelfAblumAdapter.ViewHolder target;

    public SelfAblumAdapter$ViewHolder_ViewBinding(SelfAblumAdapter.ViewHolder target, View view) {
        this.target = target;

        // Both views must exist in item_image with the stated types, or binding fails.
        target.add_view = Utils.findRequiredViewAsType(view, R.id.add_view, "field 'add_view'", ImageView.class);
        target.image_im = Utils.findRequiredViewAsType(view, R.id.image_im, "field 'image_im'", CircleImageView.class);
    }

    /**
     * A second unbind throws IllegalStateException because target was set to null by the first.
     */
    @Override
    public void unbind() {
        SelfAblumAdapter.ViewHolder target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.add_view = null;
        target.image_im = null;
    }
}
