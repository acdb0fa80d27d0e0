/*
 * Binds the two views of a RankHolder, its BannerViewPager and its ZoomIndicator, by id from the
 * row view into the holder's fields, then clears them in unbind. The constructor does both lookups
 * at once. unbind may run only once, after which neither this binding nor the holder keeps those
 * views.
 */
package ltd.zucp.happy.room;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import com.zhengsr.viewpagerlib.view.BannerViewPager;
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;

public class RoomListAdapter$RankHolder_ViewBinding implements Unbinder {
  private RoomListAdapter.RankHolder target;

  public RoomListAdapter$RankHolder_ViewBinding(RoomListAdapter.RankHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from source or the view has
    // another type; the quoted field name only labels that error.
    target.rankBannerViewPager = Utils.findRequiredViewAsType(source, R.id.rank_banner_view_pager, "field 'rankBannerViewPager'", BannerViewPager.class);
    target.rankBannerIndicator = Utils.findRequiredViewAsType(source, R.id.rank_banner_indicator, "field 'rankBannerIndicator'", ZoomIndicator.class);
  }

  @Override
  public void unbind() {
    RoomListAdapter.RankHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so a second unbind meets null and throws instead of
    // running twice.
    this.target = null;

    target.rankBannerViewPager = null;
    target.rankBannerIndicator = null;
  }
}
