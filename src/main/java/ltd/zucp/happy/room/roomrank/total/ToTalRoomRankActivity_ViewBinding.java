/*
 * Connects the activity's indicator and pager fields to views by ID and attaches a debounced click
 * listener to the back button, which calls onViewClick. unbind clears the fields, detaches the
 * listener and drops the button reference. A second unbind throws.
 */
package ltd.zucp.happy.room.roomrank.total;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ToTalRoomRankActivity_ViewBinding implements Unbinder {
  private ToTalRoomRankActivity target;

  private View btnBackView;

  public ToTalRoomRankActivity_ViewBinding(final ToTalRoomRankActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // Only a click handler is needed for the back button, so it is looked up as a plain View and
    // kept in btnBackView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClick'");
    btnBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClick(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    ToTalRoomRankActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.magicIndicator = null;
    target.view_pager = null;

    // Removing the listener drops its reference to the activity held through target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
