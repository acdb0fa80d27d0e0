/*
 * Binds the three views RoomCommonRankFragment declares to views found by id under the given root,
 * and clears them on unbind. findRequiredViewAsType fails during binding if a view is missing or
 * has another type, and unbind works once only: a second call throws IllegalStateException.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RoomCommonRankFragment_ViewBinding implements Unbinder {
  private RoomCommonRankFragment target;

  public RoomCommonRankFragment_ViewBinding(RoomCommonRankFragment target, View source) {
    this.target = target;

    target.indicatorViewGroup = Utils.findRequiredViewAsType(source, R.id.indicator_view_group, "field 'indicatorViewGroup'", ConstraintLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RoomCommonRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes any later unbind call hit the
    // exception above.
    this.target = null;

    target.indicatorViewGroup = null;
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
