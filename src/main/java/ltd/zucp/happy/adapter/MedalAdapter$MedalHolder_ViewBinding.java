/*
 * Binds MedalHolder's one image field to the img_icon view of an inflated row and clears it on
 * unbind. The target reference also marks whether bindings are live, so unbind works once.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class MedalAdapter$MedalHolder_ViewBinding implements Unbinder {
    private MedalAdapter.MedalHolder target;

    public MedalAdapter$MedalHolder_ViewBinding(MedalAdapter.MedalHolder target, View source) {
        this.target = target;
        // ButterKnife throws if img_icon is missing or is not an ImageView, and the quoted field
        // name is used in that error message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        MedalAdapter.MedalHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imageView = null;
        }
    }
}
