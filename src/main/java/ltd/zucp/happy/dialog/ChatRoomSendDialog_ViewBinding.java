/*
 * Fills ChatRoomSendDialog's three view fields from the inflated layout and nulls them again on
 * unbind. findRequiredViewAsType fails if an id is missing or the view has another type. unbind
 * may run once per binding.
 */
package ltd.zucp.happy.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class ChatRoomSendDialog_ViewBinding implements Unbinder {
  private ChatRoomSendDialog target;

  public ChatRoomSendDialog_ViewBinding(ChatRoomSendDialog target, View source) {
    this.target = target;

    target.chatEt = Utils.findRequiredViewAsType(source, R.id.chat_et, "field 'chatEt'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
    target.imgSendImage = Utils.findRequiredViewAsType(source, R.id.img_send_image, "field 'imgSendImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatRoomSendDialog target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatEt = null;
    target.btnCommit = null;
    target.imgSendImage = null;
  }
}
