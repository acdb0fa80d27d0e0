/*
 * Finds the avatar, name, gender icon, signature text and send button inside one friend row by id
 * and stores them on the row's holder. Construction fails if any view is absent or of the wrong
 * type. unbind clears those fields and throws on a second call, because the target is nulled on
 * the first.
 */
package ltd.zucp.happy.mine.decoration.send;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class SendFriendsDecorationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SendFriendsDecorationAdapter.ViewHolder target;

  public SendFriendsDecorationAdapter$ViewHolder_ViewBinding(
      SendFriendsDecorationAdapter.ViewHolder target, View source) {
    this.target = target;

    // The avatar is bound as a CircleImageView, so the row layout must declare that view class at
    // this id.
    target.blackUserHeadIm = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.blackUserHeadIm, "field 'blackUserHeadIm'", CircleImageView.class);
    target.blackUserNameTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.blackUserNameTv, "field 'blackUserNameTv'", TextView.class);
    target.tvSex = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", ImageView.class);
    target.blackUserNoticeTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.blackUserNoticeTv, "field 'blackUserNoticeTv'", TextView.class);
    target.btnSend = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
  }

  @Override
  public void unbind() {
    SendFriendsDecorationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blackUserHeadIm = null;
    target.blackUserNameTv = null;
    target.tvSex = null;
    target.blackUserNoticeTv = null;
    target.btnSend = null;
  }
}
