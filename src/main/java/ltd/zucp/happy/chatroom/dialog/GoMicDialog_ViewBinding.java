/*
 * Butter Knife view binding for GoMicDialog. The constructor finds the avatar and the open and
 * close text views by id in the inflated view and assigns them to the dialog's fields. unbind
 * clears all three fields so the dialog drops its view references.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

public class GoMicDialog_ViewBinding implements Unbinder {
    private GoMicDialog target;

    public GoMicDialog_ViewBinding(GoMicDialog target, View source) {
        this.target = target;

        target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", CircleImageView.class);
        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tvOpen, "field 'tvOpen'", TextView.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
    }

    @Override
    public void unbind() {
        GoMicDialog target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userHead = null;
        target.tvOpen = null;
        target.tvClose = null;
    }
}
