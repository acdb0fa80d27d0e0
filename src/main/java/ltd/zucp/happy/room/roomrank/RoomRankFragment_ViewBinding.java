package ltd.zucp.happy.room.roomrank;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.c.c;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the indicator and ViewPager2 by id from the fragment's view. Unbinding clears both, and a
 * second unbind throws.
 */
public class RoomRankFragment_ViewBinding implements Unbinder {
    private RoomRankFragment target;

    public RoomRankFragment_ViewBinding(RoomRankFragment target, View source) {
        this.target = target;

        target.magicIndicator = c.b(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = c.b(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    }

    @Override
    public void a() {
        RoomRankFragment target = this.target;
        // Fails loudly if the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.mViewPager = null;
    }
}
