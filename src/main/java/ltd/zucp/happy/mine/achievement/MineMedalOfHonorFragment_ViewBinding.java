/*
 * Connects MineMedalOfHonorFragment to its layout. The constructor looks up the indicator and the
 * pager by id and stores them in the fragment, failing if either view is missing or has the wrong
 * type, and unbind clears them again.
 */
package ltd.zucp.happy.mine.achievement;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineMedalOfHonorFragment_ViewBinding implements Unbinder {
    private MineMedalOfHonorFragment target;

    public MineMedalOfHonorFragment_ViewBinding(MineMedalOfHonorFragment target, View source) {
        this.target = target;
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        MineMedalOfHonorFragment target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.magicIndicator = null;
        target.mViewPager = null;
    }
}
