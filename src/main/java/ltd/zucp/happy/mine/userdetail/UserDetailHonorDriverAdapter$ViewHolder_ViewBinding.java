/*
 * Binds the title text and round image of a decoration grid cell to a
 * UserDetailHonorDriverAdapter.ViewHolder by looking each view up by id in the item view. unbind
 * nulls both fields. Because target is cleared before the fields, a second unbind throws.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class UserDetailHonorDriverAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserDetailHonorDriverAdapter.ViewHolder target;

  public UserDetailHonorDriverAdapter$ViewHolder_ViewBinding(
      UserDetailHonorDriverAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.driver_item_im = Utils.findRequiredViewAsType(source, R.id.driver_item_im, "field 'driver_item_im'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    UserDetailHonorDriverAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.driver_item_im = null;
  }
}
