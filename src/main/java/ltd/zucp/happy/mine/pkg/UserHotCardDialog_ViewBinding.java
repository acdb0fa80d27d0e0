/*
 * Binds the nine views of UserHotCardDialog from its layout into the dialog's fields and clears
 * them in unbind. Each lookup is required and type-checked, so the layout must hold every listed
 * id with the listed view type. Click listeners are set by the dialog itself, not here.
 */
package ltd.zucp.happy.mine.pkg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class UserHotCardDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind throws.
     */
    private UserHotCardDialog target;

    public UserHotCardDialog_ViewBinding(UserHotCardDialog target, View view) {
        this.target = target;

        target.imgCardIcon = Utils.findRequiredViewAsType(view, R.id.img_card_icon, "field 'imgCardIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.cancel_btn = Utils.findRequiredViewAsType(view, R.id.cancel_btn, "field 'cancel_btn'", TextView.class);
        target.commit_btn = Utils.findRequiredViewAsType(view, R.id.commit_btn, "field 'commit_btn'", TextView.class);
        target.imgRemove = Utils.findRequiredViewAsType(view, R.id.img_remove, "field 'imgRemove'", ImageView.class);
        target.imgAdd = Utils.findRequiredViewAsType(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
        target.tvLastTime = Utils.findRequiredViewAsType(view, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
        // edit_input must be an EditText, since the dialog reads and writes both its text and its
        // selection.
        target.editInput = Utils.findRequiredViewAsType(view, R.id.edit_input, "field 'editInput'", EditText.class);
    }

    @Override
    public void unbind() {
        UserHotCardDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any further unbind call hits the check above.
        this.target = null;

        // After this the dialog's view fields are null. The dialog's posted cursor task checks
        // editInput for null before using it.
        target.imgCardIcon = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.cancel_btn = null;
        target.commit_btn = null;
        target.imgRemove = null;
        target.imgAdd = null;
        target.tvLastTime = null;
        target.editInput = null;
    }
}
