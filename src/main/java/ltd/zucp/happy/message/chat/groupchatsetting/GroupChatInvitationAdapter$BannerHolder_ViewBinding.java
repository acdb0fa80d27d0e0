/*
 * Attaches a GroupChatInvitationAdapter.BannerHolder to its row layout, filling its avatar, name,
 * description and check box fields by id; the check_box id maps to the checkBox field. unbind
 * nulls the same four fields.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class GroupChatInvitationAdapter$BannerHolder_ViewBinding implements Unbinder {
  private GroupChatInvitationAdapter.BannerHolder target;

  public GroupChatInvitationAdapter$BannerHolder_ViewBinding(GroupChatInvitationAdapter.BannerHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if a view is missing or has another type, so the layout
    // must contain all four ids.
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.userHeadImg, "field 'userHeadImg'", CircleImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
    target.userDescTv = Utils.findRequiredViewAsType(source, R.id.userDescTv, "field 'userDescTv'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    GroupChatInvitationAdapter.BannerHolder target = this.target;
    // Only one unbind is allowed; any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHeadImg = null;
    target.userNameTv = null;
    target.userDescTv = null;
    target.checkBox = null;
  }
}
