/*
 * Links a BoxGiftDelegateSelf to the views of its row. The constructor finds each required view in
 * source by id and assigns it to the target's field of the same name, and unbind nulls those
 * fields again. A lookup throws if its view is absent or, for typed fields, not of the declared
 * class, naming the field in the error.
 */
package ltd.zucp.happy.message.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class BoxGiftDelegateSelf_ViewBinding implements Unbinder {
  private BoxGiftDelegateSelf target;

  public BoxGiftDelegateSelf_ViewBinding(BoxGiftDelegateSelf target, View source) {
    this.target = target;

    // The background is taken as a plain View, while the others are cast to TextView or ImageView.
    target.chat_gift_bg_view = Utils.findRequiredView(source, R.id.chat_gift_bg_view, "field 'chat_gift_bg_view'");
    target.thanksUserTv = Utils.findRequiredViewAsType(source, R.id.thanks_user_tv, "field 'thanksUserTv'", TextView.class);
    target.giftIconIm = Utils.findRequiredViewAsType(source, R.id.gift_icon_im, "field 'giftIconIm'", ImageView.class);
    target.giftTextTitle = Utils.findRequiredViewAsType(source, R.id.gift_text_title, "field 'giftTextTitle'", TextView.class);
    target.giftValueTv = Utils.findRequiredViewAsType(source, R.id.gift_value_tv, "field 'giftValueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BoxGiftDelegateSelf target = this.target;
    // Calling unbind twice throws here, because the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chat_gift_bg_view = null;
    target.thanksUserTv = null;
    target.giftIconIm = null;
    target.giftTextTitle = null;
    target.giftValueTv = null;
  }
}
