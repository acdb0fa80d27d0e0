/*
 * Connects the seven views of a gift row to the HallGiftHolder fields and later releases them. The
 * constructor resolves each id inside source with its expected widget class. unbind() clears the
 * holder's references to those views and forgets the holder, so only the first unbind call
 * succeeds.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

public class HallGiftListAdapter$HallGiftHolder_ViewBinding implements Unbinder {
  private HallGiftListAdapter$HallGiftHolder target;

  public HallGiftListAdapter$HallGiftHolder_ViewBinding(HallGiftListAdapter$HallGiftHolder target,
      View source) {
    this.target = target;

    // Both avatars are looked up as CircleImageView while the wear overlays are plain ImageView; a
    // layout view of another class makes that lookup fail.
    target.fromUserHead = Utils.findRequiredViewAsType(source, R.id.from_user_head, "field 'fromUserHead'", CircleImageView.class);
    target.fromUserHeadWear = Utils.findRequiredViewAsType(source, R.id.from_user_head_wear, "field 'fromUserHeadWear'", ImageView.class);
    target.toUserHead = Utils.findRequiredViewAsType(source, R.id.to_user_head, "field 'toUserHead'", CircleImageView.class);
    target.toUserHeadWear = Utils.findRequiredViewAsType(source, R.id.to_user_head_wear, "field 'toUserHeadWear'", ImageView.class);
    target.giftIcon = Utils.findRequiredViewAsType(source, R.id.gift_icon, "field 'giftIcon'", ImageView.class);
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
    target.tvGiftDesc = Utils.findRequiredViewAsType(source, R.id.tv_gift_desc, "field 'tvGiftDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    HallGiftListAdapter$HallGiftHolder target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromUserHead = null;
    target.fromUserHeadWear = null;
    target.toUserHead = null;
    target.toUserHeadWear = null;
    target.giftIcon = null;
    target.tvGiftCount = null;
    target.tvGiftDesc = null;
  }
}
