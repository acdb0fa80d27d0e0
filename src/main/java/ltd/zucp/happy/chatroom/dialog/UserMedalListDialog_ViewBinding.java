/*
 * Fills UserMedalListDialog's background, title image and medal list fields from the bound layout
 * and sets them to null in unbind. Each lookup throws if its id is missing, so
 * dialog_user_medal_list must contain all three ids.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class UserMedalListDialog_ViewBinding implements Unbinder {
  private UserMedalListDialog target;

  public UserMedalListDialog_ViewBinding(UserMedalListDialog target, View source) {
    this.target = target;

    target.medalDialogBg = Utils.findRequiredViewAsType(source, R.id.medalDialogBg, "field \'medalDialogBg\'", ImageView.class);
    // medalTitleImg must be filled before showMedals sets its image.
    target.medalTitleImg = Utils.findRequiredViewAsType(source, R.id.medalTitleImg, "field \'medalTitleImg\'", ImageView.class);
    target.rvMedalList = Utils.findRequiredViewAsType(source, R.id.rvMedalList, "field \'rvMedalList\'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserMedalListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above instead of touching
    // the fields again.
    this.target = null;

    target.medalDialogBg = null;
    target.medalTitleImg = null;
    target.rvMedalList = null;
  }
}
