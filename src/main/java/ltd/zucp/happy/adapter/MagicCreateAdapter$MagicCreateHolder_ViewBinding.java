/*
 * Binds a MagicCreateHolder to its gift cell by storing the icon, name and price views in the
 * holder's fields. unbind clears those fields, and throws IllegalStateException if it is called a
 * second time.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class MagicCreateAdapter$MagicCreateHolder_ViewBinding implements Unbinder {
  private MagicCreateAdapter.MagicCreateHolder target;

  public MagicCreateAdapter$MagicCreateHolder_ViewBinding(MagicCreateAdapter.MagicCreateHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if item_give_magic lacks the id or the view has another type.
    target.imgGiftIcon = Utils.findRequiredViewAsType(source, R.id.img_gift_icon, "field 'imgGiftIcon'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftPrice = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvGiftPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MagicCreateAdapter.MagicCreateHolder target = this.target;
    // Nulling target before clearing the fields is what makes a repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGiftIcon = null;
    target.tvGiftName = null;
    target.tvGiftPrice = null;
  }
}
