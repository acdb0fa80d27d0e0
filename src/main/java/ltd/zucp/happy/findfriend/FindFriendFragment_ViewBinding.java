/*
 * Binds FindFriendFragment's four view fields and wires its two icons to onViewClick through
 * debounced listeners. unbind, allowed once, clears the fields and removes the listeners.
 */
package ltd.zucp.happy.findfriend;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FindFriendFragment_ViewBinding implements Unbinder {
  private FindFriendFragment target;

  /**
   * Keeps the home_icon_im view so unbind can remove its listener.
   */
  private View view2131231699;

  private View view2131233019;

  public FindFriendFragment_ViewBinding(final FindFriendFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the text names both in the error
    // thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.home_icon_im, "field 'home_icon_im' and method 'onViewClick'");
    // castView checks that the found view is an ImageView and throws otherwise.
    target.home_icon_im = Utils.castView(view, R.id.home_icon_im, "field 'home_icon_im'", ImageView.class);
    view2131231699 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_icon_im, "field 'select_icon_im' and method 'onViewClick'");
    target.select_icon_im = Utils.castView(view, R.id.select_icon_im, "field 'select_icon_im'", ImageView.class);
    view2131233019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager2.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    FindFriendFragment target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_icon_im = null;
    target.select_icon_im = null;
    target.view_pager = null;
    target.magicIndicator = null;

    view2131231699.setOnClickListener(null);
    view2131231699 = null;
    view2131233019.setOnClickListener(null);
    view2131233019 = null;
  }
}
