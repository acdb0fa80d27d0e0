/*
 * Connects FindExpandFriendFragment to its inflated layout. The constructor fills the fragment's
 * six view fields and routes clicks on hideSelectView, imgFilter and navigate_view to onViewClick.
 * It keeps those three views so unbind can later drop their listeners along with every view
 * reference, and unbind may be called only once.
 */
package ltd.zucp.happy.findfriend;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class FindExpandFriendFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a second unbind finds it null and throws.
   */
  private FindExpandFriendFragment target;

  /**
   * Keeps the hideSelectView view so unbind can remove its click listener.
   */
  private View view2131231180;

  private View view2131231787;

  private View view2131231592;

  public FindExpandFriendFragment_ViewBinding(final FindExpandFriendFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.online_rc = Utils.findRequiredViewAsType(source, R.id.online_rc, "field 'online_rc'", RecyclerView.class);
    target.tags_rc = Utils.findRequiredViewAsType(source, R.id.tags_rc, "field 'tags_rc'", RecyclerView.class);
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", ConstraintLayout.class);
    target.select_ll = Utils.findRequiredViewAsType(source, R.id.select_ll, "field 'select_ll'", LinearLayout.class);
    target.stubEmpty = Utils.findRequiredViewAsType(source, R.id.stubEmpty, "field 'stubEmpty'", ViewStub.class);
    // findRequiredView throws if the id is missing from the layout. DebouncingOnClickListener
    // ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.hideSelectView, "method 'onViewClick'");
    view2131231180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFilter, "method 'onViewClick'");
    view2131231787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigate_view, "method 'onViewClick'");
    view2131231592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method still
    // reaches the fragment.
    FindExpandFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the null checks in the fragment's callbacks and posted code skip
    // work on views that are gone.
    target.refresh_layout = null;
    target.online_rc = null;
    target.tags_rc = null;
    target.root_view = null;
    target.select_ll = null;
    target.stubEmpty = null;

    // Removing the listeners drops the views' references to the target.
    view2131231180.setOnClickListener(null);
    view2131231180 = null;
    view2131231787.setOnClickListener(null);
    view2131231787 = null;
    view2131231592.setOnClickListener(null);
    view2131231592 = null;
  }
}
