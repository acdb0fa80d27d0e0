/*
 * Wires a UserDecorationActivity to its layout: it fills the indicator, button, title bar and
 * pager fields, and routes back_tv clicks to onViewClicked, which finishes the activity.
 */
package ltd.zucp.happy.mine.decoration;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserDecorationActivity_ViewBinding implements Unbinder {
  private UserDecorationActivity target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View backView;

  public UserDecorationActivity_ViewBinding(final UserDecorationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the layout lacks the id or holds a view of another type, so the
    // layout must contain all four views.
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", MagicIndicator.class);
    target.rightGoTv = Utils.findRequiredViewAsType(source, R.id.right_go_tv, "field 'rightGoTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", ConstraintLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores repeated taps in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserDecorationActivity target = this.target;
    // A second unbind throws, because the first call cleared target; the fields are nulled and the
    // listener removed after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorView = null;
    target.rightGoTv = null;
    target.titleView = null;
    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
