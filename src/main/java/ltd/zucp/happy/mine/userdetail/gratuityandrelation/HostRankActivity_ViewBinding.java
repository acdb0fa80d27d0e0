/*
 * Assigns HostRankActivity's indicator and pager from the given root view and clears both on
 * unbind. Unlike the gratuity screen's binding, it wires no click handler.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HostRankActivity_ViewBinding implements Unbinder {
  private HostRankActivity target;

  public HostRankActivity_ViewBinding(HostRankActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view there has the wrong type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    HostRankActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
