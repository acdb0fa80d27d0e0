/*
 * Butter Knife binding that assigns the required title_view to YoungstersModeActivity.titleView
 * and clears it in unbind(). A second unbind() throws because target was already nulled.
 */
package ltd.zucp.happy.mine.setting.youngstersmode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class YoungstersModeActivity_ViewBinding implements Unbinder {
  private YoungstersModeActivity target;

  public YoungstersModeActivity_ViewBinding(YoungstersModeActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    YoungstersModeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleView = null;
  }
}
