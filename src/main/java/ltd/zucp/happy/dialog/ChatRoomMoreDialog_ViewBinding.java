/*
 * Connects ChatRoomMoreDialog to its layout by looking up six required views by id and storing
 * them in the dialog's fields. No click listeners are attached here, because the dialog sets its
 * own in onViewCreated. unbind nulls the same six fields and throws if the bindings were already
 * cleared.
 */
package ltd.zucp.happy.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.banner.Banner;

public class ChatRoomMoreDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private ChatRoomMoreDialog target;

  @UiThread
  public ChatRoomMoreDialog_ViewBinding(ChatRoomMoreDialog target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if the id is missing or the
    // view has a different type.
    target.lyReport = Utils.findRequiredViewAsType(source, R.id.ly_report, "field 'lyReport'", LinearLayout.class);
    target.lyShare = Utils.findRequiredViewAsType(source, R.id.ly_share, "field 'lyShare'", LinearLayout.class);
    target.lyLoginOut = Utils.findRequiredViewAsType(source, R.id.ly_login_out, "field 'lyLoginOut'", LinearLayout.class);
    target.lyCloseRoom = Utils.findRequiredViewAsType(source, R.id.ly_close_room, "field 'lyCloseRoom'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyRooms = Utils.findRequiredViewAsType(source, R.id.recy_rooms, "field 'recyRooms'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChatRoomMoreDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyReport = null;
    target.lyShare = null;
    target.lyLoginOut = null;
    target.lyCloseRoom = null;
    // After this the dialog's banner is null, which its loadBanner callback checks before using
    // it.
    target.banner = null;
    target.recyRooms = null;
  }
}
