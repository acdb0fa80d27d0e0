/*
 * Binds MineRoomListActivity's views. The constructor looks up the indicator and pager by id and
 * stores them in the activity's fields. It also routes clicks on the back view to onViewClicked
 * through a debouncing listener. unbind clears those fields and the listener, and it can run only
 * once per binding.
 */
package ltd.zucp.happy.room.mineroom;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineRoomListActivity_ViewBinding implements Unbinder {
  private MineRoomListActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View backView;

  public MineRoomListActivity_ViewBinding(final MineRoomListActivity target, View source) {
    this.target = target;

    View view;
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    // The quoted text names the method in the error raised when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineRoomListActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorView = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
