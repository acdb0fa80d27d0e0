/*
 * Connects CpDetailDialog's view fields to the views in its inflated layout with ButterKnife. The
 * constructor looks up each id in the source view and casts it to the expected type, and unbind
 * clears the same fields.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.AutoViewPagerIndicator;

public class CpDetailDialog_ViewBinding implements Unbinder {
  private CpDetailDialog target;

  /**
   * findRequiredViewAsType throws, naming the field given in the quoted text, if an id is missing
   * or the view has another type, so the layout must contain all eight ids.
   */
  public CpDetailDialog_ViewBinding(CpDetailDialog target, View source) {
    this.target = target;

    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ad_viewpager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'indicator'", AutoViewPagerIndicator.class);
    target.imgLevelDetail = Utils.findRequiredViewAsType(source, R.id.img_level_detail, "field 'imgLevelDetail'", ImageView.class);
    target.tvLevelType = Utils.findRequiredViewAsType(source, R.id.tv_relation_level_type, "field 'tvLevelType'", TextView.class);
    target.tvGloryType = Utils.findRequiredViewAsType(source, R.id.tv_relation_glory_type, "field 'tvGloryType'", TextView.class);
    target.tvEmptyData = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'tvEmptyData'", TextView.class);
  }

  /**
   * A second call throws, because the first one sets target to null. Clearing the fields drops the
   * dialog's references to the old views.
   */
  @Override
  public void unbind() {
    CpDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.imgUser = null;
    target.viewPager = null;
    target.indicator = null;
    target.imgLevelDetail = null;
    target.tvLevelType = null;
    target.tvGloryType = null;
    target.tvEmptyData = null;
  }
}
