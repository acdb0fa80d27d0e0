/*
 * Connects TotalRankFragment's magicIndicator, mViewPager and typeBg fields to the views with ids
 * magic_indicator, view_pager and type_bg in the given root, failing if any is missing or of the
 * wrong type.
 */
package ltd.zucp.happy.room.roomrank.total;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TotalRankFragment_ViewBinding implements Unbinder {
  private TotalRankFragment target;

  public TotalRankFragment_ViewBinding(TotalRankFragment target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.typeBg = Utils.findRequiredViewAsType(source, R.id.type_bg, "field 'typeBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    TotalRankFragment target = this.target;
    // Clearing target first makes a second unbind throw; the three fields are then set to null so
    // the fragment stops holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
    target.typeBg = null;
  }
}
