/*
 * Binds the avatar, the two tag views and the name view of a horizontal group member cell to the
 * holder's fields, and clears them on unbind. Each lookup throws if its view is missing, and a
 * second unbind throws.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Links one member cell holder to its views between construction and unbind.
 */
public class GroupUserAdapter$BannerHolder_ViewBinding implements Unbinder {
    private GroupUserAdapter.BannerHolder target;

    @UiThread
    public GroupUserAdapter$BannerHolder_ViewBinding(GroupUserAdapter.BannerHolder target,
                                                     View source) {
        this.target = target;

        target.userIconIm = Utils.findRequiredViewAsType(source, R.id.user_icon_im, "field 'userIconIm'", CircleImageView.class);
        target.managerUserTagIm = Utils.findRequiredViewAsType(source, R.id.manager_user_tag_im, "field 'managerUserTagIm'", TextView.class);
        // The second tag view is used only for non-role-1 rank badges in GroupUserAdapter.
        target.managerUserTagIm_two = Utils.findRequiredViewAsType(source, R.id.manager_user_tag_im_two, "field 'managerUserTagIm_two'", TextView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a repeated unbind call throws.
        GroupUserAdapter.BannerHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.userIconIm = null;
        target.managerUserTagIm = null;
        target.managerUserTagIm_two = null;
        target.userNameTv = null;
    }
}
