/*
 * Fills the six view fields of a SearchUserAdapter.ViewHolder from one inflated row: avatar, name,
 * gender icon, medal view, ID text and a tag image. The constructor resolves them all up front.
 * unbind() nulls them and the holder reference, so each binding can be released only once.
 */
package ltd.zucp.happy.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.R;
import ltd.zucp.happy.view.UserWearView;

public class SearchUserAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchUserAdapter.ViewHolder target;

    /**
     * findRequiredViewAsType throws when an id is absent or its view is not of the requested
     * class; the quoted field name appears in that error.
     */
    public SearchUserAdapter$ViewHolder_ViewBinding(SearchUserAdapter.ViewHolder target, View source) {
        this.target = target;
        target.userHeadIm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_head_im, "field 'userHeadIm'", CircleImageView.class);
        target.userNameTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        target.userSexIm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_sex_im, "field 'userSexIm'", ImageView.class);
        target.userWearView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_wear_view, "field 'userWearView'", UserWearView.class);
        target.userIdTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'userIdTv'", TextView.class);
        target.liangImTag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.liangImTag, "field 'liangImTag'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SearchUserAdapter.ViewHolder target = this.target;
        // target is cleared on the first call, so calling unbind() twice fails with
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.userHeadIm = null;
        target.userNameTv = null;
        target.userSexIm = null;
        target.userWearView = null;
        target.userIdTv = null;
        target.liangImTag = null;
    }
}
