package ltd.zucp.happy.message.chat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ShareDelegateSelf_ViewBinding implements Unbinder {
  private ShareDelegateSelf target;

  public ShareDelegateSelf_ViewBinding(ShareDelegateSelf target, View source) {
    this.target = target;

    target.chat_gift_bg_view = Utils.findRequiredView(source, R.id.chat_gift_bg_view, "field 'chat_gift_bg_view'");
    target.giftIconIm = Utils.findRequiredViewAsType(source, R.id.giftIconIm, "field 'giftIconIm'", CircleImageView.class);
    target.giftTextTitle = Utils.findRequiredViewAsType(source, R.id.giftTextTitle, "field 'giftTextTitle'", TextView.class);
    target.desc_text_tv = Utils.findRequiredViewAsType(source, R.id.desc_text_tv, "field 'desc_text_tv'", TextView.class);
    target.thanksUserTv = Utils.findRequiredViewAsType(source, R.id.thanksUserTv, "field 'thanksUserTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareDelegateSelf target = this.target;
    // Calling unbind twice throws, because target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the references so the views are not held after unbind.
    target.chat_gift_bg_view = null;
    target.giftIconIm = null;
    target.giftTextTitle = null;
    target.desc_text_tv = null;
    target.thanksUserTv = null;
  }
}
