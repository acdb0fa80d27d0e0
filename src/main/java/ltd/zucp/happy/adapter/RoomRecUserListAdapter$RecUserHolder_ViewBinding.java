package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

/**
 * Connects RecUserHolder's avatar and nickname by id.
 */
public class RoomRecUserListAdapter$RecUserHolder_ViewBinding implements Unbinder {
  private RoomRecUserListAdapter.RecUserHolder target;

  public RoomRecUserListAdapter$RecUserHolder_ViewBinding(RoomRecUserListAdapter.RecUserHolder target,
      View source) {
    this.target = target;

    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_rec_user_head, "field 'imgUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_rec_user_name, "field 'tvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind works once: after target is cleared, a second call throws.
    RoomRecUserListAdapter.RecUserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserHead = null;
    target.tvUserName = null;
  }
}
