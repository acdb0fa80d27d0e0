/*
 * Assigns the forbid fragment's title view, back and more buttons and title bar from the inflated
 * layout, checking each view's type. unbind nulls these four fields and the target, and a second
 * call throws because the target is already null.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class UserForbidFragment_ViewBinding implements Unbinder {
    private UserForbidFragment target;

    public UserForbidFragment_ViewBinding(UserForbidFragment target, View view) {
        this.target = target;
        target.forbid_title_view = Utils.findRequiredViewAsType(view, R.id.forbid_title_view, "field 'forbid_title_view'", TitleView.class);
        target.back_button = Utils.findRequiredViewAsType(view, R.id.back_button, "field 'back_button'", ImageView.class);
        target.more_button = Utils.findRequiredViewAsType(view, R.id.more_button, "field 'more_button'", ImageView.class);
        // rl_title must sit inside a LinearLayout, since initView casts its layout params to that
        // type.
        target.rl_title = Utils.findRequiredViewAsType(view, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UserForbidFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.forbid_title_view = null;
            target.back_button = null;
            target.more_button = null;
            target.rl_title = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
