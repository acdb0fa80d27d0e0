/*
 * Wires the fragment's four view fields to views found by id in source, and clears them again on
 * unbind.
 */
package ltd.zucp.happy.message.friend.fansandfollow;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class FanAndFollowTwoFragment_ViewBinding implements Unbinder {
  private FanAndFollowTwoFragment target;

  /**
   * Each lookup fails at binding time if the id is missing or the view has another type, so all
   * four fields are set once the constructor returns.
   */
  public FanAndFollowTwoFragment_ViewBinding(FanAndFollowTwoFragment target, View source) {
    this.target = target;

    target.friends_rc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.friends_rc, "field 'friends_rc'", RecyclerView.class);
    target.refresh_layout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.empty_stub = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_stub, "field 'empty_stub'", ViewStub.class);
    target.friend_line = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.friend_line, "field 'friend_line'", ImageView.class);
  }

  @Override
  public void unbind() {
    FanAndFollowTwoFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friends_rc = null;
    target.refresh_layout = null;
    target.empty_stub = null;
    target.friend_line = null;
  }
}
