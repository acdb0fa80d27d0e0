/*
 * Binds the circular avatar view of a GameUserHeadAdapter holder from its inflated item view, and
 * drops that reference again on unbind.
 */
package ltd.zucp.happy.home.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.R;

public class GameUserHeadAdapter$HeadHolder_ViewBinding implements Unbinder {
  private GameUserHeadAdapter.HeadHolder target;

  public GameUserHeadAdapter$HeadHolder_ViewBinding(GameUserHeadAdapter.HeadHolder target, View source) {
    this.target = target;
    // Throws if the layout lacks imgUserHead or it is not a CircleImageView.
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.imgUserHead, "field 'imgUserHead'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    GameUserHeadAdapter.HeadHolder target = this.target;
    if (target != null) {
      this.target = null;
      target.imgUserHead = null;
      return;
    }
    // Reached only on a second unbind, because the first one nulled target.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
