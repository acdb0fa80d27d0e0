/*
 * Wires up the fifteen views of an ItemFour holder and later releases them. The constructor looks
 * up each view by its R.id inside source, checks its type and writes it into the matching
 * package-private field of target. unbind reverses that by nulling the same fields. The target
 * reference is the only state the two methods share: the constructor sets it once and the first
 * unbind clears it. So the expected order is to construct once and unbind at most once.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

public class LoveWallNewAdapter$ItemFour_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards, which is how a second unbind is
   * detected.
   */
  private LoveWallNewAdapter.ItemFour target;

  /**
   * Every lookup uses findRequiredViewAsType, which throws IllegalStateException if the id is
   * absent from source or the view is not of the requested class, and puts the quoted field
   * description in that message. A layout that drops or retypes one of these ids therefore fails
   * here, when the holder is created.
   */
  public LoveWallNewAdapter$ItemFour_ViewBinding(LoveWallNewAdapter.ItemFour target, View source) {
    this.target = target;

    // The class argument must match the field type declared in ItemFour: CircleImageView for the
    // two avatars, TextView for the texts and ImageView for the rest.
    target.loveItemFourBg = Utils.findRequiredViewAsType(source, R.id.loveItemFourBg, "field 'loveItemFourBg'", ImageView.class);
    target.tvLoveDescFourBg = Utils.findRequiredViewAsType(source, R.id.tvLoveDescFourBg, "field 'tvLoveDescFourBg'", ImageView.class);
    target.tvLoveDescFour = Utils.findRequiredViewAsType(source, R.id.tvLoveDescFour, "field 'tvLoveDescFour'", TextView.class);
    target.imgGiftIconFourBg = Utils.findRequiredViewAsType(source, R.id.imgGiftIconFourBg, "field 'imgGiftIconFourBg'", ImageView.class);
    target.imgGiftIconFour = Utils.findRequiredViewAsType(source, R.id.imgGiftIconFour, "field 'imgGiftIconFour'", ImageView.class);
    target.imgUserHeadFourLeft = Utils.findRequiredViewAsType(source, R.id.imgUserHeadFourLeft, "field 'imgUserHeadFourLeft'", CircleImageView.class);
    target.imgUserHeadWearFourLeft = Utils.findRequiredViewAsType(source, R.id.imgUserHeadWearFourLeft, "field 'imgUserHeadWearFourLeft'", ImageView.class);
    target.tvUserNameFourLeft = Utils.findRequiredViewAsType(source, R.id.tvUserNameFourLeft, "field 'tvUserNameFourLeft'", TextView.class);
    target.imgUserHeadFourRight = Utils.findRequiredViewAsType(source, R.id.imgUserHeadFourRight, "field 'imgUserHeadFourRight'", CircleImageView.class);
    target.imgUserHeadWearFourRight = Utils.findRequiredViewAsType(source, R.id.imgUserHeadWearFourRight, "field 'imgUserHeadWearFourRight'", ImageView.class);
    target.tvUserNameFourRight = Utils.findRequiredViewAsType(source, R.id.tvUserNameFourRight, "field 'tvUserNameFourRight'", TextView.class);
    target.imgTimeBgFour = Utils.findRequiredViewAsType(source, R.id.imgTimeBgFour, "field 'imgTimeBgFour'", ImageView.class);
    target.tvTimeFour = Utils.findRequiredViewAsType(source, R.id.tvTimeFour, "field 'tvTimeFour'", TextView.class);
    target.imgUserHead_bg_four_left = Utils.findRequiredViewAsType(source, R.id.imgUserHead_bg_four_left, "field 'imgUserHead_bg_four_left'", ImageView.class);
    target.imgUserHead_bg_four_right = Utils.findRequiredViewAsType(source, R.id.imgUserHead_bg_four_right, "field 'imgUserHead_bg_four_right'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoveWallNewAdapter.ItemFour target = this.target;
    // A repeated call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer refers to the holder once unbind
    // returns.
    this.target = null;

    // Nulling each field drops the holder's references to the inflated views, so any use of them
    // after unbind raises a NullPointerException.
    target.loveItemFourBg = null;
    target.tvLoveDescFourBg = null;
    target.tvLoveDescFour = null;
    target.imgGiftIconFourBg = null;
    target.imgGiftIconFour = null;
    target.imgUserHeadFourLeft = null;
    target.imgUserHeadWearFourLeft = null;
    target.tvUserNameFourLeft = null;
    target.imgUserHeadFourRight = null;
    target.imgUserHeadWearFourRight = null;
    target.tvUserNameFourRight = null;
    target.imgTimeBgFour = null;
    target.tvTimeFour = null;
    target.imgUserHead_bg_four_left = null;
    target.imgUserHead_bg_four_right = null;
  }
}
