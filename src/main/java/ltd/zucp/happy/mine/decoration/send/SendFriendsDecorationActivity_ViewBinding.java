/*
 * Binds the send-to-friends screen's list, back button, refresh layout, root layout and empty-view
 * stub by id. Each view is cast to its field type, and construction fails if any is missing from
 * the layout. unbind nulls those same fields and may run only once per binding; a second call
 * throws IllegalStateException.
 */
package ltd.zucp.happy.mine.decoration.send;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class SendFriendsDecorationActivity_ViewBinding implements Unbinder {
  private SendFriendsDecorationActivity target;

  public SendFriendsDecorationActivity_ViewBinding(SendFriendsDecorationActivity target,
      View source) {
    this.target = target;

    target.send_friends_decoration_rc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.send_friends_decoration_rc, "field 'send_friends_decoration_rc'", RecyclerView.class);
    target.ic_back_btn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ic_back_btn, "field 'ic_back_btn'", ImageView.class);
    target.smartRefreshView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
    target.re_ll = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.re_ll, "field 're_ll'", RelativeLayout.class);
    target.empty_stub = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_stub, "field 'empty_stub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    SendFriendsDecorationActivity target = this.target;
    // The target reference is cleared first, so any later unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.send_friends_decoration_rc = null;
    target.ic_back_btn = null;
    target.smartRefreshView = null;
    target.re_ll = null;
    target.empty_stub = null;
  }
}
