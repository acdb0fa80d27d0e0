/*
 * Links BoxGiftFragment's pager and indicator fields to views in the inflated layout using
 * ButterKnife helpers, and sets them back to null in unbind. unbind drops its target first, so
 * calling it a second time throws IllegalStateException.
 */
package ltd.zucp.happy.gift;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BoxGiftFragment_ViewBinding implements Unbinder {
    private BoxGiftFragment target;

    public BoxGiftFragment_ViewBinding(BoxGiftFragment target, View source) {
        this.target = target;
        // Each lookup fails when the id is missing from the layout or the view has a different
        // type.
        target.giftGroup = Utils.findRequiredViewAsType(source, R.id.gift_view_pager, "field 'giftGroup'", ViewPager.class);
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.my_gift_indicator, "field 'indicatorView'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        BoxGiftFragment target = this.target;
        // Guards against a double unbind, since the target reference has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.giftGroup = null;
        target.indicatorView = null;
    }
}
