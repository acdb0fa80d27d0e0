/*
 * Ties RoomLockActivity's password field and commit button to their views by id, failing if either
 * is missing or of another type, and nulls both on unbind. Unbind works once; the cleared target
 * makes a second call throw IllegalStateException.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class RoomLockActivity_ViewBinding implements Unbinder {
  private RoomLockActivity target;

  public RoomLockActivity_ViewBinding(RoomLockActivity target, View source) {
    this.target = target;

    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    RoomLockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPassword = null;
    target.btnCommit = null;
  }
}
