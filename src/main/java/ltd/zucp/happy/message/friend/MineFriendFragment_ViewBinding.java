/*
 * Attaches the friend-list screen's six views to the fragment's fields by id, and clears them
 * again on unbind. The constructor fails with an exception naming the field if an id is absent
 * under source or the view has another class. unbind nulls the same fields, and a second call
 * throws because the first call already cleared target.
 */
package ltd.zucp.happy.message.friend;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class MineFriendFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private MineFriendFragment target;

  public MineFriendFragment_ViewBinding(MineFriendFragment target, View source) {
    this.target = target;

    target.friends_rc = Utils.findRequiredViewAsType(source, R.id.friends_rc, "field 'friends_rc'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.empty_stub = Utils.findRequiredViewAsType(source, R.id.empty_stub, "field 'empty_stub'", ViewStub.class);
    target.friendMessageLinClose = Utils.findRequiredViewAsType(source, R.id.friend_message_lin_close, "field 'friendMessageLinClose'", ImageView.class);
    target.line_friend = Utils.findRequiredViewAsType(source, R.id.line_friend, "field 'line_friend'", ImageView.class);
    target.friendsMessageLinGroup = Utils.findRequiredViewAsType(source, R.id.friends_message_lin_group, "field 'friendsMessageLinGroup'", Group.class);
  }

  @Override
  public void unbind() {
    MineFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friends_rc = null;
    target.refresh_layout = null;
    target.empty_stub = null;
    target.friendMessageLinClose = null;
    target.line_friend = null;
    target.friendsMessageLinGroup = null;
  }
}
