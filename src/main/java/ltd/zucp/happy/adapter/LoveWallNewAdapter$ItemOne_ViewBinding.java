/*
 * Binds the fifteen views of an ItemOne holder from its inflated layout and clears them again on
 * unbind. The constructor resolves each field by id and expected class inside source and assigns
 * it straight into target. unbind then nulls exactly those fields. The stored target is the state
 * that links the two calls: it is set when the binding is built and cleared by the first unbind,
 * after which a further unbind is an error.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

public class LoveWallNewAdapter$ItemOne_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind, and is null once unbind has run.
   */
  private LoveWallNewAdapter.ItemOne target;

  /**
   * Each findRequiredViewAsType call throws IllegalStateException, naming the quoted field, when
   * the id is missing from source or has the wrong view class. A broken layout therefore surfaces
   * as soon as an ItemOne is built.
   */
  public LoveWallNewAdapter$ItemOne_ViewBinding(LoveWallNewAdapter.ItemOne target, View source) {
    this.target = target;

    target.loveItemOneBg = Utils.findRequiredViewAsType(source, R.id.loveItemOneBg, "field 'loveItemOneBg'", ImageView.class);
    target.tvLoveDescOneBg = Utils.findRequiredViewAsType(source, R.id.tvLoveDescOneBg, "field 'tvLoveDescOneBg'", ImageView.class);
    target.tvLoveDescOne = Utils.findRequiredViewAsType(source, R.id.tvLoveDescOne, "field 'tvLoveDescOne'", TextView.class);
    target.imgGiftIconOneBg = Utils.findRequiredViewAsType(source, R.id.imgGiftIconOneBg, "field 'imgGiftIconOneBg'", ImageView.class);
    target.imgGiftIconOne = Utils.findRequiredViewAsType(source, R.id.imgGiftIconOne, "field 'imgGiftIconOne'", ImageView.class);
    // Both avatars are requested as CircleImageView to match their field type; changing one side
    // without the other breaks the cast.
    target.imgUserHeadOneLeft = Utils.findRequiredViewAsType(source, R.id.imgUserHeadOneLeft, "field 'imgUserHeadOneLeft'", CircleImageView.class);
    // The two avatar background views are looked up here, ahead of the frame views, unlike the
    // other three bindings; each lookup is independent, so the order has no effect.
    target.imgUserHead_bg_one_left = Utils.findRequiredViewAsType(source, R.id.imgUserHead_bg_one_left, "field 'imgUserHead_bg_one_left'", ImageView.class);
    target.imgUserHead_bg_one_right = Utils.findRequiredViewAsType(source, R.id.imgUserHead_bg_one_right, "field 'imgUserHead_bg_one_right'", ImageView.class);
    target.imgUserHeadWearOneLeft = Utils.findRequiredViewAsType(source, R.id.imgUserHeadWearOneLeft, "field 'imgUserHeadWearOneLeft'", ImageView.class);
    target.tvUserNameOneLeft = Utils.findRequiredViewAsType(source, R.id.tvUserNameOneLeft, "field 'tvUserNameOneLeft'", TextView.class);
    target.imgUserHeadOneRight = Utils.findRequiredViewAsType(source, R.id.imgUserHeadOneRight, "field 'imgUserHeadOneRight'", CircleImageView.class);
    target.imgUserHeadWearOneRight = Utils.findRequiredViewAsType(source, R.id.imgUserHeadWearOneRight, "field 'imgUserHeadWearOneRight'", ImageView.class);
    target.tvUserNameOneRight = Utils.findRequiredViewAsType(source, R.id.tvUserNameOneRight, "field 'tvUserNameOneRight'", TextView.class);
    target.imgTimeBgOne = Utils.findRequiredViewAsType(source, R.id.imgTimeBgOne, "field 'imgTimeBgOne'", ImageView.class);
    target.tvTimeOne = Utils.findRequiredViewAsType(source, R.id.tvTimeOne, "field 'tvTimeOne'", TextView.class);
  }

  @Override
  public void unbind() {
    LoveWallNewAdapter.ItemOne target = this.target;
    // Guards against a double unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the holder first, and the holder then lets go of its views.
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added to one list must be
    // added to the other.
    target.loveItemOneBg = null;
    target.tvLoveDescOneBg = null;
    target.tvLoveDescOne = null;
    target.imgGiftIconOneBg = null;
    target.imgGiftIconOne = null;
    target.imgUserHeadOneLeft = null;
    target.imgUserHead_bg_one_left = null;
    target.imgUserHead_bg_one_right = null;
    target.imgUserHeadWearOneLeft = null;
    target.tvUserNameOneLeft = null;
    target.imgUserHeadOneRight = null;
    target.imgUserHeadWearOneRight = null;
    target.tvUserNameOneRight = null;
    target.imgTimeBgOne = null;
    target.tvTimeOne = null;
  }
}
