/*
 * Shows one user's profile page. It reads the target id from the launching intent and asks a
 * presenter to load either the signed-in user or another user. Results come back through the
 * UserDetailView callbacks, which store user and relationModel and redraw the header, relation
 * avatars, medals, certification tag and voice card. Click handlers, the more-actions menu and the
 * title bar read that stored state and return early while it is still null. Follow, blacklist and
 * relation actions go to the presenter, whose success callbacks update the cached relationModel,
 * the reused dialogs and the bottom follow button.
 */
package ltd.zucp.happy.mine.userdetail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.socialize.UMShareAPI;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.event.ClearEvent;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.FragmentListPagerAdapter;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.data.AudioAppreciateModel;
import ltd.zucp.happy.data.FamilyDataModel;
import ltd.zucp.happy.data.FollowLikeMessage;
import ltd.zucp.happy.data.MiniUser;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.UserDetailInfoDataModel;
import ltd.zucp.happy.data.UserGender;
import ltd.zucp.happy.data.UserRelationModel;
import ltd.zucp.happy.data.request.LikeVolumeRequest;
import ltd.zucp.happy.data.response.LikeVolumeResponse;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.findfriend.MatchLikeDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.message.chat.message.HPShareMessage;
import ltd.zucp.happy.message.chat.message.NormalTextShareMessage;
import ltd.zucp.happy.mine.achievement.AchievementItemDataModel;
import ltd.zucp.happy.service.RongService;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.share.BaseShareFactory;
import ltd.zucp.happy.share.ShareNormalDialog;
import ltd.zucp.happy.utils.AppBarStateChangeListener;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.GsonUtils;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.TitleView;
import ltd.zucp.happy.view.UserWearView;
import com.zhengsr.viewpagerlib.view.BannerViewPager;
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDetailActivity extends BaseActivity implements UserDetailView {
    /**
     * Tab titles for the pager, kept in the same order as the fragments built in initTabs: index 0
     * is the data tab and index 1 the dynamic tab.
     */
    private List<String> tabTitles = new ArrayList<>();
    private FragmentListPagerAdapter pagerAdapter;
    private UserDetailPresenter presenter;
    /**
     * Profile being shown. It stays null until onUserDetailLoaded receives a model that has both a
     * user and a detail, so handlers that read it check for null first.
     */
    private User user;
    /**
     * Viewer's relation to this profile: follow, fans, blacklist, relation type, room id, family
     * and audio. setFollowState, setBlackState and onRelationDismissed change it in place, so
     * later menu setups and button handlers see the new state without a reload.
     */
    private UserRelationModel relationModel;
    /**
     * Id of the profile shown. initWindow sets it before the presenter exists, and it is compared
     * with the signed-in id to tell the viewer's own profile from someone else's.
     */
    private long userId;
    /**
     * The four dialogs below are created on first use by their getters and then reused, so each
     * listener is registered once per activity.
     */
    private RelationCancelTipDialog relationCancelTipDialog;
    private AddBlackTipsDialog addBlackTipsDialog;
    private MoreActionDialog moreActionDialog;
    private ShareNormalDialog shareDialog;
    /**
     * Full-screen holder for UserForbidFragment. It is added to cyRoot the first time a forbidden
     * user is bound and hidden again when a normal user is bound.
     */
    FrameLayout forbidContainer;
    /**
     * Set in bindUserInfo when relationModel has a cp. info_section_one opens the love page when
     * it is non-null and the cp request flow otherwise. A later bind without a cp does not reset
     * it.
     */
    private User cpUser;
    /**
     * Set in bindUserInfo before setConstellationIcon runs, because that method reads it to pick
     * male or female icons.
     */
    private UserGender userGender;
    /**
     * Built in initAudio when the profile has an audio url. onPause, onDestroy and the play icon
     * handler use it.
     */
    private StandardGSYVideoPlayer videoPlayer;
    /**
     * Taken from relationModel in initAudio. After a like succeeds, its like flag and star count
     * are updated in place so the card shows the new values without a reload.
     */
    private AudioAppreciateModel audioModel;
    /**
     * The views below are injected from the layout named in getLayoutId. initView uses them
     * directly, so they must be bound by the time it runs.
     */
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.title_view)
    TitleView title_view;
    @BindView(R.id.user_detail_head_im)
    CircleImageView user_detail_head_im;
    @BindView(R.id.imgUserV)
    ImageView imgUserV;
    @BindView(R.id.information_section)
    ImageView informationSection;
    @BindView(R.id.user_detail_name_tv)
    TextView user_detail_name_tv;
    @BindView(R.id.user_detail_cp_head_im)
    CircleImageView user_detail_cp_head_im;
    @BindView(R.id.cp_ring_icon)
    ImageView cp_ring_icon;
    @BindView(R.id.user_detail_fans_tv)
    TextView user_detail_fans_tv;
    @BindView(R.id.user_intro_tv)
    TextView user_intro_tv;
    @BindView(R.id.user_detail_id_tv)
    TextView user_detail_id_tv;
    @BindView(R.id.goto_visit_user_tv)
    ImageView goto_visit_user_tv;
    @BindView(R.id.userGuildIcon)
    ImageView userGuildIcon;
    @BindView(R.id.userGuildStateTv)
    TextView userGuildStateTv;
    @BindView(R.id.userAgeTv)
    TextView userAgeTv;
    @BindView(R.id.userEmotionalStateTv)
    TextView userEmotionalStateTv;
    @BindView(R.id.userHometownTv)
    TextView userHometownTv;
    @BindView(R.id.userConstellationTv)
    TextView userConstellationTv;
    @BindView(R.id.user_detail_tag_tv)
    TextView user_detail_tag_tv;
    @BindView(R.id.bottom_chat_cl)
    ConstraintLayout bottom_chat_cl;
    @BindView(R.id.head_bottom_scale_layout)
    ZoomIndicator head_bottom_scale_layout;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.head_im_big_bg_im)
    BannerViewPager head_im_big_bg_im;
    @BindView(R.id.gmUserIm)
    CircleImageView gmUserIm;
    @BindView(R.id.cpUserIm)
    CircleImageView cpUserIm;
    @BindView(R.id.sdUserIm)
    CircleImageView sdUserIm;
    @BindView(R.id.cyRoot)
    CoordinatorLayout cyRoot;
    @BindView(R.id.user_wear_view)
    UserWearView user_wear_view;
    @BindView(R.id.userMedalLl)
    LinearLayout userMedalLl;
    @BindView(R.id.relation_love_num_tv)
    TextView relation_love_num_tv;
    @BindView(R.id.relationNextMore)
    ImageView relationNextMore;
    @BindView(R.id.layoutSectionThree)
    LinearLayout layoutSectionThree;
    @BindView(R.id.userDetailIdLl)
    LinearLayout userDetailIdLl;
    @BindView(R.id.bottom_attention_tv)
    TextView bottom_attention_tv;
    @BindView(R.id.bottom_view_chat_tv)
    TextView bottom_view_chat_tv;
    @BindView(R.id.certification_tag_icon)
    ImageView certification_tag_icon;
    @BindView(R.id.renzheng_ll)
    LinearLayout renzheng_ll;
    @BindView(R.id.voiceInfoLl)
    LinearLayout voiceInfoLl;
    @BindView(R.id.noVoiceInfoLl)
    TextView noVoiceInfoLl;
    @BindView(R.id.voiceTitleTv)
    TextView voiceTitleTv;
    @BindView(R.id.liang_user_icon_im)
    ImageView liang_user_icon_im;
    @BindView(R.id.voiceNumerBg)
    ImageView voiceNumerBg;
    @BindView(R.id.voicePlayIcon)
    ImageView voicePlayIcon;
    @BindView(R.id.voiceLikeIm)
    ImageView voiceLikeIm;
    @BindView(R.id.voiceLikeNumTv)
    TextView voiceLikeNumTv;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Builds the blacklist confirm dialog once and returns the same instance on later calls.
     * Callers set the nickname before each show.
     */
    private AddBlackTipsDialog getAddBlackTipsDialog() {
        if (addBlackTipsDialog == null) {
            addBlackTipsDialog = new AddBlackTipsDialog();
            // Confirming blacklists through presenter.addBlack and sets the local black state at
            // once, without waiting for onAddBlackSuccess. That callback sets it again.
            addBlackTipsDialog.setListener(() -> {
                // When presenter is null nothing is sent and the local state is left unchanged.
                if (null != presenter) {
                    presenter.addBlack(userId);
                    setBlackState(true);
                }
            });
        }
        return addBlackTipsDialog;
    }

    /**
     * Returns the viewed id, which is the signed-in user's own id when the intent carried no valid
     * id.
     */
    public long getDetailUserId() {
        return userId;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        // Returns the presenter made in initWindow; before that call this returns null.
        return presenter;
    }

    @Override
    public void onApplyRelationFailed() {
    }

    @Override
    public void onApplyRelationSuccess() {
        // Reply to presenter.applyRelation, sent from the cp request prompt in onViewClick.
        ToastUtils.showShort("请求成功");
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // A missing or non-positive user_id_key falls back to the signed-in user after a toast.
        // The page then behaves as the viewer's own profile: the bottom chat bar is hidden and the
        // edit icon replaces the more icon.
        userId = getIntent().getLongExtra("user_id_key", 0L);
        if (userId <= 0) {
            ToastUtils.showShort("用户异常");
            userId = UserManager.getInstance().getUserId();
        }
        // The presenter is created here because initView calls refreshData, which uses it right
        // away.
        presenter = new UserDetailPresenter(this);
    }

    @Override
    protected void initView() {
        // Registers for ClearEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Pads the title bar by the status bar height so its content sits below the status bar in
        // the immersive window.
        title_view.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        title_view.setTitleTextColor(Color.parseColor("#FFFFFF"));
        smart_refresh_view.setEnableLoadMore(false);
        // A pull calls refreshData(true), which reloads the header and the tab on screen.
        // onUserDetailLoaded and onLoadError stop the spinner.
        smart_refresh_view.setOnRefreshListener(refreshLayout -> refreshData(true));
        // initTabs needs userId for its fragments. refreshData(false) then loads only the header
        // and leaves the newly created tabs alone.
        initTabs();
        initTitleBar();
        refreshData(false);
    }

    /**
     * Builds the more-actions menu once. The title bar click, setBlackState, setFollowState and
     * the relation callbacks push its flags in. Its listener sends each menu action either
     * straight to the presenter or to a confirm dialog.
     */
    private MoreActionDialog getMoreActionDialog() {
        if (moreActionDialog == null) {
            moreActionDialog = new MoreActionDialog();
            moreActionDialog.setCancelOnTouchOutside(true);
            moreActionDialog.setListener(new MoreActionDialog.OnActionListener() {
                @Override
                public void onBlackClicked(boolean shouldRemove) {
                    // When shouldRemove is true, removal is sent at once and the local flag is
                    // cleared. Otherwise a confirm dialog titled with the user's nickname is
                    // shown, and its own listener does the blacklisting.
                    if (shouldRemove) {
                        presenter.removeBlack(userId);
                        setBlackState(false);
                    } else {
                        AddBlackTipsDialog dialog = getAddBlackTipsDialog();
                        // user is non-null here, because the title bar opens this menu only after
                        // user and relationModel are both loaded.
                        dialog.setUserName(user.getNickName());
                        dialog.showDialog(getSupportFragmentManager());
                    }
                }

                @Override
                public void onShareClicked() {
                    // The share card is built from user in getShareDialog, so sharing waits until
                    // the profile is loaded.
                    if (user == null)
                        return;
                    getShareDialog().showDialog(getSupportFragmentManager());
                }

                @Override
                public void onAttentionClicked(boolean shouldRemove) {
                    if (relationModel == null)
                        return;
                    // Unfollow asks for confirmation when relationType is 0 or more, with the
                    // dialog set to (0, relationType, 0). A negative relationType, such as the -1
                    // that onRelationSet puts in the menu, unfollows at once with
                    // setRelation(userId, 0).
                    if (shouldRemove) {
                        if (relationModel.getRelationType() >= 0) {
                            RelationCancelTipDialog dialog = getRelationCancelTipDialog();
                            dialog.configure(0, relationModel.getRelationType(), 0);
                            dialog.showDialog(getSupportFragmentManager());
                        } else {
                            presenter.setRelation(userId, 0);
                        }
                    } else {
                        // This is the follow path. Its success arrives in onAddFollowSuccess,
                        // which shows the follow toast and marks the user as followed.
                        presenter.addFollow(userId);
                    }
                }

                @Override
                public void onFansClicked(boolean shouldRemove) {
                    if (relationModel == null)
                        return;
                    // Same flow as unfollow but with followType 1, which onRelationSet handles as
                    // removing the fan. When shouldRemove is false nothing happens.
                    if (shouldRemove) {
                        if (relationModel.getRelationType() >= 0) {
                            RelationCancelTipDialog dialog = getRelationCancelTipDialog();
                            dialog.configure(0, relationModel.getRelationType(), 1);
                            dialog.showDialog(getSupportFragmentManager());
                        } else {
                            presenter.setRelation(userId, 1);
                        }
                    }
                }

                @Override
                public void onReportClicked() {
                    // Opens the report screen with room id 0 and this profile's id.
                    IntentNavigator.openRoomReport(UserDetailActivity.this, 0L, userId, true);
                }

                @Override
                public void onRelationClicked(int relation) {
                    // Only a positive relation can be dismissed. The dialog is set to actionType
                    // 1, so confirming calls dismissRelation with that relation.
                    if (relation > 0) {
                        RelationCancelTipDialog dialog = getRelationCancelTipDialog();
                        dialog.configure(1, relation, 0);
                        dialog.showDialog(getSupportFragmentManager());
                    }
                }
            });
        }
        return moreActionDialog;
    }

    /**
     * Titles and fragments are added in matching order: position 0 is UserDetailDataFragment and
     * position 1 is UserDetailDynamicFragment, both for userId.
     */
    private void initTabs() {
        tabTitles.add("资料");
        tabTitles.add("动态");
        List<Fragment> list = new ArrayList<>();
        list.add(UserDetailDataFragment.newInstance(userId));
        list.add(UserDetailDynamicFragment.newInstance(userId));
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(pagerAdapter);
        ViewUtils.bindMagicIndicator(magicIndicator, mViewPager, tabTitles, this, true);
        // Links the indicator to page scrolling so the tab highlight follows swipes as well as
        // taps.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Starting tab comes from the fans_and_attention_select_key extra, defaulting to 0, the
        // data tab. The false below jumps there without a scroll animation.
        int selectFragmentPos = getIntent().getIntExtra("fans_and_attention_select_key", 0);
        mViewPager.setCurrentItem(selectFragmentPos, false);

    }

    /**
     * For another user, the right icon opens the more-actions menu with flags copied from
     * relationModel. For the viewer's own profile, it opens the info editor. Both do nothing until
     * user and relationModel are loaded.
     */
    private void initTitleBar() {
        if (userId != UserManager.getInstance().getUserId()) {
            title_view.setRightIcon(getResources().getDrawable(R.drawable.icon_more));
            title_view.setRightIconOnClickListener((view) -> {
                if (user == null || relationModel == null) {
                    return;
                } else {
                    MoreActionDialog actionDialog = getMoreActionDialog();
                    actionDialog.setBlocked(relationModel.isBlack());
                    actionDialog.setFans(relationModel.isFans());
                    actionDialog.setAttention(relationModel.isFollow());
                    actionDialog.setRelation(relationModel.getRelationType());
                    actionDialog.showDialog(getSupportFragmentManager());
                }
            });
        } else {
            title_view.setRightIcon(getResources().getDrawable(R.drawable.icon_user_edit_info));
            title_view.setRightIconOnClickListener(v -> {
                if (user == null || relationModel == null) {
                    return;
                } else {
                    IntentNavigator.openSelfInfoEditor(UserDetailActivity.this);
                }
            });
        }
        // Restyles the title bar as the header scrolls. Expanded gives a transparent bar with no
        // title. Collapsed gives an opaque background with the nickname and gender icon. Any other
        // state sets the background alpha from how far the header has scrolled.
        app_bar_layout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {

                // Stops here when title_view is null at the time the callback fires.
                if (title_view == null) {
                    return;
                }
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    title_view.setTitle("");
                    title_view.setTitleRightIcon(0);
                    if (userId != UserManager.getInstance().getUserId()) {
                        title_view.setRightIcon(getResources().getDrawable(R.drawable.icon_more));
                    } else {
                        title_view.setRightIcon(getResources().getDrawable(R.drawable.icon_user_edit_info));
                    }
                    title_view.setBackgroundColor(getResources().getColor(R.color.colorAppExpandHeadColor));
                    // mutate() gives this view its own copy of the drawable state, so the alpha
                    // change does not spread to other views drawing the same resource.
                    title_view.getBackground().mutate().setAlpha(0);
                    title_view.setLeftIcon(getResources().getDrawable(R.drawable.icon_user_white_return));
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_user_title_bg);
                    title_view.setBackground(drawable);
                    title_view.getBackground().mutate().setAlpha(255);
                    title_view.setLeftIcon(getResources().getDrawable(R.drawable.icon_user_white_return));
                    if (userId != UserManager.getInstance().getUserId()) {
                        title_view.setRightIcon(getResources().getDrawable(R.drawable.icon_more));
                    } else {
                        title_view.setRightIcon(getResources().getDrawable(R.drawable.icon_user_edit_info));
                    }
                    if (user != null) {
                        title_view.setTitle(user.getNickName());
                        // Gender 1 shows the male icon and 2 the female icon. Any other value
                        // leaves the title icon as it was before.
                        if (user.getGender() == 1) {
                            title_view.setTitleRightIcon(R.drawable.icon_men);
                        } else if (user.getGender() == 2) {
                            title_view.setTitleRightIcon(R.drawable.icon_women);
                        }
                    }
                } else { //中间状态
                    title_view.setTitle("");
                    title_view.setTitleRightIcon(0);
                    title_view.setBackgroundResource(R.drawable.icon_user_title_bg);
                    // Alpha is the scrolled share of the total range times 255. With a range of
                    // 400 and an offset of -100, that is 100 / 400 * 255 = 63.75, which the cast
                    // truncates to 63.
                    int alpha = (int) ((Math.abs(offset) * 1.0 / (appBarLayout.getTotalScrollRange() * 1.0)) * 255);
                    title_view.getBackground().mutate().setAlpha(alpha);
                }
            }

            @Override
            public void onIdleOffsetChanged(AppBarLayout appBarLayout, State state, int offset) {
                if (title_view != null && title_view.getBackground() != null) {
                    int alpha = (int) ((Math.abs(offset) * 1.0 / (appBarLayout.getTotalScrollRange() * 1.0)) * 255);
                    if (alpha > 120) {
                        title_view.setLeftIcon(getResources().getDrawable(R.drawable.icon_user_white_return));
                        if (userId != UserManager.getInstance().getUserId()) {
                            title_view.setRightIcon(getResources().getDrawable(R.drawable.icon_more));
                        } else {
                            title_view.setRightIcon(getResources().getDrawable(R.drawable.icon_user_edit_info));
                        }
                    } else {
                        if (userId != UserManager.getInstance().getUserId()) {
                            title_view.setRightIcon(getResources().getDrawable(R.drawable.icon_more));
                        } else {
                            title_view.setRightIcon(getResources().getDrawable(R.drawable.icon_user_edit_info));
                        }
                        title_view.setLeftIcon(getResources().getDrawable(R.drawable.icon_user_white_return));
                    }
                    title_view.getBackground().mutate().setAlpha(alpha);
                }
            }
        });

    }

    /**
     * Runs at the end of bindUserInfo. With no audio url, the voice card is hidden and the empty
     * prompt and its background are shown only on the viewer's own profile. With a url, a player
     * is prepared and the title, like icon and star count are filled in.
     */
    private void initAudio() {
        // When relationModel is null, audioModel keeps whatever the previous bind gave it.
        if (null != relationModel) {
            audioModel = relationModel.getAudioAppreciateModel();
        }
        if (null == audioModel || TextUtils.isEmpty(audioModel.getAudioUrl())) {
            ViewUtils.setViewVisible(voiceNumerBg, userId == UserManager.getInstance().getUserId());
            ViewUtils.setViewVisible(noVoiceInfoLl, userId == UserManager.getInstance().getUserId());
            ViewUtils.setViewVisible(voiceInfoLl, false);
        } else {
            ViewUtils.setViewVisible(voiceInfoLl, true);
            ViewUtils.setViewVisible(noVoiceInfoLl, false);
            ViewUtils.setViewVisible(voiceNumerBg, true);
            // The player is built from this activity and kept in videoPlayer so the play icon
            // handler, onPause and onDestroy can reach it.
            videoPlayer = new StandardGSYVideoPlayer(this);
            videoPlayer.setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
                @Override
                public void onAutoComplete(String url, Object... objects) {
                    super.onAutoComplete(url, objects);
                    if (null != voicePlayIcon) {
                        voicePlayIcon.setImageResource(R.drawable.icon_voice_play);
                    }
                }
            });
            // Loads the clip url with an empty title; the boolean is GSYVideoPlayer's
            // cache-while-playing flag.
            videoPlayer.setUp(audioModel.getAudioUrl(), true, "");
            videoPlayer.onPrepared();
            voiceTitleTv.setText(audioModel.getAudioTop());
            voiceLikeIm.setImageResource(audioModel.isLike() ? R.drawable.icon_audio_like : R.drawable.icon_audio_dislike);
            voiceLikeNumTv.setText(String.valueOf(audioModel.getAudioStarCount()));
        }
    }

    /**
     * The viewer's own profile loads through loadCurrentUser and hides the bottom chat and follow
     * bar. Another profile loads through loadUserDetail(userId). Only a pull (refresh true) also
     * reloads the tab on screen.
     */
    private void refreshData(boolean refresh) {
        if (userId == UserManager.getInstance().getUserId()) {
            presenter.loadCurrentUser();
            bottom_chat_cl.setVisibility(View.GONE);
        } else {
            presenter.loadUserDetail(userId);
        }
        if (refresh && pagerAdapter != null) {
            int pos = mViewPager.getCurrentItem();
            // The fragment at the current pager position is checked by type and told to reload its
            // own data.
            Fragment fragment = pagerAdapter.getItem(pos);
            if (fragment instanceof UserDetailDataFragment) {
                ((UserDetailDataFragment) fragment).loadUserInfo();
            } else if (fragment instanceof UserDetailDynamicFragment) {
                ((UserDetailDynamicFragment) fragment).refreshData();
            }
        }
    }

    @Override
    public void onUserDetailLoaded(UserDetailInfoDataModel infoDataModel) {
        if (smart_refresh_view != null) {
            smart_refresh_view.finishRefresh();
        }
        if (infoDataModel != null && infoDataModel.getUser() != null && infoDataModel.getDetail() != null) {
            // Medal strip: hidden when there are no medals or when the only medal has type 5.
            // Otherwise every medal except type 10 goes to user_wear_view. For example, types [5,
            // 10, 3] show 5 and 3.
            if (infoDataModel.getMedals() != null && infoDataModel.getMedals().size() > 0) {
                if (infoDataModel.getMedals().size() == 1 && infoDataModel.getMedals().get(0).getMedalType() == 5) {
                    ViewUtils.setViewVisible(userMedalLl, false);
                } else {
                    ArrayList<AchievementItemDataModel> showModels = new ArrayList<>();
                    ViewUtils.setViewVisible(userMedalLl, true);
                    for (AchievementItemDataModel model : infoDataModel.getMedals()) {
                        if (model.getMedalType() != 10) {
                            showModels.add(model);
                        }
                    }
                    user_wear_view.setData(showModels);

                }
            } else {
                ViewUtils.setViewVisible(userMedalLl, false);
            }
            // 认证标签处理
            String rengzheng_iamge = null, qiapiao_id = null;
            // Certification tag: the first medal of type 5 gives the image (displayImg) and the
            // label text (displayContent). The tag is shown only when that image value is
            // non-empty.
            List<AchievementItemDataModel> medals = infoDataModel.getMedals();
            if (medals != null && medals.size() > 0) {
                for (AchievementItemDataModel medal : medals) {
                    if (medal.getMedalType() == 5) {
                        qiapiao_id = medal.getDisplayImg();
                        rengzheng_iamge = medal.getDisplayContent();
                        break;
                    }
                }

                if (TextUtils.isEmpty(qiapiao_id)) {
                    ViewUtils.setViewVisible(renzheng_ll, false);
                } else {
                    ViewUtils.setViewVisible(renzheng_ll, true);
                    user_detail_tag_tv.setText("嗨皮认证：" + rengzheng_iamge);
                    GlideImageEngine.getInstance().loadImage(getActivity2(), qiapiao_id, imgUserV);
                }
            } else {
                ViewUtils.setViewVisible(renzheng_ll, false);
            }
            // user and relationModel are stored before binding, so click handlers, the menu and
            // the title bar all see the new data.
            user = infoDataModel.getUser();
            relationModel = infoDataModel.getDetail();
            bindUserInfo(user, relationModel);
        }
    }

    /**
     * Sends a like with value 1 for the clip. On success it updates the card, may send a chat
     * message to the profile owner, and may open the match dialog.
     */
    private void likeAudio(long audioId) {
        ApiClient.getApi().addLikeOrUnLike(new LikeVolumeRequest(audioId, 1)).enqueue(new HttpCallback2<LikeVolumeResponse>() {
            @Override
            public void onData(LikeVolumeResponse data) {
                // The reply can arrive after the screen has closed; in that case nothing is
                // touched.
                if (isFinishing() || isDestroyed()) return;
                if (null != voiceLikeIm) {
                    voiceLikeIm.setImageResource(R.drawable.icon_audio_like);
                }
                // The flag and count change only if the model is not yet liked, so a repeated
                // success does not count twice. For example, 7 stars become 8 and isLike turns
                // true.
                if (null != audioModel && !audioModel.isLike()) {
                    audioModel.setAudioLike(1);
                    audioModel.setAudioStarCount(audioModel.getAudioStarCount() + 1);
                    voiceLikeNumTv.setText(String.valueOf(audioModel.getAudioStarCount()));
                }
                // When the server returns a message and the signed-in user is certified, a private
                // message of type 7 is sent to the profile owner. It carries that text and an
                // extra naming the signed-in user.
                if (!TextUtils.isEmpty(data.getMsg()) && UserManager.getInstance().getUser().isCertification()) {
                    // 语音喜欢
                    NormalTextShareMessage message = new NormalTextShareMessage();
                    message.setForm(1);
                    message.setText(data.getMsg());
                    HPShareMessage privateMessage = HPShareMessage.obtain(7, message.toJsonString());
                    FollowLikeMessage extra = new FollowLikeMessage();
                    extra.setType(1);
                    extra.setUserId(UserManager.getInstance().getUserId());
                    extra.setIcon(UserManager.getInstance().getUser().getAvatarUrl());
                    extra.setUserName(UserManager.getInstance().getUser().getNickName());
                    privateMessage.setExtra(GsonUtils.INSTANCE.toJson(extra));
                    RongService.getInstance().sendMessageAndRecord(userId, privateMessage, Conversation.ConversationType.PRIVATE, null, null);
                }
                // A returned user with a positive id opens the match dialog with that user's id,
                // avatar and nickname.
                MiniUser matchUser = data.getUser();
                if(null != matchUser && matchUser.getUserId() > 0){
                    MatchLikeDialog.newInstance(matchUser.getUserId(), matchUser.getAvatarUrl(), matchUser.getNickName()).showDialog(getSupportFragmentManager());
                }
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void onLoadError(int code, String message) {
        if (smart_refresh_view != null) {
            smart_refresh_view.finishRefresh();
        }
    }

    /**
     * Redraws the whole header from user and relationModel. A forbidden user instead gets
     * UserForbidFragment laid over the page with refresh turned off, and nothing else is bound.
     */
    private void bindUserInfo(User user, UserRelationModel relationModel) {
        if (user == null || relationModel == null) {
            return;
        }
        if (user.isForbid()) {
            // The container is created once with a generated id so a fragment transaction can
            // target it.
            if (forbidContainer == null) {
                forbidContainer = new FrameLayout(this);
                forbidContainer.setId(View.generateViewId());
                cyRoot.addView(forbidContainer, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            ViewUtils.setViewVisible(forbidContainer, true);
            smart_refresh_view.setEnableRefresh(false);
            smart_refresh_view.setEnableLoadMore(false);
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            beginTransaction.add(forbidContainer.getId(), UserForbidFragment.newInstance(user, relationModel));
            // commitAllowingStateLoss lets the transaction run even after the activity state has
            // been saved, at the cost of it being lost if that state is restored.
            beginTransaction.commitAllowingStateLoss();
            return;
        }
        ViewUtils.setViewVisible(forbidContainer, false);
        getMoreActionDialog().setRelation(relationModel.getRelationType());
        user_detail_name_tv.setText(user.getNickName());
        user_intro_tv.setText(user.getNoEmptyAutoGraph());
        userGender = user.getGenderEnum();
        // Unknown gender uses the male icon set, the same rule setConstellationIcon follows.
        userAgeTv.setCompoundDrawablesWithIntrinsicBounds(userGender.isUnKnow() || userGender.isMen() ? R.drawable.icon_user_info_man_age : R.drawable.icon_user_info_women_age, 0, 0, 0);
        userEmotionalStateTv.setCompoundDrawablesWithIntrinsicBounds(userGender.isUnKnow() || userGender.isMen() ? R.drawable.icon_user_info_man_qinggang_status : R.drawable.icon_user_info_women_qinggang_status, 0, 0, 0);
        userHometownTv.setCompoundDrawablesWithIntrinsicBounds(userGender.isUnKnow() || userGender.isMen() ? R.drawable.icon_user_info_man_position : R.drawable.icon_user_info_women_position, 0, 0, 0);
        userGuildIcon.setImageResource(userGender.isUnKnow() || userGender.isMen() ? R.drawable.icon_user_info_man_guild : R.drawable.icon_user_info_women_guild);
        // The visit-room button shows only when the user is in a room (rid above 0) and this is
        // not the viewer's own profile.
        ViewUtils.setViewVisible(goto_visit_user_tv, relationModel.getRid() > 0 && userId != UserManager.getInstance().getUserId());
        // this.user is the same object as the user parameter when called from onUserDetailLoaded.
        // Giving it an empty album means the banner code below never receives a null list.
        if (this.user.getAlbum() == null) {
            this.user.setAlbum(new ArrayList<>(2));
        }
        final com.zhengsr.viewpagerlib.bean.PageBean.Builder<String> viewBannerBuilder = new com.zhengsr.viewpagerlib.bean.PageBean.Builder<>();
        // The page indicator is shown only for more than one photo. INVISIBLE keeps its space in
        // the layout.
        head_bottom_scale_layout.setVisibility(user.getAlbum().size() > 1 ? View.VISIBLE : View.INVISIBLE);
        viewBannerBuilder.setIndicator(head_bottom_scale_layout);
        viewBannerBuilder.setDataObjects(user.getAlbum());
        com.zhengsr.viewpagerlib.bean.PageBean adapter = viewBannerBuilder.builder();
        // Each banner page inflates item_head_im_layout, center-crops the photo, loads it with a
        // default placeholder and opens the album viewer on tap.
        head_im_big_bg_im.setPageListener(adapter, R.layout.item_head_im_layout, true, (View view, String data) -> {
            ImageView big_bg_item_im = view.findViewById(R.id.big_bg_item_im);
            big_bg_item_im.setScaleType(ImageView.ScaleType.CENTER_CROP);
            big_bg_item_im.setOnClickListener(new AlbumClickListener(UserDetailActivity.this, user, data));
            GlideImageEngine.getInstance().loadImageWithOptions(this, data, new RequestOptions().placeholder(R.drawable.icon_default_square_user), big_bg_item_im);
        });
        // Counted relations: a cp adds one to relationCount. hasCp with a count of 2 gives 3,
        // hasCp with 0 gives 1, and no cp with a negative count gives 0.
        int friendCount = 0;
        if (relationModel.isHasCp()) {
            friendCount = relationModel.getRelationCount() > 0 ? relationModel.getRelationCount() + 1 : 1;
        } else {
            friendCount = relationModel.getRelationCount() > 0 ? relationModel.getRelationCount() : 0;
        }
        relation_love_num_tv.setText("亲密关系" + friendCount + "人");
        // Each of the three relation slots (cp, gm, sd) loads its avatar when present and shows
        // the no-relation image when absent. A present slot with a null avatar url leaves its view
        // unchanged.
        if (relationModel.isHasCp()) {
            if (relationModel.getCpUser().getAvatarUrl() != null)
                GlideImageEngine.getInstance().loadUrlImage(ReflectionUtils.getActivity(), relationModel.getCpUser().getAvatarUrl(), cpUserIm);
        } else {
            cpUserIm.setImageResource(R.drawable.icon_no_relation);
        }

        if (relationModel.isHasGm()) {
            if (relationModel.getGmUser().getAvatarUrl() != null)
                GlideImageEngine.getInstance().loadUrlImage(ReflectionUtils.getActivity(), relationModel.getGmUser().getAvatarUrl(), gmUserIm);
        } else {
            gmUserIm.setImageResource(R.drawable.icon_no_relation);
        }

        if (relationModel.isHasSd()) {
            if (relationModel.getSdUser().getAvatarUrl() != null)
                GlideImageEngine.getInstance().loadUrlImage(ReflectionUtils.getActivity(), relationModel.getSdUser().getAvatarUrl(), sdUserIm);
        } else {
            sdUserIm.setImageResource(R.drawable.icon_no_relation);
        }
        GlideImageEngine.getInstance().loadImage(this, user.getAvatarUrl(), user_detail_head_im);

        // Sets the cp ring and the small cp avatar beside the main avatar, and stores cpUser for
        // info_section_one.
        if (relationModel.isHasCp()) {
            String ring_im = relationModel.getCpItem().getLevelIcon();
            GlideImageEngine.getInstance().loadImage(this, ring_im, cp_ring_icon);
            cpUser = relationModel.getCpUser();
            ViewUtils.setViewVisible(user_detail_cp_head_im, true);
            GlideImageEngine.getInstance().loadImage(this, cpUser.getAvatarUrl(), user_detail_cp_head_im);
        } else {
            cp_ring_icon.setImageResource(R.drawable.icon_no_ring);
            ViewUtils.setViewVisible(user_detail_cp_head_im, false);
        }
        // The birthday is multiplied by 1000 to give the millisecond value DateUtils.getAge takes.
        // The long literal keeps the product in long arithmetic so it cannot overflow int.
        userAgeTv.setText("年龄：" + DateUtils.getAge(user.getBirthdayUnix() * 1000L));
        // Province and city are joined with a dash; a null part prints as the text "null".
        userHometownTv.setText("家乡：" + user.getProvince() + "-" + user.getCity());
        userConstellationTv.setText("星座：" + user.getConstellation());
        // Must run after userGender is set above, because it chooses the icon by gender.
        setConstellationIcon(user.getConstellation());
        userEmotionalStateTv.setText("情感状态：" + user.getAffectionEnum().getName());
        // The family row is shown with the family name only when familyInfo reports has.
        if (relationModel.getFamilyInfo().isHas()) {
            FamilyDataModel familyDataModel = relationModel.getFamilyInfo().getBasic();
            ViewUtils.setViewVisible(layoutSectionThree, true);
            userGuildStateTv.setText(familyDataModel.getName());
        } else {
            ViewUtils.setViewVisible(layoutSectionThree, false);
        }
        // Shows displayId, not userId.
        user_detail_id_tv.setText(String.format(Locale.getDefault(), "ID:%d", user.getDisplayId()));
        user_detail_fans_tv.setText("粉丝：" + String.valueOf(relationModel.getFansCount()));
        if (user.isCertification()) {
            ViewUtils.setViewVisible(certification_tag_icon, true);
            certification_tag_icon.setImageResource(R.drawable.icon_audio_certification);
        } else {
            ViewUtils.setViewVisible(certification_tag_icon, false);
            certification_tag_icon.setImageDrawable(null);
        }
        //判断用户是不是靓
        if (user.isLiang()) {
           liang_user_icon_im.setVisibility(View.VISIBLE);
        }else {
            liang_user_icon_im.setVisibility(View.GONE);
        }
        // Follow state is set before initAudio, which reads relationModel for the voice card.
        setFollowState(relationModel.isFollow());
        initAudio();
    }

    /**
     * Keeps the menu flag and the cached relationModel in step, so the next time the menu opens it
     * offers the right blacklist action.
     */
    private void setBlackState(boolean black) {
        getMoreActionDialog().setBlocked(black);
        if (relationModel != null) {
            relationModel.setBlack(black);
        }
    }

    /**
     * Updates the menu and the cache, and shows the bottom follow button only while not following.
     */
    private void setFollowState(boolean follow) {
        getMoreActionDialog().setAttention(follow);
        if (relationModel != null) {
            relationModel.setFollow(follow);
        }
        ViewUtils.setViewVisible(bottom_attention_tv, !follow);
    }


    /**
     * Maps the twelve zodiac sign names to male or female icons, with unknown gender using the
     * male icon. Any other text leaves drawableRes at 0, which removes the left drawable. A null
     * name makes the switch throw NullPointerException.
     */
    private void setConstellationIcon(String constellations) {
        int drawableRes = 0;
        switch (constellations) {
            case "白羊座":
                drawableRes = R.drawable.icon_user_info_man_baiyang_constellation;
                if (!(userGender.isUnKnow() || userGender.isMen())) {
                    drawableRes = R.drawable.icon_user_info_women_baiyang_constellation;
                }
                break;
            case "金牛座":
                drawableRes = R.drawable.icon_user_info_man_jinniu_constellation;
                if (!(userGender.isUnKnow() || userGender.isMen())) {
                    drawableRes = R.drawable.icon_user_info_women_jinniu_constellation;
                }
                break;
            case "双子座":
                drawableRes = R.drawable.icon_user_info_man_shuangzi_constellation;
                if (!(userGender.isUnKnow() || userGender.isMen())) {
                    drawableRes = R.drawable.icon_user_info_women_shuangzi_constellation;
                }
                break;
            case "巨蟹座":
                drawableRes = R.drawable.icon_user_info_man_juxie_constellation;
                if (!(userGender.isUnKnow() || userGender.isMen())) {
                    drawableRes = R.drawable.icon_user_info_women_juxie_constellation;
                }
                break;
            case "狮子座":
                drawableRes = R.drawable.icon_user_info_man_shizi_constellation;
                if (!(userGender.isUnKnow() || userGender.isMen())) {
                    drawableRes = R.drawable.icon_user_info_women_shizi_constellation;
                }
                break;
            case "处女座":
                drawableRes = R.drawable.icon_user_info_man_chunv_constellation;
                if (!(userGender.isUnKnow() || userGender.isMen())) {
                    drawableRes = R.drawable.icon_user_info_women_chunv_constellation;
                }
                break;
            case "天秤座":
                drawableRes = R.drawable.icon_user_info_man_tianpin_constellation;
                if (!(userGender.isUnKnow() || userGender.isMen())) {
                    drawableRes = R.drawable.icon_user_info_women_tianpin_constellation;
                }
                break;
            case "天蝎座":
                drawableRes = R.drawable.icon_user_info_man_tianxie_constellation;
                if (!(userGender.isUnKnow() || userGender.isMen())) {
                    drawableRes = R.drawable.icon_user_info_women_tianxie_constellation;
                }
                break;
            case "射手座":
                drawableRes = R.drawable.icon_user_info_man_sheshou_constellation;
                if (!(userGender.isUnKnow() || userGender.isMen())) {
                    drawableRes = R.drawable.icon_user_info_women_sheshou_constellation;
                }
                break;
            case "摩羯座":
                drawableRes = R.drawable.icon_user_info_man_mojie_constellation;
                if (!(userGender.isUnKnow() || userGender.isMen())) {
                    drawableRes = R.drawable.icon_user_info_women_mojie_constellation;
                }
                break;
            case "水瓶座":
                drawableRes = R.drawable.icon_user_info_man_shuiping_constellation;
                if (!(userGender.isUnKnow() || userGender.isMen())) {
                    drawableRes = R.drawable.icon_user_info_women_shuiping_constellation;
                }
                break;
            case "双鱼座":
                drawableRes = R.drawable.icon_user_info_man_shuangyu_constellation;
                if (!(userGender.isUnKnow() || userGender.isMen())) {
                    drawableRes = R.drawable.icon_user_info_women_shuangyu_constellation;
                }
                break;
        }
        userConstellationTv.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    @Override
    public void onAddFollowSuccess() {
        ToastUtils.showShort("关注成功");
        setFollowState(true);
    }

    @Override
    public void onRelationSet(int actionType) {
        if (actionType == 0) {
            ToastUtils.showShort("取消关注成功");
            getMoreActionDialog().setRelation(-1);
            setFollowState(false);
        } else {
            ToastUtils.showShort("移除粉丝成功");
            getMoreActionDialog().setFans(false);
            setFollowState(false);
        }
    }

    @Override
    public void onRelationDismissed() {
        if (relationModel != null) {
            relationModel.setRelationType(0);
        }
        getMoreActionDialog().setRelation(0);
        ToastUtils.showShort("解除成功");
    }

    @Override
    public void onRemoveBlackSuccess() {
        ToastUtils.showShort("移出黑名单成功");
        setBlackState(false);
    }

    @Override
    public void onAddBlackSuccess() {
        ToastUtils.showShort("拉黑成功");
        setBlackState(true);
    }

    /**
     * Shared confirm dialog for unfollow, fan removal and relation dismissal. Callers set its mode
     * with configure(actionType, relationType, followType) before showing it.
     */
    public RelationCancelTipDialog getRelationCancelTipDialog() {
        if (relationCancelTipDialog == null) {
            relationCancelTipDialog = new RelationCancelTipDialog();
            // With actionType 0, the confirmed action is sent to setRelation as followType. Any
            // other actionType dismisses the relation relationType.
            relationCancelTipDialog.setListener((actionType, relationType, followType) -> {
                if (actionType == 0) {
                    presenter.setRelation(userId, followType);
                } else {
                    if (presenter != null) {
                        presenter.dismissRelation(userId, relationType);
                    }
                }
            });
        }
        return relationCancelTipDialog;
    }

    /**
     * The dialog is created once, but its share content is rebuilt from the current user on each
     * call, so it follows the latest loaded profile. With user null, any earlier content stays.
     */
    public ShareNormalDialog getShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareNormalDialog();
        }
        if (null != user) {
            BaseShareFactory factory = new BaseShareFactory();
            factory.createCardShare().setUser(user).setUserId(userId).build();
            shareDialog.setShareContent(factory);
        }
        return shareDialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI, which share flows started from the share
        // dialog depend on.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_user_detail_layout;
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar text over the expanded header color.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorAppExpandHeadColor)
                .init();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus if registered, then pauses and releases the player so its
        // resources are freed.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (null != videoPlayer) {
            videoPlayer.onVideoPause();
            videoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and resets the icon to play, so the icon matches the
        // player when the user returns.
        if (null != videoPlayer) {
            if (null != voicePlayIcon) {
                voicePlayIcon.setImageResource(R.drawable.icon_voice_play);
            }
            videoPlayer.onVideoPause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(ClearEvent message) {
        // A ClearEvent triggers autoRefresh only on the viewer's own profile. autoRefresh fires
        // the listener set in initView, which runs refreshData(true).
        if (null != smart_refresh_view && userId == UserManager.getInstance().getUserId()) {
            smart_refresh_view.autoRefresh();
        }
    }

    @OnClick({R.id.user_detail_tag_tv, R.id.relation_next_more, R.id.album_detail_more_tv, R.id.medal_more_ll, R.id.gift_wall_ll,
            R.id.room_listen_ll, R.id.userGuildStateTv, R.id.relation_ll, R.id.memories_ll, R.id.imgUserV,
            R.id.certification_tag_icon, R.id.goto_visit_user_tv, R.id.bottom_view_chat_tv, R.id.bottom_attention_tv,
            R.id.info_section_one})
    public void onViewClick(View view) {
        // Routes header and bottom-bar clicks by view id.
        switch (view.getId()) {
            case R.id.medal_more_ll:
            case R.id.album_detail_more_tv:
            case R.id.gift_wall_ll:
            case R.id.room_listen_ll:
            case R.id.memories_ll:
                // These sections only show a not-yet-available toast.
                ToastUtils.showShort("尚未开放，敬请期待");
                break;
            case R.id.goto_visit_user_tv:
                // No room (rid 0 or less) or already being in that room only shows a toast.
                // Otherwise the room is entered through ChatRoomManager.
                if (relationModel == null || relationModel.getRid() <= 0) {
                    ToastUtils.showShort("该用户不在房间");
                } else if (ChatRoomManager.getInstance().getRoomId() == relationModel.getRid()) {
                    ToastUtils.showShort("已经进入房间");
                } else {
                    ChatRoomManager.enterRoomWithResult(this, relationModel.getRid(), new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean aBoolean) {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // On error the visit button is set visible; success needs no action
                            // here.
                            goto_visit_user_tv.setVisibility(View.VISIBLE);
                        }
                    });
                }
                break;
            case R.id.bottom_view_chat_tv:
                if (user != null) {
                    IntentNavigator.openChat(this, userId, user.getNickName(), user.getAvatarUrl());
                }
                break;
            case R.id.bottom_attention_tv:
                // The button text decides the action. Matching text takes the same
                // confirm-or-direct unfollow path as the menu, which needs relationModel loaded.
                // Any other text sends addFollow.
                if ("已关注".equals(bottom_attention_tv.getText().toString())) {
                    if (relationModel.getRelationType() >= 0) {
                        RelationCancelTipDialog dialog = getRelationCancelTipDialog();
                        dialog.configure(0, relationModel.getRelationType(), 0);
                        dialog.showDialog(getSupportFragmentManager());
                    } else {
                        presenter.setRelation(userId, 0);
                    }
                } else {
                    presenter.addFollow(userId);
                }
                break;
            case R.id.relation_ll:
                if (user == null || relationModel == null) {
                    return;
                }
                IntentNavigator.openLoveProve(ReflectionUtils.getActivity(), user, relationModel);
                break;
            case R.id.info_section_one:
                // With a stored cpUser, opens the love page. Without one, the viewer must have
                // chosen a gender: on the viewer's own profile it opens the relation request page,
                // and for another user it shows a confirm prompt before applyRelation.
                if (cpUser != null) {
                    if (user == null || relationModel == null) {
                        return;
                    }
                    IntentNavigator.openLoveProve(ReflectionUtils.getActivity(), user, relationModel);
                } else {
                    if (UserManager.getInstance().getUser().getGenderEnum().isUnKnow()) {
                        ToastUtils.showShort("请先选择自己的性别");
                        return;
                    }
                    if (userId == UserManager.getInstance().getUserId()) {
                        IntentNavigator.openApplyRelation(this, 1);
                    } else {
                        // An unknown gender on the other user stops the request. When user is not
                        // loaded yet, this check is skipped and the prompt still appears.
                        if (user != null && user.getGenderEnum().isUnKnow()) {
                            ToastUtils.showShort("对方未选择自己的性别，只有异性才能结为CP");
                            return;
                        }
                        PromptDialog promptDialog = new PromptDialog();
                        promptDialog.setCancelText("取消");
                        promptDialog.setMessageText("结为cp后，将会积累cp爱心，获得相应的等级戒指喔");
                        promptDialog.setTitleText("发送cp请求");
                        promptDialog.setConfirmText("发送");
                        promptDialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                            @Override
                            public boolean onConfirmRequested(PromptDialog dialog, View view) {

                                presenter.applyRelation(userId);
                                // Sends the request, then returns the adapter's default result for
                                // the dialog.
                                return super.onConfirmRequested(dialog, view);
                            }
                        });
                        promptDialog.showDialog(getSupportFragmentManager());
                    }
                }
                break;
            case R.id.userGuildStateTv:
                if (relationModel == null) {
                    return;
                }
                // Opens the family page for relationModel's mineFamilyId.
                IntentNavigator.openFamilyDetail(ReflectionUtils.getActivity(), relationModel.getMineFamilyId());
                break;
            case R.id.user_detail_tag_tv:
            case R.id.imgUserV:
            case R.id.certification_tag_icon:
            // The certification label, its image, its icon and the relation arrow all open the
            // friend rank page once data is loaded.
            case R.id.relation_next_more:
                if (user == null || relationModel == null) {
                    return;
                }
                IntentNavigator.openFriendRank(ReflectionUtils.getActivity(), user, relationModel);
                break;
        }
    }

    @OnClick({R.id.voiceInfoLl, R.id.voiceLikeIm, R.id.noVoiceInfoLl, R.id.voicePlayIcon})
    public void onViewClicked(View view) {
        // Handles clicks on the voice card.
        switch (view.getId()) {
            case R.id.noVoiceInfoLl:
                // The empty prompt opens the add-voice page; initAudio makes it visible only on
                // the viewer's own profile.
                IntentNavigator.openAddVolume(this);
                break;
            case R.id.voiceInfoLl:
                // Without audioModel, the card hides itself instead of opening the results page.
                if (null == audioModel) {
                    voiceInfoLl.setVisibility(View.GONE);
                    return;
                }
                IntentNavigator.openVoiceResult(this, userId, audioModel.getId());
                break;
            case R.id.voicePlayIcon:
                if (null == audioModel || TextUtils.isEmpty(audioModel.getAudioUrl())) return;
                // videoPlayer is non-null here because an audio url means initAudio built it. If
                // it is playing, the icon returns to play and the player is reset, so the next tap
                // starts from the beginning. Otherwise the icon switches to pause and playback
                // starts.
                if (videoPlayer.getGSYVideoManager().isPlaying()) {
                    voicePlayIcon.setImageResource(R.drawable.icon_voice_play);
                    videoPlayer.onVideoReset();
                } else {
                    voicePlayIcon.setImageResource(R.drawable.icon_voice_pause);
                    videoPlayer.startPlayLogic();
                }
                break;
            case R.id.voiceLikeIm:
                // Liking works one way here: a clip that is already liked ignores the tap, so
                // likeAudio is only called for an unliked clip.
                if (null == audioModel || audioModel.isLike()) return;
                likeAudio(audioModel.getId());
                break;
        }
    }

}
