/*
 * Binds MineFansActivity's four view fields to views under source and sends clicks on the back
 * icon to onViewClick. unbind clears the fields and the click listener, and may run only once: a
 * second call throws IllegalStateException.
 */
package ltd.zucp.happy.mine.fansandattention;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineFansActivity_ViewBinding implements Unbinder {
  private MineFansActivity target;

  /**
   * Kept so unbind can detach the back icon's listener.
   */
  private View view2131231724;

  public MineFansActivity_ViewBinding(final MineFansActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // Required lookup: a missing id throws, with this text naming the field and method.
    view = Utils.findRequiredView(source, R.id.ic_back_im, "field 'ic_back_im' and method 'onViewClick'");
    target.ic_back_im = Utils.castView(view, R.id.ic_back_im, "field 'ic_back_im'", ImageView.class);
    view2131231724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.fans_top_bar = Utils.findRequiredViewAsType(source, R.id.fans_top_bar, "field 'fans_top_bar'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    MineFansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.ic_back_im = null;
    target.fans_top_bar = null;
    target.mViewPager = null;

    // Detaching the listener drops the icon's reference to the activity.
    view2131231724.setOnClickListener(null);
    view2131231724 = null;
  }
}
