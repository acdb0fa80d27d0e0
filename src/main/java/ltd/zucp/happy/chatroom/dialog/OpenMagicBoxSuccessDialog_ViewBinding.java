/*
 * ButterKnife binder for OpenMagicBoxSuccessDialog. The constructor looks up six required views by
 * id and stores them in the dialog's package-visible fields, and unbind clears them once.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class OpenMagicBoxSuccessDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound. unbind sets it to null, which is how a second call is detected.
     */
    private OpenMagicBoxSuccessDialog target;

    public OpenMagicBoxSuccessDialog_ViewBinding(OpenMagicBoxSuccessDialog target, View source) {
        this.target = target;

        // Each lookup fails if its id is absent or the view has another type, so the layout must
        // hold all six views.
        target.imgBoxIcon = Utils.findRequiredViewAsType(source, R.id.imgBoxIcon, "field 'imgBoxIcon'", ImageView.class);
        target.imgGiftIcon = Utils.findRequiredViewAsType(source, R.id.imgGiftIcon, "field 'imgGiftIcon'", ImageView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.tvGoDetail = Utils.findRequiredViewAsType(source, R.id.tvGoDetail, "field 'tvGoDetail'", TextView.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    }

    @Override
    public void unbind() {
        OpenMagicBoxSuccessDialog target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be garbage-collected after the dialog's view is
        // gone.
        target.imgBoxIcon = null;
        target.imgGiftIcon = null;
        target.tvMsg = null;
        target.tvDesc = null;
        target.tvGoDetail = null;
        target.group = null;
    }
}
