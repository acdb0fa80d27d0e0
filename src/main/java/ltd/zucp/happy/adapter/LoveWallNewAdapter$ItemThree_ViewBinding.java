/*
 * Looks up the fifteen views of an ItemThree holder by id and type, stores them in its fields, and
 * releases them on unbind. Construction fills each package-private field of target from source.
 * unbind then drops the holder and sets the same fields back to null. The target field is shared
 * by both calls and can be cleared only once, so unbind must follow construction and must not be
 * repeated.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

public class LoveWallNewAdapter$ItemThree_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are gone.
   */
  private LoveWallNewAdapter.ItemThree target;

  /**
   * The source view must contain every id below with the stated class, or findRequiredViewAsType
   * throws IllegalStateException naming the quoted field. That check happens while the holder is
   * being created.
   */
  public LoveWallNewAdapter$ItemThree_ViewBinding(LoveWallNewAdapter.ItemThree target,
      View source) {
    this.target = target;

    target.loveItemThreeBg = Utils.findRequiredViewAsType(source, R.id.loveItemThreeBg, "field 'loveItemThreeBg'", ImageView.class);
    target.tvLoveDescThreeBg = Utils.findRequiredViewAsType(source, R.id.tvLoveDescThreeBg, "field 'tvLoveDescThreeBg'", ImageView.class);
    target.tvLoveDescThree = Utils.findRequiredViewAsType(source, R.id.tvLoveDescThree, "field 'tvLoveDescThree'", TextView.class);
    target.imgGiftIconThreeBg = Utils.findRequiredViewAsType(source, R.id.imgGiftIconThreeBg, "field 'imgGiftIconThreeBg'", ImageView.class);
    target.imgGiftIconThree = Utils.findRequiredViewAsType(source, R.id.imgGiftIconThree, "field 'imgGiftIconThree'", ImageView.class);
    // The left and right avatars are CircleImageView; every other image is a plain ImageView,
    // including tvLoveDescThreeBg despite its prefix.
    target.imgUserHeadThreeLeft = Utils.findRequiredViewAsType(source, R.id.imgUserHeadThreeLeft, "field 'imgUserHeadThreeLeft'", CircleImageView.class);
    target.imgUserHeadWearThreeLeft = Utils.findRequiredViewAsType(source, R.id.imgUserHeadWearThreeLeft, "field 'imgUserHeadWearThreeLeft'", ImageView.class);
    target.tvUserNameThreeLeft = Utils.findRequiredViewAsType(source, R.id.tvUserNameThreeLeft, "field 'tvUserNameThreeLeft'", TextView.class);
    target.imgUserHeadThreeRight = Utils.findRequiredViewAsType(source, R.id.imgUserHeadThreeRight, "field 'imgUserHeadThreeRight'", CircleImageView.class);
    target.imgUserHeadWearThreeRight = Utils.findRequiredViewAsType(source, R.id.imgUserHeadWearThreeRight, "field 'imgUserHeadWearThreeRight'", ImageView.class);
    target.tvUserNameThreeRight = Utils.findRequiredViewAsType(source, R.id.tvUserNameThreeRight, "field 'tvUserNameThreeRight'", TextView.class);
    target.imgTimeBgThree = Utils.findRequiredViewAsType(source, R.id.imgTimeBgThree, "field 'imgTimeBgThree'", ImageView.class);
    target.tvTimeThree = Utils.findRequiredViewAsType(source, R.id.tvTimeThree, "field 'tvTimeThree'", TextView.class);
    target.imgUserHead_bg_three_left = Utils.findRequiredViewAsType(source, R.id.imgUserHead_bg_three_left, "field 'imgUserHead_bg_three_left'", ImageView.class);
    target.imgUserHead_bg_three_right = Utils.findRequiredViewAsType(source, R.id.imgUserHead_bg_three_right, "field 'imgUserHead_bg_three_right'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoveWallNewAdapter.ItemThree target = this.target;
    // A second unbind throws IllegalStateException because target was already set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the binding never refers to a holder whose view fields have been
    // emptied.
    this.target = null;

    // The fields cleared here correspond one for one to those assigned in the constructor.
    target.loveItemThreeBg = null;
    target.tvLoveDescThreeBg = null;
    target.tvLoveDescThree = null;
    target.imgGiftIconThreeBg = null;
    target.imgGiftIconThree = null;
    target.imgUserHeadThreeLeft = null;
    target.imgUserHeadWearThreeLeft = null;
    target.tvUserNameThreeLeft = null;
    target.imgUserHeadThreeRight = null;
    target.imgUserHeadWearThreeRight = null;
    target.tvUserNameThreeRight = null;
    target.imgTimeBgThree = null;
    target.tvTimeThree = null;
    target.imgUserHead_bg_three_left = null;
    target.imgUserHead_bg_three_right = null;
  }
}
