/*
 * Connects a RoomRankActivity to its layout. The constructor looks up the indicator and the pager
 * into the activity's fields and routes iv_back clicks to onViewClick, and unbind clears those
 * same references. unbind may run once; a second call throws because target is already null.
 */
package ltd.zucp.happy.room.roomrank;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RoomRankActivity_ViewBinding implements Unbinder {
    private RoomRankActivity target;

    /**
     * Kept so that unbind can remove the listener from the same back view.
     */
    private View clickView;

    public RoomRankActivity_ViewBinding(final RoomRankActivity target, View source) {
        this.target = target;

        View view;
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        clickView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClick
        // once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RoomRankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.view_pager = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
