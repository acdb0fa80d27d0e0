/*
 * Binds GiftDelegateSelf's five view fields by id from the row view and releases them on unbind,
 * following ButterKnife's Unbinder contract.
 */
package ltd.zucp.happy.message.chat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class GiftDelegateSelf_ViewBinding implements Unbinder {
  private GiftDelegateSelf target;

  public GiftDelegateSelf_ViewBinding(GiftDelegateSelf target, View source) {
    this.target = target;

    // Required lookups fail at bind time when an id is missing or, for the typed ones, the view
    // has the wrong class.
    target.chat_gift_bg_view = Utils.findRequiredView(source, R.id.chat_gift_bg_view, "field 'chat_gift_bg_view'");
    target.thanksUserTv = Utils.findRequiredViewAsType(source, R.id.tv_thanks, "field 'thanksUserTv'", TextView.class);
    target.giftIconIm = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'giftIconIm'", ImageView.class);
    target.giftValueTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'giftValueTv'", TextView.class);
    target.giftTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_des, "field 'giftTextTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GiftDelegateSelf target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind throw IllegalStateException.
    this.target = null;

    target.chat_gift_bg_view = null;
    target.thanksUserTv = null;
    target.giftIconIm = null;
    target.giftValueTv = null;
    target.giftTextTitle = null;
  }
}
