/*
 * Connects FragmentInviteUser's five text views, the four share buttons and the description, to
 * the inflated layout by id, and clears them again on unbind. Every lookup is required, so a
 * layout that lacks one of these ids fails when the binding is created instead of later on a
 * click.
 */
package ltd.zucp.happy.mine.invitationcode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import ltd.zucp.happy.R;

public class FragmentInviteUser_ViewBinding implements Unbinder {
    private FragmentInviteUser target;

    public FragmentInviteUser_ViewBinding(FragmentInviteUser target, View source) {
        this.target = target;

        target.tvShareQQ = Utils.findRequiredViewAsType(source, R.id.tvShareQQ, "field 'tvShareQQ'", TextView.class);
        target.tvShareQQKJ = Utils.findRequiredViewAsType(source, R.id.tvShareQQKJ, "field 'tvShareQQKJ'", TextView.class);
        target.tvShareWeiXin = Utils.findRequiredViewAsType(source, R.id.tvShareWeiXin, "field 'tvShareWeiXin'", TextView.class);
        target.tvShareFriend = Utils.findRequiredViewAsType(source, R.id.tvShareFriend, "field 'tvShareFriend'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentInviteUser target = this.target;
        // Unbinding twice throws, because the first call already cleared target. Callers must pair
        // each binding with exactly one unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvShareQQ = null;
        target.tvShareQQKJ = null;
        target.tvShareWeiXin = null;
        target.tvShareFriend = null;
        target.tvDesc = null;
    }
}
