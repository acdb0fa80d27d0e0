/*
 * Binds the twelve views of a RankHolder row (avatar, mall head frame, name, medal list, score
 * line, role tag, rank number, gender, new-user badge and three guard icons) to the holder's
 * fields by looking up each id in the source view. unbind nulls the same fields and the stored
 * target. Each binding can be unbound once; a second call throws IllegalStateException.
 */
package ltd.zucp.happy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class RankBaseAdapter$RankHolder_ViewBinding implements Unbinder {
  private RankBaseAdapter.RankHolder target;

  public RankBaseAdapter$RankHolder_ViewBinding(RankBaseAdapter.RankHolder target, View source) {
    this.target = target;

    // Each lookup casts to the given class, so these must match the holder's declarations:
    // imageView is a CircleImageView, imgMall an SVGAImageView and lyIcon a RecyclerView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", CircleImageView.class);
    target.imgMall = Utils.findRequiredViewAsType(source, R.id.img_mall, "field 'imgMall'", SVGAImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.lyIcon = Utils.findRequiredViewAsType(source, R.id.ly_icon, "field 'lyIcon'", RecyclerView.class);
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.imgNewUser = Utils.findRequiredViewAsType(source, R.id.img_new_user, "field 'imgNewUser'", ImageView.class);
    target.imgGoldIcon = Utils.findRequiredViewAsType(source, R.id.img_gold_icon, "field 'imgGoldIcon'", ImageView.class);
    target.imgSilverIcon = Utils.findRequiredViewAsType(source, R.id.img_silver_icon, "field 'imgSilverIcon'", ImageView.class);
    target.imgBronzeIcon = Utils.findRequiredViewAsType(source, R.id.img_bronze_icon, "field 'imgBronzeIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    RankBaseAdapter.RankHolder target = this.target;
    // Guards a second unbind, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imgMall = null;
    target.tvName = null;
    target.lyIcon = null;
    target.tvGiftCount = null;
    target.tvTagName = null;
    target.tvNumber = null;
    target.imgSex = null;
    target.imgNewUser = null;
    target.imgGoldIcon = null;
    target.imgSilverIcon = null;
    target.imgBronzeIcon = null;
  }
}
