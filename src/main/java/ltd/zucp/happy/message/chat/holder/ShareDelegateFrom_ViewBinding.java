package ltd.zucp.happy.message.chat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.c;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.CircleImageView;

public class ShareDelegateFrom_ViewBinding implements Unbinder {
  private ShareDelegateFrom target;

  public ShareDelegateFrom_ViewBinding(ShareDelegateFrom target, View source) {
    this.target = target;

    target.chat_gift_bg_view = c.a(source, R.id.chat_gift_bg_view, "field 'chat_gift_bg_view'");
    target.giftIconIm = c.b(source, R.id.giftIconIm, "field 'giftIconIm'", CircleImageView.class);
    target.giftTextTitle = c.b(source, R.id.giftTextTitle, "field 'giftTextTitle'", TextView.class);
    target.desc_text_tv = c.b(source, R.id.desc_text_tv, "field 'desc_text_tv'", TextView.class);
    target.thanksUserTv = c.b(source, R.id.thanksUserTv, "field 'thanksUserTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareDelegateFrom target = this.target;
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
