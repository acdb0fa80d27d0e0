/*
 * Binds FanAndFollowFragment's list, refresh layout, empty stub and divider line from the inflated
 * root by id and type, and fails if any is missing. unbind clears those fields and the stored
 * target, so calling it twice throws IllegalStateException.
 */
package ltd.zucp.happy.message.friend.fansandfollow;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class FanAndFollowFragment_ViewBinding implements Unbinder {
  private FanAndFollowFragment target;

  public FanAndFollowFragment_ViewBinding(FanAndFollowFragment target, View source) {
    this.target = target;

    target.friends_rc = Utils.findRequiredViewAsType(source, R.id.friends_rc, "field 'friends_rc'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.empty_stub = Utils.findRequiredViewAsType(source, R.id.empty_stub, "field 'empty_stub'", ViewStub.class);
    target.friend_line = Utils.findRequiredViewAsType(source, R.id.friend_line, "field 'friend_line'", ImageView.class);
  }

  @Override
  public void unbind() {
    FanAndFollowFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friends_rc = null;
    target.refresh_layout = null;
    target.empty_stub = null;
    target.friend_line = null;
  }
}
