/*
 * Binds EnterRoomPasswordDialog's cancel, commit and password views with ButterKnife; each lookup
 * throws if its id is missing or has another type.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class EnterRoomPasswordDialog_ViewBinding implements Unbinder {
  private EnterRoomPasswordDialog target;

  public EnterRoomPasswordDialog_ViewBinding(EnterRoomPasswordDialog target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.editTextPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'editTextPsd'", EditText.class);
  }

  /**
   * Clears the three fields; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    EnterRoomPasswordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvCommit = null;
    target.editTextPsd = null;
  }
}
