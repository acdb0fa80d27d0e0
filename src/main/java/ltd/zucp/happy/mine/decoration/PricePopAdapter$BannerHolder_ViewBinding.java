/*
 * Connects a PricePopAdapter row holder to its price TextView, and later disconnects it.
 */
package ltd.zucp.happy.mine.decoration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class PricePopAdapter$BannerHolder_ViewBinding implements Unbinder {
  private PricePopAdapter.BannerHolder target;

  public PricePopAdapter$BannerHolder_ViewBinding(PricePopAdapter.BannerHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the row layout has no tv_price view of that type.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    PricePopAdapter.BannerHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price = null;
  }
}
