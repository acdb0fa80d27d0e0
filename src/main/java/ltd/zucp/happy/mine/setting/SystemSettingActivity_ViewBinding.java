/*
 * Connects SystemSettingActivity's three check images and title view to the layout, and routes
 * taps on the three option rows to onItemClick. The constructor fills the four fields first, then
 * attaches a debouncing listener to each row, keeping the row for unbind. unbind runs only once:
 * it nulls the fields, detaches each listener and throws if repeated.
 */
package ltd.zucp.happy.mine.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second call finds it null and throws.
   */
  private SystemSettingActivity target;

  private View optionOneView;

  private View optionTwoView;

  private View optionThreeView;

  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // type, so a layout mismatch fails when the screen binds.
    target.systemSettingSelectOne = Utils.findRequiredViewAsType(source, R.id.system_setting_select_one, "field 'systemSettingSelectOne'", ImageView.class);
    target.systemSettingSelectTwo = Utils.findRequiredViewAsType(source, R.id.system_setting_select_two, "field 'systemSettingSelectTwo'", ImageView.class);
    target.systemSettingSelectThree = Utils.findRequiredViewAsType(source, R.id.system_setting_select_three, "field 'systemSettingSelectThree'", ImageView.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", TitleView.class);
    // Each listener passes the row view itself, so selectOption switches on the row's id, not on
    // the check image's.
    view = Utils.findRequiredView(source, R.id.option_one, "method 'onItemClick'");
    optionOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_two, "method 'onItemClick'");
    optionTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_three, "method 'onItemClick'");
    optionThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemSettingSelectOne = null;
    target.systemSettingSelectTwo = null;
    target.systemSettingSelectThree = null;
    target.titleview = null;

    optionOneView.setOnClickListener(null);
    optionOneView = null;
    optionTwoView.setOnClickListener(null);
    optionTwoView = null;
    optionThreeView.setOnClickListener(null);
    optionThreeView = null;
  }
}
