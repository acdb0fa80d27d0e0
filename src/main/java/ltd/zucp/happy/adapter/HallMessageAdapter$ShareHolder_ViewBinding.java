/*
 * Connects a HallMessageAdapter.ShareHolder to the views of its inflated card row using
 * ButterKnife helpers. The constructor looks up each required id under source, casts it to the
 * field's declared type and stores it on the holder. The avatar and the card container cy_content
 * get debounced listeners that forward taps to the holder's onClick, which switches on the view
 * id. unbind may run once; it clears the fields and detaches both listeners.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;

public class HallMessageAdapter$ShareHolder_ViewBinding implements Unbinder {
  private HallMessageAdapter.ShareHolder target;

  /**
   * The saved views let unbind detach listeners after the matching holder fields are nulled;
   * viewCyContent does the same for the card.
   */
  private View viewImgUserHead;

  private View viewCyContent;

  public HallMessageAdapter$ShareHolder_ViewBinding(final HallMessageAdapter.ShareHolder target,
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
    // The card image is bound as a CircleImageView, so every layout used with this holder must
    // declare img_share_bg with that type or the cast fails.
    target.imgShareBg = Utils.findRequiredViewAsType(source, R.id.img_share_bg, "field 'imgShareBg'", de.hdodenhof.circleimageview.CircleImageView.class);
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    target.tvShareContent = Utils.findRequiredViewAsType(source, R.id.tv_share_content, "field 'tvShareContent'", TextView.class);
    target.tvShareUrl = Utils.findRequiredViewAsType(source, R.id.tv_share_url, "field 'tvShareUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cy_content, "field 'cyContent' and method 'onClick'");
    target.cyContent = Utils.castView(view, R.id.cy_content, "field 'cyContent'", ConstraintLayout.class);
    viewCyContent = view;
    // The whole card is clickable; tv_share_url gets no listener of its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgUserV = Utils.findRequiredViewAsType(source, R.id.img_user_v, "field 'imgUserV'", ImageView.class);
  }

  @Override
  public void unbind() {
    HallMessageAdapter.ShareHolder target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserHead = null;
    target.imgUserHeadWear = null;
    target.tvUserName = null;
    target.recyMedal = null;
    target.imgShareBg = null;
    target.tvShareTitle = null;
    target.tvShareContent = null;
    target.tvShareUrl = null;
    target.cyContent = null;
    target.imgUserV = null;

    viewImgUserHead.setOnClickListener(null);
    viewImgUserHead = null;
    viewCyContent.setOnClickListener(null);
    viewCyContent = null;
  }
}
