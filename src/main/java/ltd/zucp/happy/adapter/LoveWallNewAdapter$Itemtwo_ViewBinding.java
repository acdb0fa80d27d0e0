/*
 * Fills the fifteen view fields of an Itemtwo holder from its layout and empties them again on
 * unbind. Each field is resolved through findRequiredViewAsType by id, description and class, then
 * assigned into target. The only shared state is the target reference: the constructor sets it and
 * unbind clears it before nulling the views, so unbind is valid exactly once.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

public class LoveWallNewAdapter$Itemtwo_ViewBinding implements Unbinder {
  /**
   * Non-null while the views are bound; unbind sets it to null.
   */
  private LoveWallNewAdapter.Itemtwo target;

  /**
   * A missing id or a view of the wrong class makes findRequiredViewAsType throw
   * IllegalStateException, with the quoted field description in the message, as the holder is
   * created.
   */
  public LoveWallNewAdapter$Itemtwo_ViewBinding(LoveWallNewAdapter.Itemtwo target, View source) {
    this.target = target;

    target.loveItemTwoBg = Utils.findRequiredViewAsType(source, R.id.loveItemTwoBg, "field 'loveItemTwoBg'", ImageView.class);
    target.tvLoveDescTwoBg = Utils.findRequiredViewAsType(source, R.id.tvLoveDescTwoBg, "field 'tvLoveDescTwoBg'", ImageView.class);
    target.tvLoveDescTwo = Utils.findRequiredViewAsType(source, R.id.tvLoveDescTwo, "field 'tvLoveDescTwo'", TextView.class);
    target.imgGiftIconTwoBg = Utils.findRequiredViewAsType(source, R.id.imgGiftIconTwoBg, "field 'imgGiftIconTwoBg'", ImageView.class);
    target.imgGiftIconTwo = Utils.findRequiredViewAsType(source, R.id.imgGiftIconTwo, "field 'imgGiftIconTwo'", ImageView.class);
    // The avatars must be CircleImageView views in the layout, as Itemtwo declares those fields
    // with that type.
    target.imgUserHeadTwoLeft = Utils.findRequiredViewAsType(source, R.id.imgUserHeadTwoLeft, "field 'imgUserHeadTwoLeft'", CircleImageView.class);
    target.imgUserHeadWearTwoLeft = Utils.findRequiredViewAsType(source, R.id.imgUserHeadWearTwoLeft, "field 'imgUserHeadWearTwoLeft'", ImageView.class);
    target.tvUserNameTwoLeft = Utils.findRequiredViewAsType(source, R.id.tvUserNameTwoLeft, "field 'tvUserNameTwoLeft'", TextView.class);
    target.imgUserHeadTwoRight = Utils.findRequiredViewAsType(source, R.id.imgUserHeadTwoRight, "field 'imgUserHeadTwoRight'", CircleImageView.class);
    target.imgUserHeadWearTwoRight = Utils.findRequiredViewAsType(source, R.id.imgUserHeadWearTwoRight, "field 'imgUserHeadWearTwoRight'", ImageView.class);
    target.tvUserNameTwoRight = Utils.findRequiredViewAsType(source, R.id.tvUserNameTwoRight, "field 'tvUserNameTwoRight'", TextView.class);
    target.imgTimeBgTwo = Utils.findRequiredViewAsType(source, R.id.imgTimeBgTwo, "field 'imgTimeBgTwo'", ImageView.class);
    target.tvTimeTwo = Utils.findRequiredViewAsType(source, R.id.tvTimeTwo, "field 'tvTimeTwo'", TextView.class);
    target.imgUserHead_bg_two_left = Utils.findRequiredViewAsType(source, R.id.imgUserHead_bg_two_left, "field 'imgUserHead_bg_two_left'", ImageView.class);
    target.imgUserHead_bg_two_right = Utils.findRequiredViewAsType(source, R.id.imgUserHead_bg_two_right, "field 'imgUserHead_bg_two_right'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoveWallNewAdapter.Itemtwo target = this.target;
    // Calling unbind again after it has succeeded throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the holder before the holder's view fields are cleared.
    this.target = null;

    // Mirrors the constructor field for field, leaving the holder with no view references.
    target.loveItemTwoBg = null;
    target.tvLoveDescTwoBg = null;
    target.tvLoveDescTwo = null;
    target.imgGiftIconTwoBg = null;
    target.imgGiftIconTwo = null;
    target.imgUserHeadTwoLeft = null;
    target.imgUserHeadWearTwoLeft = null;
    target.tvUserNameTwoLeft = null;
    target.imgUserHeadTwoRight = null;
    target.imgUserHeadWearTwoRight = null;
    target.tvUserNameTwoRight = null;
    target.imgTimeBgTwo = null;
    target.tvTimeTwo = null;
    target.imgUserHead_bg_two_left = null;
    target.imgUserHead_bg_two_right = null;
  }
}
