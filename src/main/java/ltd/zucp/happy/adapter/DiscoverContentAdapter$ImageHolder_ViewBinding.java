/*
 * Binds the two views of a DiscoverContentAdapter.ImageHolder and clears them again. The
 * constructor looks up img_data as a CircleImageView and img_play as an ImageView and stores them
 * in the holder's fields. unbind nulls those fields and the target so the holder stops referencing
 * the views.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class DiscoverContentAdapter$ImageHolder_ViewBinding implements Unbinder {
    private DiscoverContentAdapter.ImageHolder target;

    public DiscoverContentAdapter$ImageHolder_ViewBinding(DiscoverContentAdapter.ImageHolder imageHolder, View view) {
        this.target = imageHolder;
        // findRequiredViewAsType throws if the id is missing from the view tree or the view has
        // another type, so the layout must contain both ids.
        imageHolder.imgData = Utils.findRequiredViewAsType(view, R.id.img_data, "field 'imgData'", CircleImageView.class);
        imageHolder.imgPlay = Utils.findRequiredViewAsType(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    }

    @Override
    public void unbind() {
        DiscoverContentAdapter.ImageHolder imageHolder = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (imageHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        imageHolder.imgData = null;
        imageHolder.imgPlay = null;
    }
}
