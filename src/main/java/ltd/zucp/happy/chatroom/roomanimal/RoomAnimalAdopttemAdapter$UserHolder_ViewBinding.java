/*
 * ButterKnife binding for RoomAnimalAdopttemAdapter.UserHolder. The constructor finds each
 * required view by id in source and assigns it to the matching holder field; unbind clears those
 * fields. The ids and types here must match the holder's @BindView declarations, or the lookup
 * throws when the holder is bound.
 */
package ltd.zucp.happy.chatroom.roomanimal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class RoomAnimalAdopttemAdapter$UserHolder_ViewBinding implements Unbinder {
  private RoomAnimalAdopttemAdapter.UserHolder target;

  /**
   * findRequiredViewAsType throws if the id is missing from source or the view is not of the given
   * class. The quoted field name appears in that error message.
   */
  public RoomAnimalAdopttemAdapter$UserHolder_ViewBinding(RoomAnimalAdopttemAdapter.UserHolder target,
      View source) {
    this.target = target;

    target.itemImageView = Utils.findRequiredViewAsType(source, R.id.item_image_view, "field 'itemImageView'", CircleImageView.class);
    target.itemNameView = Utils.findRequiredViewAsType(source, R.id.item_name_view, "field 'itemNameView'", TextView.class);
    target.itemDescView = Utils.findRequiredViewAsType(source, R.id.item_desc_view, "field 'itemDescView'", TextView.class);
    target.itemNumTv = Utils.findRequiredViewAsType(source, R.id.item_num_tv, "field 'itemNumTv'", TextView.class);
    target.itemTypeView = Utils.findRequiredViewAsType(source, R.id.item_type_view, "field 'itemTypeView'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomAnimalAdopttemAdapter.UserHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImageView = null;
    target.itemNameView = null;
    target.itemDescView = null;
    target.itemNumTv = null;
    target.itemTypeView = null;
  }
}
