/*
 * Binds ConfessionWallActivity's five view fields from source and wires the two header buttons to
 * onClick through debouncing listeners. unbind clears every field and detaches both listeners, and
 * it may run only once.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ConfessionWallActivity_ViewBinding implements Unbinder {
    private ConfessionWallActivity target;

    /**
     * view2131232195 keeps the back button and view2131232199 keeps the love_wall_wenhao button,
     * so unbind can detach their listeners.
     */
    private View view2131232195;
    private View view2131232199;

    public ConfessionWallActivity_ViewBinding(final ConfessionWallActivity target, View source) {
        this.target = target;

        View view;
        // This id is both a field and a click target. The view is found once, cast to ImageView
        // for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.love_wall_back, "field 'loveWallBack' and method 'onClick'");
        target.loveWallBack = Utils.castView(view, R.id.love_wall_back, "field 'loveWallBack'", ImageView.class);
        view2131232195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.love_wall_wenhao, "field 'loveWallWenhao' and method 'onClick'");
        target.loveWallWenhao = Utils.castView(view, R.id.love_wall_wenhao, "field 'loveWallWenhao'", ImageView.class);
        view2131232199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // The remaining three views are fields only and get no click handling.
        target.loveWallHeadGroup = Utils.findRequiredViewAsType(source, R.id.love_wall_head_group, "field 'loveWallHeadGroup'", RelativeLayout.class);
        target.loveWallIndicatorView = Utils.findRequiredViewAsType(source, R.id.love_wall_indicator_view, "field 'loveWallIndicatorView'", MagicIndicator.class);
        target.loveWallViewPager = Utils.findRequiredViewAsType(source, R.id.love_wall_viewPager, "field 'loveWallViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ConfessionWallActivity target = this.target;
        // The first unbind nulls target, so any later call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.loveWallBack = null;
        target.loveWallWenhao = null;
        target.loveWallHeadGroup = null;
        target.loveWallIndicatorView = null;
        target.loveWallViewPager = null;

        // The anonymous listeners capture target, so detaching them stops the views from keeping
        // the activity reachable.
        view2131232195.setOnClickListener(null);
        view2131232195 = null;
        view2131232199.setOnClickListener(null);
        view2131232199 = null;
    }
}
