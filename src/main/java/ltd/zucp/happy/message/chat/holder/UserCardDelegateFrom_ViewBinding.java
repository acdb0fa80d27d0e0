/*
 * Connects a UserCardDelegateFrom to its inflated row. The constructor looks up each of the five
 * views by id in source and stores it in the matching field, and unbind clears them again.
 * findRequiredView and findRequiredViewAsType throw when a view is missing or has another type,
 * and they put the quoted field name in the message.
 */
package ltd.zucp.happy.message.chat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class UserCardDelegateFrom_ViewBinding implements Unbinder {

  private UserCardDelegateFrom target;

  public UserCardDelegateFrom_ViewBinding(UserCardDelegateFrom target, View source) {
    this.target = target;

    target.chatGiftBgView = Utils.findRequiredView(source, R.id.chatGiftBgView, "field 'chatGiftBgView'");
    target.thanksUserTv = Utils.findRequiredViewAsType(source, R.id.thanksUserTv, "field 'thanksUserTv'", TextView.class);
    target.userIconIm = Utils.findRequiredViewAsType(source, R.id.userIconIm, "field 'userIconIm'", CircleImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.userIntroTv = Utils.findRequiredViewAsType(source, R.id.userIntroTv, "field 'userIntroTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCardDelegateFrom target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatGiftBgView = null;
    target.thanksUserTv = null;
    target.userIconIm = null;
    target.userNameTv = null;
    target.userIntroTv = null;
  }
}
