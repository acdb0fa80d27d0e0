/*
 * Connects a HallMessageAdapter.HallHolder to the views of its inflated row using ButterKnife
 * helpers. Each required id under source is looked up, cast and stored on the holder, and only the
 * avatar gets a debounced listener that forwards taps to the holder's onClick. unbind may run once
 * and reverses both steps.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

public class HallMessageAdapter$HallHolder_ViewBinding implements Unbinder {
  private HallMessageAdapter.HallHolder target;

  /**
   * Kept so unbind can remove the avatar listener after the holder's fields are cleared.
   */
  private View viewImgUserHead;

  public HallMessageAdapter$HallHolder_ViewBinding(final HallMessageAdapter.HallHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_user_head, "field 'imgUserHead' and method 'onClick'");
    target.imgUserHead = Utils.castView(view, R.id.img_user_head, "field 'imgUserHead'", CircleImageView.class);
    viewImgUserHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgUserHeadWear = Utils.findRequiredViewAsType(source, R.id.img_user_head_wear, "field 'imgUserHeadWear'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.recyMedal = Utils.findRequiredViewAsType(source, R.id.recy_medal, "field 'recyMedal'", RecyclerView.class);
    // tv_message must exist in every layout this holder is bound to, or the lookup fails.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.imgUserV = Utils.findRequiredViewAsType(source, R.id.img_user_v, "field 'imgUserV'", ImageView.class);
  }

  @Override
  public void unbind() {
    HallMessageAdapter.HallHolder target = this.target;
    // target doubles as the released flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserHead = null;
    target.imgUserHeadWear = null;
    target.tvUserName = null;
    target.recyMedal = null;
    target.tvMessage = null;
    target.imgUserV = null;

    viewImgUserHead.setOnClickListener(null);
    viewImgUserHead = null;
  }
}
