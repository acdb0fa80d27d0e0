/*
 * Binds the views of a GroupChatSettingGiftDialog layout into the dialog's fields and routes
 * clicks from four text views to the dialog's onViewClicked. The constructor looks up each view by
 * id under the given root, casts it to the field's type and attaches a debouncing listener. unbind
 * reverses this by nulling the dialog's fields and detaching each listener. The binding holds the
 * dialog until unbind, and unbind may run only once: a second call finds target null and throws.
 */
package ltd.zucp.happy.gift;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GroupChatSettingGiftDialog_ViewBinding implements Unbinder {
  private GroupChatSettingGiftDialog target;

  /**
   * Kept apart from the dialog's fields so that unbind can still reach each clicked view and
   * remove its listener after those fields are nulled.
   */
  private View viewSendGiftTv;

  private View viewGiftNumTen;

  private View viewGiftNumOne;

  private View viewGiftNumFive;

  public GroupChatSettingGiftDialog_ViewBinding(final GroupChatSettingGiftDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the id is missing under
    // source or the view has another type, so a layout without these views fails here rather than
    // later.
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", MagicIndicator.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager2.class);
    // The view is looked up once and then cast for the field, so the same instance serves both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_send_gift, "field 'sendGiftTv' and method 'onViewClicked'");
    target.sendGiftTv = Utils.castView(view, R.id.tv_send_gift, "field 'sendGiftTv'", TextView.class);
    viewSendGiftTv = view;
    // DebouncingOnClickListener drops a click that arrives right after another one was dispatched,
    // so one quick double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_num_ten, "field 'gift_num_ten' and method 'onViewClicked'");
    target.gift_num_ten = Utils.castView(view, R.id.gift_num_ten, "field 'gift_num_ten'", TextView.class);
    viewGiftNumTen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_num_one, "field 'gift_num_one' and method 'onViewClicked'");
    target.gift_num_one = Utils.castView(view, R.id.gift_num_one, "field 'gift_num_one'", TextView.class);
    viewGiftNumOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_num_five, "field 'gift_num_five' and method 'onViewClicked'");
    target.gift_num_five = Utils.castView(view, R.id.gift_num_five, "field 'gift_num_five'", TextView.class);
    viewGiftNumFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GroupChatSettingGiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so any later call stops at the check above.
    this.target = null;

    target.indicatorView = null;
    target.viewPager2 = null;
    target.sendGiftTv = null;
    target.gift_num_ten = null;
    target.gift_num_one = null;
    target.gift_num_five = null;

    // Detaching the listeners drops the anonymous classes' references to the dialog, which they
    // captured through the final target parameter.
    viewSendGiftTv.setOnClickListener(null);
    viewSendGiftTv = null;
    viewGiftNumTen.setOnClickListener(null);
    viewGiftNumTen = null;
    viewGiftNumOne.setOnClickListener(null);
    viewGiftNumOne = null;
    viewGiftNumFive.setOnClickListener(null);
    viewGiftNumFive = null;
  }
}
