/*
 * Generated view binding for RankActivity: it looks up the back button, tab strip and pager in the
 * inflated layout and assigns them to the activity. unbind clears the activity's fields and may
 * run only once.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RankActivity_ViewBinding implements Unbinder {
    private RankActivity target;

    /**
     * Required lookups fail at bind time if the layout lacks any of these ids.
     */
    public RankActivity_ViewBinding(RankActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RankActivity target = this.target;
        // Throws on a second unbind because target is nulled on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgBack = null;
        target.tabView = null;
        target.viewPager = null;
    }
}
