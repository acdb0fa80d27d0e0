/*
 * ButterKnife binding for the prize row holder. It assigns the image, name, price, count and
 * express-gift marker views from the row layout, and unbind nulls all five.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class BottleGiftAdapter$BottleHolder_ViewBinding implements Unbinder {
  private BottleGiftAdapter.BottleHolder target;

  /**
   * Each lookup throws if its id is missing from the inflated row or is not of the requested view
   * type.
   */
  public BottleGiftAdapter$BottleHolder_ViewBinding(BottleGiftAdapter.BottleHolder target,
      View source) {
    this.target = target;

    target.imgGiftBg = Utils.findRequiredViewAsType(source, R.id.img_giftBg, "field 'imgGiftBg'", ImageView.class);
    target.giftName = Utils.findRequiredViewAsType(source, R.id.giftName, "field 'giftName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_giftCount, "field 'tvGiftCount'", TextView.class);
    target.showLoveGift = Utils.findRequiredViewAsType(source, R.id.showLoveGift, "field 'showLoveGift'", TextView.class);
  }

  @Override
  public void unbind() {
    BottleGiftAdapter.BottleHolder target = this.target;
    // Calling unbind twice throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGiftBg = null;
    target.giftName = null;
    target.tvPrice = null;
    target.tvGiftCount = null;
    target.showLoveGift = null;
  }
}
