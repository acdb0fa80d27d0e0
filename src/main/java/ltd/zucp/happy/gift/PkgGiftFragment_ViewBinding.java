/*
 * Finds the pager and indicator in the package gift layout and stores them in the fragment's
 * fields, failing at once if either id is missing. unbind clears both fields and may run only
 * once, since a second call throws.
 */
package ltd.zucp.happy.gift;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PkgGiftFragment_ViewBinding implements Unbinder {
  private PkgGiftFragment target;

  public PkgGiftFragment_ViewBinding(PkgGiftFragment target, View source) {
    this.target = target;

    target.giftGroup = Utils.findRequiredViewAsType(source, R.id.gift_group_vp, "field 'giftGroup'", ViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    PkgGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftGroup = null;
    target.indicatorView = null;
  }
}
