/*
 * Looks up the three BannerDialog views in a root view, stores them on the dialog, and clears them
 * again on unbind.
 */
package ltd.zucp.happy.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class BannerDialog_ViewBinding implements Unbinder {
    private BannerDialog target;

    /**
     * findRequiredViewAsType throws if the id is missing or the view has another type, and the
     * quoted field name appears in that error.
     */
    public BannerDialog_ViewBinding(BannerDialog target, View source) {
        this.target = target;
        target.recyBanner = Utils.findRequiredViewAsType(source, R.id.recyBanner, "field 'recyBanner'", RecyclerView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and then nulled, so a second unbind call falls through
        // to the IllegalStateException.
        BannerDialog target = this.target;
        if (target != null) {
            this.target = null;
            target.recyBanner = null;
            target.checkBox = null;
            target.imgClose = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
