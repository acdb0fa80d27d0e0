/*
 * Butter Knife binding for MainRoomFragment: the constructor finds the tab indicator, pager,
 * refresh layout and banner in the source view and stores them in the fragment's fields, and
 * unbind sets them back to null. Because of that clearing, the pager callbacks in MainRoomFragment
 * check indicator_view for null. A second unbind throws since target is already null.
 */
package ltd.zucp.happy.room;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainRoomFragment_ViewBinding implements Unbinder {
    private MainRoomFragment target;

    public MainRoomFragment_ViewBinding(MainRoomFragment target, View source) {
        this.target = target;
        // Each view is required; a missing id or a view of the wrong type fails the binding here.
        target.indicator_view = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicator_view'", MagicIndicator.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager2.class);
        target.smart_refresh_layout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smart_refresh_layout'", SmartRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    }

    @Override
    public void unbind() {
        MainRoomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.indicator_view = null;
        target.view_pager = null;
        target.smart_refresh_layout = null;
        target.banner = null;
    }
}
