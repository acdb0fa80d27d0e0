/*
 * ButterKnife binding that finds forbid_title_view in the fragment's view and clears it on unbind.
 * Unbinding twice throws IllegalStateException because target is already null.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class UserLoadFragment_ViewBinding implements Unbinder {
    private UserLoadFragment target;

    public UserLoadFragment_ViewBinding(UserLoadFragment fragment, View source) {
        this.target = fragment;
        // Fails when the layout lacks forbid_title_view or it is not a TitleView.
        fragment.forbid_title_view = Utils.findRequiredViewAsType(source, R.id.forbid_title_view, "field 'forbid_title_view'", TitleView.class);
    }

    @Override
    public void unbind() {
        UserLoadFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fragment.forbid_title_view = null;
    }
}
