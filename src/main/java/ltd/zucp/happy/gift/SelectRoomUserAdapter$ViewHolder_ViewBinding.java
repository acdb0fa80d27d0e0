/*
 * Fills the avatar and mic tag fields of a room user row from the inflated item view, failing when
 * an id is missing or a view has another type.
 */
package ltd.zucp.happy.gift;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class SelectRoomUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectRoomUserAdapter.ViewHolder target;

  public SelectRoomUserAdapter$ViewHolder_ViewBinding(SelectRoomUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.userHeadIm = Utils.findRequiredViewAsType(source, R.id.select_user_header_im, "field 'userHeadIm'", CircleImageView.class);
    target.micTagTv = Utils.findRequiredViewAsType(source, R.id.select_users_mic_tag_tv, "field 'micTagTv'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SelectRoomUserAdapter.ViewHolder target = this.target;
    // A cleared target means unbind has already run, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHeadIm = null;
    target.micTagTv = null;
  }
}
