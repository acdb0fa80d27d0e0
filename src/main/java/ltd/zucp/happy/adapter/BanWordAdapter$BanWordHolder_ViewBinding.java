/*
 * ButterKnife binding for the muted-user row holder. It assigns the avatar, name, operator and
 * more-icon views from the row layout to the holder, and unbind clears them.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class BanWordAdapter$BanWordHolder_ViewBinding implements Unbinder {
  private BanWordAdapter.BanWordHolder target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or has the wrong view type,
   * so a layout without any of these four ids fails when the row is bound.
   */
  public BanWordAdapter$BanWordHolder_ViewBinding(BanWordAdapter.BanWordHolder target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAdminType = Utils.findRequiredViewAsType(source, R.id.tv_adminType, "field 'tvAdminType'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    BanWordAdapter.BanWordHolder target = this.target;
    // Blocks a second unbind, since the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvAdminType = null;
    target.imgMore = null;
  }
}
