/*
 * Puts the three views of a gift grid cell into a UserDetailGiftAdapter.ViewHolder. The
 * constructor looks each view up by id in the item view, and unbind nulls the fields again. A
 * second unbind throws, because target is cleared first.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class UserDetailGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserDetailGiftAdapter.ViewHolder target;

  public UserDetailGiftAdapter$ViewHolder_ViewBinding(UserDetailGiftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view has another
    // type.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.gift_count_tv = Utils.findRequiredViewAsType(source, R.id.gift_count_tv, "field 'gift_count_tv'", TextView.class);
    target.driver_item_im = Utils.findRequiredViewAsType(source, R.id.driver_item_im, "field 'driver_item_im'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    UserDetailGiftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.gift_count_tv = null;
    target.driver_item_im = null;
  }
}
