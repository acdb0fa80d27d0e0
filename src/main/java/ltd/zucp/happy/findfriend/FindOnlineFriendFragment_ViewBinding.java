/*
 * Binds FindOnlineFriendFragment's four view fields and sends clicks on imgFilter and back_view to
 * onViewClick; back_view has no field and is looked up only for its listener. unbind, allowed
 * once, clears the fields and both listeners.
 */
package ltd.zucp.happy.findfriend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class FindOnlineFriendFragment_ViewBinding implements Unbinder {
  /**
   * Typed to an abstract class, so the bound instance is always some subclass of it.
   */
  private FindOnlineFriendFragment target;

  /**
   * Keeps the imgFilter view so unbind can remove its listener.
   */
  private View view2131231787;

  private View view2131231030;

  public FindOnlineFriendFragment_ViewBinding(final FindOnlineFriendFragment target, View source) {
    this.target = target;

    View view;
    // imgFilter is both a field and a click target, so it is found once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.imgFilter, "field 'imgFilter' and method 'onViewClick'");
    target.imgFilter = Utils.castView(view, R.id.imgFilter, "field 'imgFilter'", TextView.class);
    view2131231787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.locationView = Utils.findRequiredViewAsType(source, R.id.locationView, "field 'locationView'", LinearLayout.class);
    target.online_rc = Utils.findRequiredViewAsType(source, R.id.online_rc, "field 'online_rc'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // back_view must be present in the layout even though no field holds it.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClick'");
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindOnlineFriendFragment target = this.target;
    // Throws on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFilter = null;
    target.locationView = null;
    target.online_rc = null;
    target.refresh_layout = null;

    view2131231787.setOnClickListener(null);
    view2131231787 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
  }
}
