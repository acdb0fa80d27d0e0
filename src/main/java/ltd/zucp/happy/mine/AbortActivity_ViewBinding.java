/*
 * Binds AbortActivity's views from an inflated layout and sets up its click handlers, and unbind
 * undoes both. The constructor finds each required id in source, assigns the typed view to the
 * activity's field, and attaches debouncing listeners. These listeners send taps on the
 * customer-service, user-protocol and privacy rows to onViewClicked. The three clickable views are
 * kept in fields of their own, so unbind can remove their listeners after the activity's fields
 * have been cleared.
 */
package ltd.zucp.happy.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import ltd.zucp.happy.view.TitleView;

public class AbortActivity_ViewBinding implements Unbinder {
  private AbortActivity target;

  /**
   * Kept apart from target.kf_rl because unbind clears the target's fields before it removes
   * listeners. The privacy and user-protocol views have no field on the activity at all.
   */
  private View viewKfRl;

  private View viewPrivacy;

  private View viewUserProtocol;

  public AbortActivity_ViewBinding(final AbortActivity target, View source) {
    this.target = target;

    View view;
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'versionTv'", TextView.class);
    target.abort_title_view = Utils.findRequiredViewAsType(source, R.id.abort_title_view, "field 'abort_title_view'", TitleView.class);
    target.qunhao = Utils.findRequiredViewAsType(source, R.id.qunhao, "field 'qunhao'", TextView.class);
    target.youxiang = Utils.findRequiredViewAsType(source, R.id.youxiang, "field 'youxiang'", RelativeLayout.class);
    target.gongzhonghao = Utils.findRequiredViewAsType(source, R.id.gongzhonghao, "field 'gongzhonghao'", RelativeLayout.class);
    // kf_rl is both a bound field and a click source, so it is found once and then cast, rather
    // than using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.kf_rl, "field 'kf_rl' and method 'onViewClicked'");
    target.kf_rl = Utils.castView(view, R.id.kf_rl, "field 'kf_rl'", RelativeLayout.class);
    viewKfRl = view;
    // DebouncingOnClickListener only calls doClick, which passes the tapped view to onViewClicked
    // so the switch there can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_protocol, "method 'onViewClicked'");
    viewUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AbortActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTv = null;
    target.abort_title_view = null;
    target.qunhao = null;
    target.youxiang = null;
    target.gongzhonghao = null;
    target.kf_rl = null;

    viewKfRl.setOnClickListener(null);
    viewKfRl = null;
    viewUserProtocol.setOnClickListener(null);
    viewUserProtocol = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
