/*
 * Binds MineFansAndAttentionBaseFragment's six view fields to views under source and sends clicks
 * on the two filter labels to OnViewClick. The two clickable views are kept so unbind can detach
 * their listeners. unbind nulls the fields and may run only once.
 */
package ltd.zucp.happy.mine.fansandattention;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class MineFansAndAttentionBaseFragment_ViewBinding implements Unbinder {
  private MineFansAndAttentionBaseFragment target;

  /**
   * Kept so unbind can detach the all-users label's listener.
   */
  private View view2131230867;

  /**
   * Kept so unbind can detach the online-users label's listener.
   */
  private View view2131232497;

  public MineFansAndAttentionBaseFragment_ViewBinding(
      final MineFansAndAttentionBaseFragment target, View source) {
    this.target = target;

    View view;
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.fans_list = Utils.findRequiredViewAsType(source, R.id.fans_list, "field 'fans_list'", RecyclerView.class);
    target.num_title_tv = Utils.findRequiredViewAsType(source, R.id.num_title_tv, "field 'num_title_tv'", TextView.class);
    // Required lookups throw when the id is absent from source; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.all_user_select_tv, "field 'all_user_select_tv' and method 'OnViewClick'");
    target.all_user_select_tv = Utils.castView(view, R.id.all_user_select_tv, "field 'all_user_select_tv'", TextView.class);
    view2131230867 = view;
    // Both labels forward to the same OnViewClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_user_select_tv, "field 'online_user_select_tv' and method 'OnViewClick'");
    target.online_user_select_tv = Utils.castView(view, R.id.online_user_select_tv, "field 'online_user_select_tv'", TextView.class);
    view2131232497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    // Bound as a ViewStub; updateList inflates it the first time the list comes back empty.
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", ViewStub.class);
  }

  @Override
  public void unbind() {
    MineFansAndAttentionBaseFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh_view = null;
    target.fans_list = null;
    target.num_title_tv = null;
    target.all_user_select_tv = null;
    target.online_user_select_tv = null;
    target.empty_view = null;

    // Detaching the listeners drops the labels' references to the fragment.
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131232497.setOnClickListener(null);
    view2131232497 = null;
  }
}
