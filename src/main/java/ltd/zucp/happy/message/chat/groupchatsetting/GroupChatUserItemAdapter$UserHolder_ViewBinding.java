/*
 * Looks up the six child views of a group chat member row by id and stores them in the row
 * holder's fields. unbind nulls the same fields and throws if it is called a second time.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.UserWearView;

/**
 * Owns the link between one row holder and its views for the lifetime of the binding.
 */
public class GroupChatUserItemAdapter$UserHolder_ViewBinding implements Unbinder {
    private GroupChatUserItemAdapter.UserHolder target;

    /**
     * Annotated for the main thread, where view lookups are expected to happen.
     */
    @UiThread
    public GroupChatUserItemAdapter$UserHolder_ViewBinding(GroupChatUserItemAdapter.UserHolder target,
                                                           View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another type. A layout that
        // lacks any of these six views therefore fails when the holder is built.
        target.userIconIm = Utils.findRequiredViewAsType(source, R.id.user_icon_im, "field 'userIconIm'", CircleImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        target.userSexIm = Utils.findRequiredViewAsType(source, R.id.user_sex_im, "field 'userSexIm'", ImageView.class);
        target.userManagerTagTv = Utils.findRequiredViewAsType(source, R.id.user_manager_tag_tv, "field 'userManagerTagTv'", TextView.class);
        target.userWearView = Utils.findRequiredViewAsType(source, R.id.user_wear_view, "field 'userWearView'", UserWearView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is copied to a local so the field can be cleared first and the fields nulled
        // afterwards. A repeated call finds null and throws.
        GroupChatUserItemAdapter.UserHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.userIconIm = null;
        target.userNameTv = null;
        target.userSexIm = null;
        target.userManagerTagTv = null;
        target.userWearView = null;
        target.checkBox = null;
    }
}
