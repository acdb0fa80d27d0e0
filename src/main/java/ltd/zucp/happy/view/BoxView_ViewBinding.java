/*
 * Binds a BoxView's background, avatar and open face by id from the source view, and clears them
 * again on unbind, which works only once. A missing or mistyped view makes the constructor throw.
 */
package ltd.zucp.happy.view;

import de.hdodenhof.circleimageview.CircleImageView;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class BoxView_ViewBinding implements Unbinder {
    private BoxView target;

    public BoxView_ViewBinding(BoxView target, View source) {
        this.target = target;

        target.bgView = Utils.findRequiredViewAsType(source, R.id.bg_view, "field 'bgView'", ImageView.class);
        target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", CircleImageView.class);
        target.openView = Utils.findRequiredViewAsType(source, R.id.open_view, "field 'openView'", BoxGiftView.class);
    }

    @Override
    public void unbind() {
        BoxView target = this.target;
        // A second unbind throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bgView = null;
        target.headImage = null;
        target.openView = null;
    }
}
