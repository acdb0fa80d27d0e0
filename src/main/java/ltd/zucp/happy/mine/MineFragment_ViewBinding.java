/*
 * Connects MineFragment's annotated fields to views in the inflated layout and sends taps on
 * twelve views to onViewClicked. The constructor looks up every id in source, fails if a view is
 * absent or of the wrong type, and assigns the result to the fragment's field. Views with a click
 * binding are also kept in private fields and given a debouncing listener. unbind reverses all of
 * this: it clears the fragment's fields, removes each listener and drops its own references, and
 * it may run only once.
 */
package ltd.zucp.happy.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that state to reject a second call.
   */
  private MineFragment target;

  /**
   * Held only so that unbind can remove the listener set on this view.
   */
  private View mineHeadImView;

  private View mineSettingTvView;

  private View headGroupView;

  /**
   * From here through shareTvView, the fragment has no field for the view, only the click method,
   * so these private references are unbind's only way back to those views.
   */
  private View walletIvView;

  private View noticeTvView;

  private View giftTvView;

  private View comeGoOutView;

  private View comeGoInView;

  private View attentionTvView;

  private View fansTvView;

  private View achievementTvView;

  private View shareTvView;

  /**
   * Every lookup uses source. A missing required view makes ButterKnife's Utils throw an
   * IllegalStateException that quotes the description string, such as "field 'mine_user_name'".
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for views that
    // need no click listener.
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smartRefreshView, "field 'smartRefreshView'", SmartRefreshLayout.class);
    target.mine_ceri_icon_im = Utils.findRequiredViewAsType(source, R.id.mine_ceri_icon_im, "field 'mine_ceri_icon_im'", ImageView.class);
    // A view that is both a field and a click target is looked up and cast in two steps, so the
    // same View object can be stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.mine_head_im, "field 'mine_head_im' and method 'onViewClicked'");
    target.mine_head_im = Utils.castView(view, R.id.mine_head_im, "field 'mine_head_im'", CircleImageView.class);
    mineHeadImView = view;
    // DebouncingOnClickListener ignores a click that closely follows another one, so a double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method, which tells the views apart by v.getId().
        target.onViewClicked(v);
      }
    });
    // The name, id, counters, badges and containers below get a field only, with no listener.
    target.mine_user_name = Utils.findRequiredViewAsType(source, R.id.mine_user_name, "field 'mine_user_name'", TextView.class);
    target.mine_user_id = Utils.findRequiredViewAsType(source, R.id.mine_user_id, "field 'mine_user_id'", TextView.class);
    target.attention_num_tv = Utils.findRequiredViewAsType(source, R.id.attention_num_tv, "field 'attention_num_tv'", TextView.class);
    target.fans_num_tv = Utils.findRequiredViewAsType(source, R.id.fans_num_tv, "field 'fans_num_tv'", TextView.class);
    target.recent_visit_num_tv = Utils.findRequiredViewAsType(source, R.id.recent_visit_num_tv, "field 'recent_visit_num_tv'", TextView.class);
    target.visit_mark_num_tv = Utils.findRequiredViewAsType(source, R.id.visit_mark_num_tv, "field 'visit_mark_num_tv'", TextView.class);
    target.new_visit_num_tv = Utils.findRequiredViewAsType(source, R.id.new_visit_num_tv, "field 'new_visit_num_tv'", TextView.class);
    target.new_fans_num_tv = Utils.findRequiredViewAsType(source, R.id.new_fans_num_tv, "field 'new_fans_num_tv'", TextView.class);
    target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
    target.newImTag = Utils.findRequiredViewAsType(source, R.id.newImTag, "field 'newImTag'", ImageView.class);
    target.liangImTag = Utils.findRequiredViewAsType(source, R.id.liangImTag, "field 'liangImTag'", ImageView.class);
    target.recyAction = Utils.findRequiredViewAsType(source, R.id.recyAction, "field 'recyAction'", RecyclerView.class);
    target.serverRc = Utils.findRequiredViewAsType(source, R.id.serverRc, "field 'serverRc'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.top_title_view = Utils.findRequiredViewAsType(source, R.id.top_title_view, "field 'top_title_view'", FrameLayout.class);
    // The settings icon and the header group follow the same two-step pattern as the avatar.
    view = Utils.findRequiredView(source, R.id.mineSettingTv, "field 'mineSettingTv' and method 'onViewClicked'");
    target.mineSettingTv = Utils.castView(view, R.id.mineSettingTv, "field 'mineSettingTv'", ImageView.class);
    mineSettingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_group, "field 'head_group' and method 'onViewClicked'");
    target.head_group = Utils.castView(view, R.id.head_group, "field 'head_group'", ConstraintLayout.class);
    headGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The wallet view and the views after it are fetched only for their click listener, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.walletIv, "method 'onViewClicked'");
    walletIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.noticeTv, "method 'onViewClicked'");
    noticeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.giftTv, "method 'onViewClicked'");
    giftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comeGoOut, "method 'onViewClicked'");
    comeGoOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comeGoIn, "method 'onViewClicked'");
    comeGoInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.attentionTv, "method 'onViewClicked'");
    attentionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fansTv, "method 'onViewClicked'");
    fansTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.achievementTv, "method 'onViewClicked'");
    achievementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareTv, "method 'onViewClicked'");
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clearing target first means a second call finds null and throws.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets code that runs after the view is gone detect it, as
    // MineFragmentCallback does by checking smartRefreshView.
    target.smartRefreshView = null;
    target.mine_ceri_icon_im = null;
    target.mine_head_im = null;
    target.mine_user_name = null;
    target.mine_user_id = null;
    target.attention_num_tv = null;
    target.fans_num_tv = null;
    target.recent_visit_num_tv = null;
    target.visit_mark_num_tv = null;
    target.new_visit_num_tv = null;
    target.new_fans_num_tv = null;
    target.top_ll = null;
    target.newImTag = null;
    target.liangImTag = null;
    target.recyAction = null;
    target.serverRc = null;
    target.scrollView = null;
    target.top_title_view = null;
    target.mineSettingTv = null;
    target.head_group = null;

    // Each anonymous listener captures target, so removing it stops the view hierarchy from
    // holding on to the fragment.
    mineHeadImView.setOnClickListener(null);
    mineHeadImView = null;
    mineSettingTvView.setOnClickListener(null);
    mineSettingTvView = null;
    headGroupView.setOnClickListener(null);
    headGroupView = null;
    walletIvView.setOnClickListener(null);
    walletIvView = null;
    noticeTvView.setOnClickListener(null);
    noticeTvView = null;
    giftTvView.setOnClickListener(null);
    giftTvView = null;
    comeGoOutView.setOnClickListener(null);
    comeGoOutView = null;
    comeGoInView.setOnClickListener(null);
    comeGoInView = null;
    attentionTvView.setOnClickListener(null);
    attentionTvView = null;
    fansTvView.setOnClickListener(null);
    fansTvView = null;
    achievementTvView.setOnClickListener(null);
    achievementTvView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
  }
}
