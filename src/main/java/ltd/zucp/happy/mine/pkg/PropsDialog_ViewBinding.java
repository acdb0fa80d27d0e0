/*
 * Looks up PropsDialog's icon, title, content and both button views from its layout and stores
 * them in the dialog's fields; unbind nulls them. Click handling is not wired here, because the
 * dialog sets itself as the listener in onViewCreated.
 */
package ltd.zucp.happy.mine.pkg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class PropsDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind throws.
     */
    private PropsDialog target;

    public PropsDialog_ViewBinding(PropsDialog target, View view) {
        this.target = target;

        target.imgCardIcon = Utils.findRequiredViewAsType(view, R.id.img_card_icon, "field 'imgCardIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        // cancel_btn must exist in every mode, even the one that hides it, because the lookup is
        // required.
        target.cancel_btn = Utils.findRequiredViewAsType(view, R.id.cancel_btn, "field 'cancel_btn'", TextView.class);
        // The dialog casts commit_btn's layout params to ConstraintLayout.LayoutParams, so its
        // parent must be a ConstraintLayout.
        target.commit_btn = Utils.findRequiredViewAsType(view, R.id.commit_btn, "field 'commit_btn'", TextView.class);
    }

    @Override
    public void unbind() {
        PropsDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgCardIcon = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.cancel_btn = null;
        target.commit_btn = null;
    }
}
