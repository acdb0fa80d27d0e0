/*
 * Stores the Banner view of a RoomBannerHolder, found by id in the row view, in the holder's
 * banner field. unbind releases it and may be called only once.
 */
package ltd.zucp.happy.room;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.banner.Banner;

public class RoomListAdapter$RoomBannerHolder_ViewBinding implements Unbinder {
  private RoomListAdapter.RoomBannerHolder target;

  public RoomListAdapter$RoomBannerHolder_ViewBinding(RoomListAdapter.RoomBannerHolder target,
      View source) {
    this.target = target;

    // This lookup must succeed before the holder's constructor attaches its click listener to
    // banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    RoomListAdapter.RoomBannerHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.banner = null;
  }
}
