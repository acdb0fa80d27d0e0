/*
 * Connects MineLevelActivity's @BindView fields and its onClick handler to the views under a given
 * root view, and undoes that in unbind. The constructor looks up each id in source, checks the
 * view's type and assigns it to the matching field. The back and more buttons also get click
 * listeners that forward to target.onClick. unbind clears every field and both listeners, and
 * because it nulls target first, a second call throws.
 */
package ltd.zucp.happy.mine.level;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import ltd.zucp.happy.R;
import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineLevelActivity_ViewBinding implements Unbinder {
  private MineLevelActivity target;

  /**
   * Kept so unbind can remove the back button's listener; view2131233242 does the same for the
   * more button.
   */
  private View view2131231723;

  private View view2131233242;

  /**
   * findRequiredViewAsType fails when an id is missing from source or has the wrong type, so the
   * layout must contain every listed view. The quoted string names the field in that error.
   */
  public MineLevelActivity_ViewBinding(final MineLevelActivity target, View source) {
    this.target = target;

    View view;
    target.userHeadIm = Utils.findRequiredViewAsType(source, R.id.user_head_im, "field 'userHeadIm'", CircleImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.relationshipProgressBar = Utils.findRequiredViewAsType(source, R.id.relationship_progress_bar, "field 'relationshipProgressBar'", ProgressBar.class);
    target.relationshipProgressNoticeTv = Utils.findRequiredViewAsType(source, R.id.relationship_progress_notice_tv, "field 'relationshipProgressNoticeTv'", TextView.class);
    target.relationshipNowLevelTv = Utils.findRequiredViewAsType(source, R.id.relationship_now_level_tv, "field 'relationshipNowLevelTv'", TextView.class);
    target.relationshipNextLevelTv = Utils.findRequiredViewAsType(source, R.id.relationship_next_level_tv, "field 'relationshipNextLevelTv'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager2.class);
    target.progressGroup = Utils.findRequiredViewAsType(source, R.id.progress_group, "field 'progressGroup'", Group.class);
    // The back button is fetched once as a plain View, so the same reference serves the field, the
    // stored view2131231723 and the listener.
    view = Utils.findRequiredView(source, R.id.ic_back_btn, "field 'icBackBtn' and method 'onClick'");
    target.icBackBtn = Utils.castView(view, R.id.ic_back_btn, "field 'icBackBtn'", ImageView.class);
    view2131231723 = view;
    // DebouncingOnClickListener ignores a click that comes right after another bound click, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTvView = Utils.findRequiredViewAsType(source, R.id.title_tv_view, "field 'titleTvView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_more_view, "field 'titleMoreView' and method 'onClick'");
    target.titleMoreView = Utils.castView(view, R.id.title_more_view, "field 'titleMoreView'", TextView.class);
    view2131233242 = view;
    // Same debounced forwarding for the more button; onClick tells the two buttons apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loveTagTv = Utils.findRequiredViewAsType(source, R.id.love_tag_tv, "field 'loveTagTv'", TextView.class);
    target.reLl = Utils.findRequiredViewAsType(source, R.id.re_ll, "field 'reLl'", RelativeLayout.class);
    target.loveLvBg = Utils.findRequiredViewAsType(source, R.id.love_lv_bg, "field 'loveLvBg'", ImageView.class);
    target.loveRingLine = Utils.findRequiredViewAsType(source, R.id.love_ring_line, "field 'loveRingLine'", ImageView.class);
    target.loveRingImg = Utils.findRequiredViewAsType(source, R.id.love_ring_img, "field 'loveRingImg'", ImageView.class);
    target.userCpHeadIm = Utils.findRequiredViewAsType(source, R.id.user_cp_head_im, "field 'userCpHeadIm'", CircleImageView.class);
    target.userCpNameTv = Utils.findRequiredViewAsType(source, R.id.user_cp_name_tv, "field 'userCpNameTv'", TextView.class);
    target.loveCpGroup = Utils.findRequiredViewAsType(source, R.id.love_cp_group, "field 'loveCpGroup'", Group.class);
  }

  /**
   * Nulls target before clearing the fields, so a repeated call hits the IllegalStateException
   * instead of clearing twice.
   */
  @Override
  public void unbind() {
    MineLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHeadIm = null;
    target.userNameTv = null;
    target.relationshipProgressBar = null;
    target.relationshipProgressNoticeTv = null;
    target.relationshipNowLevelTv = null;
    target.relationshipNextLevelTv = null;
    target.magicIndicator = null;
    target.appBarLayout = null;
    target.mViewPager = null;
    target.progressGroup = null;
    target.icBackBtn = null;
    target.titleTvView = null;
    target.titleMoreView = null;
    target.loveTagTv = null;
    target.reLl = null;
    target.loveLvBg = null;
    target.loveRingLine = null;
    target.loveRingImg = null;
    target.userCpHeadIm = null;
    target.userCpNameTv = null;
    target.loveCpGroup = null;

    // The listeners capture target, so detaching them stops the views from holding the activity
    // through them.
    view2131231723.setOnClickListener(null);
    view2131231723 = null;
    view2131233242.setOnClickListener(null);
    view2131233242 = null;
  }
}
