/*
 * Butter Knife binding that wires close_mode_tv to onViewClick through a debouncing listener. It
 * keeps the view so that unbind() can detach the listener.
 */
package ltd.zucp.happy.mine.setting.youngstersmode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class CloseYoungstersModeFragment_ViewBinding implements Unbinder {
  private CloseYoungstersModeFragment target;

  private View closeModeView;

  public CloseYoungstersModeFragment_ViewBinding(final CloseYoungstersModeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_mode_tv, "method 'onViewClick'");
    closeModeView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so one quick double tap starts only one fragment switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind() twice throws because target is cleared the first time.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    closeModeView.setOnClickListener(null);
    closeModeView = null;
  }
}
