/*
 * Fills the indicator and ViewPager2 fields of a RoomRankFragment from its inflated view, and
 * clears them again in unbind. Each lookup throws if the id is missing or belongs to a view of
 * another type. unbind throws when it runs after the bindings have already been cleared.
 */
package ltd.zucp.happy.room.roomrank;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RoomRankFragment_ViewBinding implements Unbinder {
    private RoomRankFragment target;

    public RoomRankFragment_ViewBinding(RoomRankFragment target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        RoomRankFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.mViewPager = null;
    }
}
