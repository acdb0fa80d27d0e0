/*
 * Wires the eight view fields of a SignAdapter sign-in row holder to the views in its inflated
 * layout, and clears them again on unbind. The constructor looks each view up by id in the source
 * view and fails if one is missing or has the wrong type. unbind works once; a second call finds
 * no target and throws.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;

import ltd.zucp.happy.R;

public class SignAdapter$SignHolder_ViewBinding implements Unbinder {
  private SignAdapter.SignHolder target;

  public SignAdapter$SignHolder_ViewBinding(SignAdapter.SignHolder target, View source) {
    this.target = target;

    // The quoted field name is what appears in the error raised when the id is absent from the
    // layout or the view has another type.
    target.tvDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_day_title, "field 'tvDayTitle'", TextView.class);
    target.lyGift1 = Utils.findRequiredViewAsType(source, R.id.ly_gift_1, "field 'lyGift1'", LinearLayout.class);
    target.imgGiftIcon1 = Utils.findRequiredViewAsType(source, R.id.img_gift_icon_1, "field 'imgGiftIcon1'", SVGAImageView.class);
    target.tvGiftTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_gift_title_1, "field 'tvGiftTitle1'", TextView.class);
    target.lyGift2 = Utils.findRequiredViewAsType(source, R.id.ly_gift_2, "field 'lyGift2'", LinearLayout.class);
    target.imgGiftIcon2 = Utils.findRequiredViewAsType(source, R.id.img_gift_icon_2, "field 'imgGiftIcon2'", SVGAImageView.class);
    target.tvGiftTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_gift_title_2, "field 'tvGiftTitle2'", TextView.class);
    target.signFinishBg = Utils.findRequiredViewAsType(source, R.id.sign_finish_bg, "field 'signFinishBg'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Takes the target into a local and nulls the stored field first, so the holder is released at
    // once and any later unbind call hits the null check.
    SignAdapter.SignHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the holder no longer keeps the row's views alive after
    // unbinding.
    target.tvDayTitle = null;
    target.lyGift1 = null;
    target.imgGiftIcon1 = null;
    target.tvGiftTitle1 = null;
    target.lyGift2 = null;
    target.imgGiftIcon2 = null;
    target.tvGiftTitle2 = null;
    target.signFinishBg = null;
  }
}
