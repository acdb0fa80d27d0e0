/*
 * Binds the four views of InviteUserListAdapter.InviteUserHolder from an inflated row and releases
 * them in unbind. Those four views are the avatar, name, ID and date. The holder's constructor and
 * onBind use these fields, so they must be set before either runs.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.R;

public class InviteUserListAdapter$InviteUserHolder_ViewBinding implements Unbinder {
    private InviteUserListAdapter.InviteUserHolder target;

    public InviteUserListAdapter$InviteUserHolder_ViewBinding(InviteUserListAdapter.InviteUserHolder inviteUserHolder, View view) {
        this.target = inviteUserHolder;
        // Any missing id or wrong view type in item_invite_user_list makes this lookup throw, so
        // the row layout must contain all four ids.
        inviteUserHolder.imgUserHead = Utils.findRequiredViewAsType(view, R.id.imgUserHead, "field 'imgUserHead'", CircleImageView.class);
        inviteUserHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        inviteUserHolder.tvIDNum = Utils.findRequiredViewAsType(view, R.id.tvIDNum, "field 'tvIDNum'", TextView.class);
        inviteUserHolder.tvDate = Utils.findRequiredViewAsType(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteUserListAdapter.InviteUserHolder inviteUserHolder = this.target;
        // unbind is single-use: the target reference is dropped first, so a second call lands here
        // and throws.
        if (inviteUserHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        inviteUserHolder.imgUserHead = null;
        inviteUserHolder.tvName = null;
        inviteUserHolder.tvIDNum = null;
        inviteUserHolder.tvDate = null;
    }
}
