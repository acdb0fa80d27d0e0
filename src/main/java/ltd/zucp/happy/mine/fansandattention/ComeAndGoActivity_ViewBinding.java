/*
 * Binds ComeAndGoActivity's four view fields to views under source and routes clicks on the back
 * and clear icons to its onClick. The two clickable views are kept in fields so unbind can detach
 * their listeners. unbind may run only once, because a second call finds target null and throws.
 */
package ltd.zucp.happy.mine.fansandattention;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ComeAndGoActivity_ViewBinding implements Unbinder {
  private ComeAndGoActivity target;

  private View view2131231725;

  private View view2131231726;

  public ComeAndGoActivity_ViewBinding(final ComeAndGoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.ic_back_im_come, "field 'icBackImCome' and method 'onClick'");
    target.icBackImCome = Utils.castView(view, R.id.ic_back_im_come, "field 'icBackImCome'", ImageView.class);
    view2131231725 = view;
    // The debouncing listener filters repeated clicks before forwarding the clicked view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_message_clear, "field 'icMessageClear' and method 'onClick'");
    target.icMessageClear = Utils.castView(view, R.id.ic_message_clear, "field 'icMessageClear'", ImageView.class);
    view2131231726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    ComeAndGoActivity target = this.target;
    // Clearing target before anything else is what makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBackImCome = null;
    target.icMessageClear = null;
    target.magicIndicator = null;
    target.mViewPager = null;

    // Removing the listeners stops the icons from holding the activity through the anonymous
    // listeners.
    view2131231725.setOnClickListener(null);
    view2131231725 = null;
    view2131231726.setOnClickListener(null);
    view2131231726 = null;
  }
}
