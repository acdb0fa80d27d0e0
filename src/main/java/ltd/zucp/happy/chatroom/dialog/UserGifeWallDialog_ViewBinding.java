/*
 * Attaches the gift wall dialog's background image and gift list to its fields when the layout is
 * bound, and clears them in unbind. Each lookup throws if the layout lacks its id, and unbind
 * throws if it is called a second time.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class UserGifeWallDialog_ViewBinding implements Unbinder {
  private UserGifeWallDialog target;

  public UserGifeWallDialog_ViewBinding(UserGifeWallDialog target, View source) {
    this.target = target;

    target.gifeWallDialogBg = Utils.findRequiredViewAsType(source, R.id.gifeWallDialogBg, "field \'gifeWallDialogBg\'", ImageView.class);
    target.rvGifeList = Utils.findRequiredViewAsType(source, R.id.rvGifeList, "field \'rvGifeList\'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserGifeWallDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the dialog release its views.
    target.gifeWallDialogBg = null;
    target.rvGifeList = null;
  }
}
