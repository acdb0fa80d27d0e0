/*
 * Fills the pager and indicator fields of the gift list screen by id, failing if either id is
 * absent or of the wrong type, and nulls them in unbind. unbind throws if called a second time.
 */
package ltd.zucp.happy.gift;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GiftListFragment_ViewBinding implements Unbinder {
    private GiftListFragment target;

    public GiftListFragment_ViewBinding(GiftListFragment target, View source) {
        this.target = target;

        target.giftGroup = Utils.findRequiredViewAsType(source, R.id.gift_group, "field 'giftGroup'", ViewPager.class);
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        GiftListFragment target = this.target;
        // A null target means unbind already ran for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.giftGroup = null;
        target.indicatorView = null;
    }
}
