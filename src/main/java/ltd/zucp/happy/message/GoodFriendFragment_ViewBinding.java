/*
 * Binds GoodFriendFragment's view fields by id to views in an inflated layout, and clears them
 * again on unbind.
 */
package ltd.zucp.happy.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class GoodFriendFragment_ViewBinding implements Unbinder {
    private GoodFriendFragment target;

    /**
     * Each lookup throws if the id is absent or the view has another type, and the quoted field
     * name goes into that error message. Once this constructor returns, every bound field in the
     * fragment is non-null.
     */
    public GoodFriendFragment_ViewBinding(GoodFriendFragment target, View source) {
            this.target = target;
            target.rbFriend = Utils.findRequiredViewAsType(source, R.id.rb_friend, "field 'rbFriend'", RadioButton.class);
            target.rbFollow = Utils.findRequiredViewAsType(source, R.id.rb_follow, "field 'rbFollow'", RadioButton.class);
            target.rbFans = Utils.findRequiredViewAsType(source, R.id.rb_fans, "field 'rbFans'", RadioButton.class);
            target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", RadioGroup.class);
            target.switchBtnBgImage = Utils.findRequiredViewAsType(source, R.id.switch_btn_bg_image, "field 'switchBtnBgImage'", ImageView.class);
            target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewPager'", ViewPager2.class);
            target.tvgv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvgv'", TextView.class);
        }

    @Override
    public void unbind() {
            GoodFriendFragment target = this.target;
            // A second unbind finds the target already null and throws instead of silently
            // succeeding.
            if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
            // Dropping the target and nulling each view field stops the fragment from holding on
            // to the view hierarchy.
            this.target = null;
            target.rbFriend = null;
            target.rbFollow = null;
            target.rbFans = null;
            target.indicatorView = null;
            target.switchBtnBgImage = null;
            target.viewPager = null;
            target.tvgv = null;
        }
}
