/*
 * Connects MineSettingActivity's annotated fields and its onViewClicked method to the views of the
 * inflated layout. The constructor looks up each id in source, assigns six view fields on the
 * activity and gives ten views a debouncing listener that forwards the tapped view to
 * onViewClicked. It keeps each of those ten views so unbind can detach their listeners and drop
 * every reference to the activity. unbind may run only once.
 */
package ltd.zucp.happy.mine.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class MineSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings were already cleared.
   */
  private MineSettingActivity target;

  /**
   * Held only so unbind can remove the listener; the anonymous listener captures target, so
   * leaving it attached would keep the activity reachable from the view.
   */
  private View mineAccountView;

  private View personSettingView;

  private View threeSettingView;

  private View aboutOursView;

  private View systemSettingView;

  private View privacySettingView;

  private View blackListSettingView;

  private View exitLoginView;

  private View clearCacheView;

  private View permissionSettingView;

  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    // Reused for each lookup; the description strings passed to Utils appear in the exception
    // thrown when an id is missing or a view has the wrong class.
    View view;
    view = Utils.findRequiredView(source, R.id.mine_account_fl, "field 'mine_account_fl' and method 'onViewClicked'");
    // castView checks that the view is a FrameLayout, so changing the element type in the layout
    // fails here at bind time rather than later.
    target.mine_account_fl = Utils.castView(view, R.id.mine_account_fl, "field 'mine_account_fl'", FrameLayout.class);
    mineAccountView = view;
    // DebouncingOnClickListener ignores a repeat click until its re-enable has run on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cache_size_tv = Utils.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'cache_size_tv'", TextView.class);
    target.ic_back_btn = Utils.findRequiredViewAsType(source, R.id.ic_back_btn, "field 'ic_back_btn'", ImageView.class);
    target.rl_top_bar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rl_top_bar'", RelativeLayout.class);
    // personSettingFl and threeSettingFl each get both a field and a click listener, so
    // loadPowerList's visibility changes and the row taps act on the same views.
    view = Utils.findRequiredView(source, R.id.fl_personSetting, "field 'personSettingFl' and method 'onViewClicked'");
    target.personSettingFl = Utils.castView(view, R.id.fl_personSetting, "field 'personSettingFl'", FrameLayout.class);
    personSettingView = view;
    // ButterKnife's DebouncingOnClickListener keeps its enabled flag shared across all instances,
    // so a tap on one row also blocks a near-simultaneous tap on any other row until the re-enable
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_threeSetting, "field 'threeSettingFl' and method 'onViewClicked'");
    target.threeSettingFl = Utils.castView(view, R.id.fl_threeSetting, "field 'threeSettingFl'", FrameLayout.class);
    threeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining seven rows have no field in the activity, so only the view itself is kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.fl_aboutOurs, "method 'onViewClicked'");
    aboutOursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_systemSetting, "method 'onViewClicked'");
    systemSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_privacySetting, "method 'onViewClicked'");
    privacySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_blackListSetting, "method 'onViewClicked'");
    blackListSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_exitLogin, "method 'onViewClicked'");
    exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_clearCache, "method 'onViewClicked'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_permissionSetting, "method 'onViewClicked'");
    permissionSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineSettingActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared before the listeners, and every step assumes the
    // constructor completed, since none of the kept views is checked for null.
    target.mine_account_fl = null;
    target.cache_size_tv = null;
    target.ic_back_btn = null;
    target.rl_top_bar = null;
    target.personSettingFl = null;
    target.threeSettingFl = null;

    mineAccountView.setOnClickListener(null);
    mineAccountView = null;
    personSettingView.setOnClickListener(null);
    personSettingView = null;
    threeSettingView.setOnClickListener(null);
    threeSettingView = null;
    aboutOursView.setOnClickListener(null);
    aboutOursView = null;
    systemSettingView.setOnClickListener(null);
    systemSettingView = null;
    privacySettingView.setOnClickListener(null);
    privacySettingView = null;
    blackListSettingView.setOnClickListener(null);
    blackListSettingView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    permissionSettingView.setOnClickListener(null);
    permissionSettingView = null;
  }
}
