/*
 * Fills GetLoveBannerAdapter.BannerHolder's title TextView and banner ImageView from the item
 * view, and nulls them again in unbind.
 */
package ltd.zucp.happy.findfriend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class GetLoveBannerAdapter$BannerHolder_ViewBinding implements Unbinder {
  private GetLoveBannerAdapter.BannerHolder target;

  public GetLoveBannerAdapter$BannerHolder_ViewBinding(GetLoveBannerAdapter.BannerHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.ban_tv_title = Utils.findRequiredViewAsType(source, R.id.ban_tv_title, "field 'ban_tv_title'", TextView.class);
    target.ban_banner_img = Utils.findRequiredViewAsType(source, R.id.ban_banner_img, "field 'ban_banner_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    GetLoveBannerAdapter.BannerHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ban_tv_title = null;
    target.ban_banner_img = null;
  }
}
