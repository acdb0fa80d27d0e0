/*
 * Wires the user-detail activity's views. The constructor looks up each view under source by ID,
 * writes it into the matching field of target, and attaches debouncing click listeners that
 * forward to target.onViewClick or target.onViewClicked. unbind() reverses both steps: it nulls
 * the activity's view fields, detaches every listener and drops its own view references. The
 * object is meant to be unbound exactly once. The constructor writes target and the view… fields,
 * and unbind() reads and clears them. A second unbind() throws.
 */
package ltd.zucp.happy.mine.userdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.TitleView;
import ltd.zucp.happy.view.UserWearView;
import com.zhengsr.viewpagerlib.view.BannerViewPager;
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;

import ltd.zucp.happy.R;

/**
 * Assigns the activity's view fields and hooks click listeners onto twenty-four views. Every view
 * that gets a listener is also kept in a view… field here, because unbind() must remove that listener
 * later. Views without a listener are stored only on the activity.
 */
public class UserDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which is how a repeated unbind() is detected.
   */
  private UserDetailActivity target;

  /**
   * Each of these fields holds a view whose click listener this class installed. unbind() reads it back
   * to detach the listener, so it has to be set whenever a listener is set.
   */
  private View view2131231238;

  /**
   * The declaration order of these fields differs from the order in which the constructor fills
   * them. Only the pairing between each field and its lookup matters, because unbind() handles
   * each field independently.
   */
  private View view2131233789;

  private View view2131231226;

  private View view2131232986;

  private View view2131231571;

  private View view2131232803;

  private View view2131230981;

  private View view2131230992;

  private View view2131233773;

  private View view2131231600;

  private View view2131233885;

  private View view2131233882;

  private View view2131233881;

  private View view2131232452;

  private View viewRelationLl;

  private View viewInfoSectionOne;

  private View viewMedalMoreLl;

  private View viewAlbumDetailMoreTv;

  private View viewGiftWallLl;

  private View viewRoomListenLl;

  private View viewMemoriesLl;

  private View view2131231940;

  private View view2131231089;

  private View view2131233779;

  /**
   * target is final because every anonymous listener below captures it. Each clickable view goes
   * through the shared local view: look it up, copy it into its view… field, then attach the
   * listener. The copy has to happen before the next lookup reassigns view, or unbind() would detach
   * the wrong view.
   */
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    // Every lookup below throws if its view is missing or has the wrong type. The constructor then
    // never returns, so unbind() never meets a half-filled set of view… fields.
    this.target = target;

    // Reused for each clickable view. It holds the untyped view, which receives the listener,
    // while the activity field gets the cast copy.
    View view;
    // The description string only serves as text for the error raised if this lookup or its cast
    // fails.
    target.cyRoot = Utils.findRequiredViewAsType(source, R.id.cyRoot, "field 'cyRoot'", CoordinatorLayout.class);
    target.userDetailIdLl = Utils.findRequiredViewAsType(source, R.id.userDetailIdLl, "field 'userDetailIdLl'", LinearLayout.class);
    target.userAgeTv = Utils.findRequiredViewAsType(source, R.id.userAgeTv, "field 'userAgeTv'", TextView.class);
    target.userConstellationTv = Utils.findRequiredViewAsType(source, R.id.userConstellationTv, "field 'userConstellationTv'", TextView.class);
    target.userEmotionalStateTv = Utils.findRequiredViewAsType(source, R.id.userEmotionalStateTv, "field 'userEmotionalStateTv'", TextView.class);
    target.userHometownTv = Utils.findRequiredViewAsType(source, R.id.userHometownTv, "field 'userHometownTv'", TextView.class);
    // Clickable views use a two-step lookup: findRequiredView yields a plain View to store and
    // attach the listener to, and castView then gives the typed value for the activity field. Both
    // point at the same view object.
    view = Utils.findRequiredView(source, R.id.cp_ring_icon, "field 'cp_ring_icon' and method 'onViewClick'");
    target.cp_ring_icon = Utils.castView(view, R.id.cp_ring_icon, "field 'cp_ring_icon'", ImageView.class);
    view2131231238 = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a rapid double
    // tap reaches the activity once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so a single onViewClick serves all twenty views routed
        // to it. The activity has to tell them apart from v.
        target.onViewClick(v);
      }
    });
    // Views bound through findRequiredViewAsType, like this one, get no listener. Nothing for them
    // is stored here, and unbind() only nulls their activity field.
    target.informationSection = Utils.findRequiredViewAsType(source, R.id.informationSection, "field 'informationSection'", ImageView.class);
    target.userGuildIcon = Utils.findRequiredViewAsType(source, R.id.userGuildIcon, "field 'userGuildIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.userGuildStateTv, "field 'userGuildStateTv' and method 'onViewClick'");
    target.userGuildStateTv = Utils.castView(view, R.id.userGuildStateTv, "field 'userGuildStateTv'", TextView.class);
    view2131233789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These two layouts are plain fields. Clicks on the medal area come only through
    // medal_more_ll, which is bound further down.
    target.layoutSectionThree = Utils.findRequiredViewAsType(source, R.id.layoutSectionThree, "field 'layoutSectionThree'", LinearLayout.class);
    target.userMedalLl = Utils.findRequiredViewAsType(source, R.id.userMedalLl, "field 'userMedalLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cpUserIm, "field 'cpUserIm' and method 'onViewClick'");
    target.cpUserIm = Utils.castView(view, R.id.cpUserIm, "field 'cpUserIm'", CircleImageView.class);
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdUserIm, "field 'sdUserIm' and method 'onViewClick'");
    target.sdUserIm = Utils.castView(view, R.id.sdUserIm, "field 'sdUserIm'", CircleImageView.class);
    view2131232986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gmUserIm, "field 'gmUserIm' and method 'onViewClick'");
    target.gmUserIm = Utils.castView(view, R.id.gmUserIm, "field 'gmUserIm'", CircleImageView.class);
    view2131231571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The field name relationNextMore differs from the layout ID relation_next_more. The ID is
    // what the lookup uses, and the name is only the activity's field.
    view = Utils.findRequiredView(source, R.id.relation_next_more, "field 'relationNextMore' and method 'onViewClick'");
    target.relationNextMore = Utils.castView(view, R.id.relation_next_more, "field 'relationNextMore'", ImageView.class);
    view2131232803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The seven views from here to user_wear_view are stored for display only and get no listener.
    target.voiceNumerBg = Utils.findRequiredViewAsType(source, R.id.voiceNumerBg, "field 'voiceNumerBg'", ImageView.class);
    target.smart_refresh_view = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smart_refresh_view'", SmartRefreshLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitleView.class);
    target.user_wear_view = Utils.findRequiredViewAsType(source, R.id.user_wear_view, "field 'user_wear_view'", UserWearView.class);
    // Clickable like the ones above. Its view… field is declared after the seven named ones, and
    // unbind() clears it near the end.
    view = Utils.findRequiredView(source, R.id.imgUserV, "field 'imgUserV' and method 'onViewClick'");
    target.imgUserV = Utils.castView(view, R.id.imgUserV, "field 'imgUserV'", ImageView.class);
    view2131231940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.bottom_chat_cl = Utils.findRequiredViewAsType(source, R.id.bottom_chat_cl, "field 'bottom_chat_cl'", ConstraintLayout.class);
    // bottom_attention_tv and bottom_view_chat_tv are the two clickable views in the bottom area.
    // bottom_chat_cl itself has no listener, so taps on the rest of that layout are not forwarded.
    view = Utils.findRequiredView(source, R.id.bottom_attention_tv, "field 'bottom_attention_tv' and method 'onViewClick'");
    target.bottom_attention_tv = Utils.castView(view, R.id.bottom_attention_tv, "field 'bottom_attention_tv'", TextView.class);
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.relation_love_num_tv = Utils.findRequiredViewAsType(source, R.id.relation_love_num_tv, "field 'relation_love_num_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_view_chat_tv, "field 'bottom_view_chat_tv' and method 'onViewClick'");
    target.bottom_view_chat_tv = Utils.castView(view, R.id.bottom_view_chat_tv, "field 'bottom_view_chat_tv'", TextView.class);
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The banner pager, its zoom indicator and the head image are display-only. The neighbouring
    // cp head image is clickable.
    target.head_im_big_bg_im = Utils.findRequiredViewAsType(source, R.id.head_im_big_bg_im, "field 'head_im_big_bg_im'", BannerViewPager.class);
    target.head_bottom_scale_layout = Utils.findRequiredViewAsType(source, R.id.head_bottom_scale_layout, "field 'head_bottom_scale_layout'", ZoomIndicator.class);
    target.user_detail_head_im = Utils.findRequiredViewAsType(source, R.id.user_detail_head_im, "field 'user_detail_head_im'", CircleImageView.class);
    // Clickable, unlike user_detail_head_im just above. The two head images are told apart by
    // whether they have a listener.
    view = Utils.findRequiredView(source, R.id.user_detail_cp_head_im, "field 'user_detail_cp_head_im' and method 'onViewClick'");
    target.user_detail_cp_head_im = Utils.castView(view, R.id.user_detail_cp_head_im, "field 'user_detail_cp_head_im'", CircleImageView.class);
    view2131233773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.user_detail_name_tv = Utils.findRequiredViewAsType(source, R.id.user_detail_name_tv, "field 'user_detail_name_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goto_visit_user_tv, "field 'goto_visit_user_tv' and method 'onViewClick'");
    target.goto_visit_user_tv = Utils.castView(view, R.id.goto_visit_user_tv, "field 'goto_visit_user_tv'", ImageView.class);
    view2131231600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.liang_user_icon_im = Utils.findRequiredViewAsType(source, R.id.liang_user_icon_im, "field 'liang_user_icon_im'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.certification_tag_icon, "field 'certification_tag_icon' and method 'onViewClick'");
    target.certification_tag_icon = Utils.castView(view, R.id.certification_tag_icon, "field 'certification_tag_icon'", ImageView.class);
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Of the four user_detail_* text views bound here, only user_detail_tag_tv gets a listener.
    target.user_detail_id_tv = Utils.findRequiredViewAsType(source, R.id.user_detail_id_tv, "field 'user_detail_id_tv'", TextView.class);
    target.user_detail_fans_tv = Utils.findRequiredViewAsType(source, R.id.user_detail_fans_tv, "field 'user_detail_fans_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_detail_tag_tv, "field 'user_detail_tag_tv' and method 'onViewClick'");
    target.user_detail_tag_tv = Utils.castView(view, R.id.user_detail_tag_tv, "field 'user_detail_tag_tv'", TextView.class);
    view2131233779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.user_intro_tv = Utils.findRequiredViewAsType(source, R.id.user_intro_tv, "field 'user_intro_tv'", TextView.class);
    target.renzheng_ll = Utils.findRequiredViewAsType(source, R.id.renzheng_ll, "field 'renzheng_ll'", LinearLayout.class);
    // From here to noVoiceInfoLl, four views route to onViewClicked instead of onViewClick. The
    // activity keeps their click handling in a separate method, which again dispatches on v.
    view = Utils.findRequiredView(source, R.id.voicePlayIcon, "field 'voicePlayIcon' and method 'onViewClicked'");
    target.voicePlayIcon = Utils.castView(view, R.id.voicePlayIcon, "field 'voicePlayIcon'", ImageView.class);
    view2131233885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // voiceTitleTv and voiceLikeNumTv, between the clickable voice views, are display-only.
    target.voiceTitleTv = Utils.findRequiredViewAsType(source, R.id.voiceTitleTv, "field 'voiceTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voiceLikeIm, "field 'voiceLikeIm' and method 'onViewClicked'");
    target.voiceLikeIm = Utils.castView(view, R.id.voiceLikeIm, "field 'voiceLikeIm'", ImageView.class);
    view2131233882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.voiceLikeNumTv = Utils.findRequiredViewAsType(source, R.id.voiceLikeNumTv, "field 'voiceLikeNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voiceInfoLl, "field 'voiceInfoLl' and method 'onViewClicked'");
    target.voiceInfoLl = Utils.castView(view, R.id.voiceInfoLl, "field 'voiceInfoLl'", LinearLayout.class);
    view2131233881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // noVoiceInfoLl and voiceInfoLl both have listeners, so whichever of the two the activity
    // shows forwards its taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.noVoiceInfoLl, "field 'noVoiceInfoLl' and method 'onViewClicked'");
    target.noVoiceInfoLl = Utils.castView(view, R.id.noVoiceInfoLl, "field 'noVoiceInfoLl'", TextView.class);
    view2131232452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These seven views get a listener but no activity field. The view… field here is the only
    // stored reference to them, and it is used only for unbinding.
    view = Utils.findRequiredView(source, R.id.relation_ll, "method 'onViewClick'");
    // Without this store, unbind() would have no way to reach relation_ll and detach its listener,
    // since the activity has no field for it.
    viewRelationLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Same pattern for info_section_one: listener only, no activity field, and the reference is
    // kept here for unbind().
    view = Utils.findRequiredView(source, R.id.info_section_one, "method 'onViewClick'");
    viewInfoSectionOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // medal_more_ll is the clickable part of the medal area. userMedalLl above is only a plain
    // field.
    view = Utils.findRequiredView(source, R.id.medal_more_ll, "method 'onViewClick'");
    viewMedalMoreLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Same pattern as above, for album_detail_more_tv.
    view = Utils.findRequiredView(source, R.id.album_detail_more_tv, "method 'onViewClick'");
    viewAlbumDetailMoreTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Same pattern as above, for gift_wall_ll.
    view = Utils.findRequiredView(source, R.id.gift_wall_ll, "method 'onViewClick'");
    viewGiftWallLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Same pattern as above, for room_listen_ll.
    view = Utils.findRequiredView(source, R.id.room_listen_ll, "method 'onViewClick'");
    viewRoomListenLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // memories_ll is the last listener set. After this, all twenty-four view… fields hold a view.
    view = Utils.findRequiredView(source, R.id.memories_ll, "method 'onViewClick'");
    viewMemoriesLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Meant to run once the activity no longer needs its views, so that neither the activity nor the
   * listeners keep them reachable.
   */
  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before any clearing. The call after this one
    // then sees null and throws, instead of calling setOnClickListener(null) on fields that are
    // already null.
    UserDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all forty-seven activity view fields that the constructor set, including those of
    // clickable views. Any access to them after unbind() will see null.
    target.cyRoot = null;
    target.userDetailIdLl = null;
    target.userAgeTv = null;
    target.userConstellationTv = null;
    target.userEmotionalStateTv = null;
    target.userHometownTv = null;
    target.cp_ring_icon = null;
    target.informationSection = null;
    target.userGuildIcon = null;
    target.userGuildStateTv = null;
    target.layoutSectionThree = null;
    target.userMedalLl = null;
    target.cpUserIm = null;
    target.sdUserIm = null;
    target.gmUserIm = null;
    target.relationNextMore = null;
    target.voiceNumerBg = null;
    target.smart_refresh_view = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.app_bar_layout = null;
    target.title_view = null;
    target.user_wear_view = null;
    target.imgUserV = null;
    target.bottom_chat_cl = null;
    target.bottom_attention_tv = null;
    target.relation_love_num_tv = null;
    target.bottom_view_chat_tv = null;
    target.head_im_big_bg_im = null;
    target.head_bottom_scale_layout = null;
    target.user_detail_head_im = null;
    target.user_detail_cp_head_im = null;
    target.user_detail_name_tv = null;
    target.goto_visit_user_tv = null;
    target.liang_user_icon_im = null;
    target.certification_tag_icon = null;
    target.user_detail_id_tv = null;
    target.user_detail_fans_tv = null;
    target.user_detail_tag_tv = null;
    target.user_intro_tv = null;
    target.renzheng_ll = null;
    target.voicePlayIcon = null;
    target.voiceTitleTv = null;
    target.voiceLikeIm = null;
    target.voiceLikeNumTv = null;
    target.voiceInfoLl = null;
    target.noVoiceInfoLl = null;

    // Each anonymous listener captures target, so detaching it breaks the link from the view back
    // to the activity. Each view… field is non-null here, because a finished constructor has
    // assigned all twenty-four.
    view2131231238.setOnClickListener(null);
    view2131231238 = null;
    view2131233789.setOnClickListener(null);
    view2131233789 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131232986.setOnClickListener(null);
    view2131232986 = null;
    view2131231571.setOnClickListener(null);
    view2131231571 = null;
    view2131232803.setOnClickListener(null);
    view2131232803 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131233773.setOnClickListener(null);
    view2131233773 = null;
    view2131231600.setOnClickListener(null);
    view2131231600 = null;
    view2131233885.setOnClickListener(null);
    view2131233885 = null;
    view2131233882.setOnClickListener(null);
    view2131233882 = null;
    view2131233881.setOnClickListener(null);
    view2131233881 = null;
    view2131232452.setOnClickListener(null);
    view2131232452 = null;
    // The seven views without an activity field are released only here. The activity never had a
    // reference of its own to clear.
    viewRelationLl.setOnClickListener(null);
    viewRelationLl = null;
    viewInfoSectionOne.setOnClickListener(null);
    viewInfoSectionOne = null;
    viewMedalMoreLl.setOnClickListener(null);
    viewMedalMoreLl = null;
    viewAlbumDetailMoreTv.setOnClickListener(null);
    viewAlbumDetailMoreTv = null;
    viewGiftWallLl.setOnClickListener(null);
    viewGiftWallLl = null;
    viewRoomListenLl.setOnClickListener(null);
    viewRoomListenLl = null;
    viewMemoriesLl.setOnClickListener(null);
    viewMemoriesLl = null;
    // These three are cleared last, following their declaration order rather than the binding
    // order. The result is the same, because every pair touches one view only.
    view2131231940.setOnClickListener(null);
    view2131231940 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131233779.setOnClickListener(null);
    view2131233779 = null;
  }
}
