/*
 * Connects the holder's bottom-line field to the inflated row. The constructor looks the view up
 * by id and stores it on the target. unbind clears the field and drops the target reference.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class UserDetailDynamicAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    private UserDetailDynamicAdapter$ContentViewHolder target;

    public UserDetailDynamicAdapter$ContentViewHolder_ViewBinding(UserDetailDynamicAdapter$ContentViewHolder target, View view) {
        this.target = target;
        target.user_dynamic_bottom_line = Utils.findRequiredView(view, R.id.user_dynamic_bottom_line, "field 'user_dynamic_bottom_line'");
    }

    @Override
    public void unbind() {
        UserDetailDynamicAdapter$ContentViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.user_dynamic_bottom_line = null;
            return;
        }
        // A second unbind finds the target already cleared and fails here instead of passing
        // silently.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
