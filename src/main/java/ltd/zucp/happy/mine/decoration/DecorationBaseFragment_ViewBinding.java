/*
 * Connects DecorationBaseFragment's two view fields to views in its inflated layout and releases
 * them again. The constructor looks up both ids in source and casts them, failing with an
 * exception when a view is missing or of another type; unbind clears the fields and throws if it
 * is called a second time.
 */
package ltd.zucp.happy.mine.decoration;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DecorationBaseFragment_ViewBinding implements Unbinder {
    private DecorationBaseFragment target;

    public DecorationBaseFragment_ViewBinding(DecorationBaseFragment target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DecorationBaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.mViewPager = null;
    }
}
