/*
 * Connects PowerSettingActivity's title view field and its onClick method to the inflated layout.
 * The constructor assigns titleViewSetting, then gives each of the five permission rows a
 * debouncing listener that forwards the row to onClick, keeping each row so unbind can later
 * detach it. unbind clears the field and the listeners once and throws if called again.
 */
package ltd.zucp.happy.mine.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class PowerSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PowerSettingActivity target;

  /**
   * Kept only for unbind, because each anonymous listener captures target and would keep the
   * activity reachable through the view.
   */
  private View storagePermissionView;

  private View locationPermissionView;

  private View cameraPermissionView;

  private View microphonePermissionView;

  private View otherPermissionView;

  public PowerSettingActivity_ViewBinding(final PowerSettingActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time with the quoted field name if the id is missing or the view is not a
    // TitleView.
    target.titleViewSetting = Utils.findRequiredViewAsType(source, R.id.title_view_setting, "field 'titleViewSetting'", TitleView.class);
    // The rows have no field of their own; the description names only the method they call, for
    // the lookup's error message.
    view = Utils.findRequiredView(source, R.id.storage_permission_rl, "method 'onClick'");
    storagePermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_permission_rl, "method 'onClick'");
    locationPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_permission_rl, "method 'onClick'");
    cameraPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.microphone_permission_rl, "method 'onClick'");
    microphonePermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_permission_rl, "method 'onClick'");
    otherPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PowerSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleViewSetting = null;

    storagePermissionView.setOnClickListener(null);
    storagePermissionView = null;
    locationPermissionView.setOnClickListener(null);
    locationPermissionView = null;
    cameraPermissionView.setOnClickListener(null);
    cameraPermissionView = null;
    microphonePermissionView.setOnClickListener(null);
    microphonePermissionView = null;
    otherPermissionView.setOnClickListener(null);
    otherPermissionView = null;
  }
}
