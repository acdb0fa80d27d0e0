/*
 * Connects a gift-record row holder to its seven views: the sender avatar, two nicknames, the gift
 * icon, the count, the time and the gift name. The constructor finds each view by id in the row
 * and casts it to the declared type. unbind releases the holder and sets every one of those fields
 * back to null. unbind throws if the bindings were already cleared.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

public class RoomGiftAdapter$GiftHolder_ViewBinding implements Unbinder {
  private RoomGiftAdapter.GiftHolder target;

  public RoomGiftAdapter$GiftHolder_ViewBinding(RoomGiftAdapter.GiftHolder target, View source) {
    this.target = target;

    // The imageView field is looked up under R.id.img_head and must be a CircleImageView in the
    // layout, or construction throws.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imageView'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tvSendName, "field 'tvSendName'", TextView.class);
    target.imgGift = Utils.findRequiredViewAsType(source, R.id.imgGift, "field 'imgGift'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tvGiftName, "field 'tvGiftName'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomGiftAdapter.GiftHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind reaches the null check above and
    // throws.
    this.target = null;

    target.imageView = null;
    target.tvName = null;
    target.tvSendName = null;
    target.imgGift = null;
    target.tvCount = null;
    target.tvTime = null;
    target.tvGiftName = null;
  }
}
