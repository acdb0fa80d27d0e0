/*
 * Shows a user's relation page: a header with the user and, when the passed relation has one,
 * their CP partner with ring icon and score, plus two swipeable tabs of relation lists and buttons
 * to apply for relations. initView reads the User and UserRelationModel extras, finishes at once
 * if the user is missing or has a non-positive id, then starts a silent requestRelation refresh
 * and builds the tabs, pager and app bar listener. requestRelation's callback writes the shared
 * userRelation and friendRelation fields that onClick branches read. When asked to show, it also
 * picks which dialog to open. The toolbar background fades in as the app bar collapses.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.BaseFragmentStateAdapter;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.chatroom.dialog.CpDetailDialog;
import ltd.zucp.happy.data.CpDetailModel;
import ltd.zucp.happy.data.FriendRelationModel;
import ltd.zucp.happy.data.NormalTagModel;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.UserRelationModel;
import ltd.zucp.happy.data.request.ApplyRelationRequest;
import ltd.zucp.happy.data.request.UserIDRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.UserDetailExtResponse;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.message.chat.dialog.RelationApplyDialog;
import ltd.zucp.happy.message.chat.dialog.RelationAttentionDialog;
import ltd.zucp.happy.service.UserService;
import ltd.zucp.happy.utils.AppBarStateChangeListener;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FriendRankActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.user_head_im)
    CircleImageView userHeadIm;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.cp_user_head_im)
    CircleImageView cpUserHeadIm;
    @BindView(R.id.cp_user_name_tv)
    TextView cpUserNameTv;
    @BindView(R.id.cp_level_im)
    ImageView cpLevelIm;
    @BindView(R.id.show_mine_love_im)
    ImageView showMineLoveIm;
    @BindView(R.id.cp_num_tv)
    TextView cpNumTv;
    @BindView(R.id.cp_num_gp)
    Group cpNumGp;
    @BindView(R.id.relation_type)
    TextView relationType;
    @BindView(R.id.gratuity_head_bg_im)
    ImageView gratuityHeadBgIm;

    @BindView(R.id.ic_back_btn)
    ImageView icBackBtn;
    @BindView(R.id.title_tv_view)
    TextView titleTvView;

    /**
     * Id of the profile being shown; compared with the signed-in user's id throughout to tell the
     * own page from someone else's.
     */
    private long userId;
    private User user;
    /**
     * Comes from the intent and may be null; requestRelation either fills it or updates its follow
     * and relation type in place.
     */
    private UserRelationModel userRelation;
    /**
     * Set only by requestRelation; its relation score sizes the apply dialog.
     */
    private FriendRelationModel friendRelation;

    /**
     * Created once on the own page when a CP exists, and cancelled in onDestroy.
     */
    private ObjectAnimator loveAnimator;

    /**
     * Tab order here is page order: the pager adapter, tab titles and the current-item lookup in
     * onClick all index this same list.
     */
    private List<NormalTagModel> tagModels = new ArrayList<>();
    private List<String> tagNames = new ArrayList<>();

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_rank;
    }

    @Override
    protected void initView() {
        // Extras are read after this, and the page closes before any view setup if the user is
        // unusable.
        ViewUtils.disableOverScroll(mViewPager);
        user = getIntent().getParcelableExtra("type_key");
        userRelation = getIntent().getParcelableExtra("relation_key");
        if (user == null || user.getUserId() <= 0) {
            finish();
            return;
        }
        userId = user.getUserId();
        toolbar.setBackgroundColor(Color.WHITE);
        // show=false only refreshes relation state, so no dialog opens while the page is still
        // being built.
        requestRelation(false, false);

        // On your own page the title and button ask you to pick a friend; on another user's page
        // they offer to apply. Both add type 3 first and type 2 second.
        if (userId == UserManager.getInstance().getUserId()) {
            tagModels.add(new NormalTagModel(3, "我的死党"));
            tagModels.add(new NormalTagModel(2, "我的闺蜜"));
            titleTvView.setText("我的关系");
            relationType.setText("选择好友处关系");
        }else{
            titleTvView.setText("TA的关系");
            relationType.setText("申请关系");
            tagModels.add(new NormalTagModel(3, "TA的死党"));
            tagModels.add(new NormalTagModel(2, "TA的闺蜜"));
        }
        // mutate() gives this toolbar its own drawable state, so the alpha change does not spread
        // to other users of the same background. It starts fully transparent to match the expanded
        // app bar.
        toolbar.getBackground().mutate().setAlpha(0);

        GlideImageEngine.getInstance().loadUrlImage(this, user.getAvatarUrl(), userHeadIm);
        userNameTv.setText(user.getNickName());

        // The CP block depends only on the passed-in relation. A later requestRelation refresh
        // updates follow and relation type but does not show or hide this group.
        if (userRelation != null && userRelation.isHasCp()) {
            cpNumGp.setVisibility(View.VISIBLE);
            loadCpDetail();
            GlideImageEngine.getInstance().loadUrlImage(this, userRelation.getCpUser().getAvatarUrl(), cpUserHeadIm);
            cpUserNameTv.setText(userRelation.getCpUser().getNickName());

            if (userId == UserManager.getInstance().getUserId()) {
                // endless up-and-down float of the love icon
                float height = ScreenUtils.dpToPx(10.0F);
                if (loveAnimator == null) {
                    // Moves the icon from -5dp to +5dp and back within each 1500 ms cycle, and
                    // repeats forever until cancelled.
                    loveAnimator = ObjectAnimator.ofFloat(showMineLoveIm, "translationY", -height / 2, height / 2, -height / 2);
                    loveAnimator.setDuration(1500);
                    loveAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                }
                loveAnimator.start();
                showMineLoveIm.setVisibility(View.VISIBLE);
            }

        } else {
            cpNumGp.setVisibility(View.GONE);
        }


        mViewPager.setAdapter(new BaseFragmentStateAdapter<NormalTagModel>(this, tagModels) {
            @Override
            protected Fragment newFragment(int position, NormalTagModel data) {
                // Each page gets its tag's type and the shown userId, so both tabs list data for
                // the same user.
                return BestFriendAndConfidanteFragment.newInstance(data.getType(), userId);
            }
        });
        initTabs();

        // ViewPager2 is not wired to the indicator on its own, so each scroll, select and state
        // event is forwarded to keep the tab highlight in step with swipes.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }
        });

        initAppBarListener();
    }

    /**
     * Fetches the CP detail for userId and fills the ring level icon and number. It does nothing
     * if the activity is gone or no ring is in use. The number is relationScore / 180 in integer
     * division: 540 shows 3, and 179 shows 0.
     */
    private void loadCpDetail() {
        ApiClient.getApi().getCpDetail(new UserIDRequest(userId)).enqueue(new HttpCallback2<CpDetailModel>() {
            @Override
            public void onData(CpDetailModel data) {
                if (isFinishing() || isDestroyed())
                    return;
                if (data.getUsedRing() == null)
                    return;
                GlideImageEngine.getInstance().loadUrlImage(FriendRankActivity.this, data.getUsedRing().getLevelIcon(), cpLevelIm);
                cpNumTv.setText(String.valueOf((data.getUsedRing().getRelationScore() / 180)));
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * Copies tab names in the same order as tagModels, so title i matches page i.
     */
    private void initTabs() {
        for (NormalTagModel model : tagModels) {
            tagNames.add(model.getName());
        }

        ViewUtils.bindMagicIndicator(magicIndicator, mViewPager, tagNames, this, false);
    }


    /**
     * Sends a relation application to userId with type 1 and reports the outcome in a short toast.
     * It is reached only from the confirm button of the CP prompt in requestRelation.
     */
    private void sendCpRequest() {
        ApiClient
                .getApi()
                .applyRelation(new ApplyRelationRequest(userId, 1))
                .enqueue(new HttpCallback2<Empty>() {
                    @Override
                    protected void onFinish() {
                        ToastUtils.showShort("请求失败");
                    }

                    @Override
                    public void onData(Empty data) {
                        ToastUtils.showShort("请求成功");
                    }
                });
    }


    /**
     * Fully collapsed gives an opaque toolbar and fully expanded a transparent one. In between,
     * alpha = |offset| / totalScrollRange * 255: an offset of -150 in a range of 300 gives 127.5,
     * cast to 127.
     */
    private void initAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                Log.e("onOffsetChanged", "onStateChanged:" + state.toString());
                switch (state) {
                    case COLLAPSED:
                        toolbar.getBackground().mutate().setAlpha(255);
                        break;
                    case EXPANDED:
                        toolbar.getBackground().mutate().setAlpha(0);
                        break;
                    default:
                        // verticalOffset is zero or negative while the bar scrolls up, so its
                        // absolute value is the distance scrolled.
                        int i = Math.abs(verticalOffset);
                        int j = appBarLayout.getTotalScrollRange();
                        double alpha = (i * 1.0 / (j * 1.0) * 255);
                        toolbar.getBackground().mutate().setAlpha((int) alpha);
                        break;
                }
            }

            // Applies the same proportional alpha while the bar rests between its two ends, so the
            // toolbar never keeps a stale opacity.
            @Override
            public void onIdleOffsetChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                Log.e("onOffsetChanged", "totalScrollRange:" +
                        appBarLayout.getTotalScrollRange() + ",onOffsetChanged:" + verticalOffset);
                // toolbar opacity follows the scrolled share of the app bar
                int i = Math.abs(verticalOffset);
                int j = appBarLayout.getTotalScrollRange();
                double alpha = (i * 1.0 / (j * 1.0) * 255);
                toolbar.getBackground().mutate().setAlpha((int) alpha);
            }
        });
    }


    /**
     * One handler for every bound click. It branches on the view id, and most branches behave
     * differently on your own page than on someone else's.
     */
    @OnClick({R.id.cp_level_im, R.id.cp_gift_view, R.id.user_head_im, R.id.cp_user_head_im, R.id.show_mine_love_im,
            R.id.relation_type, R.id.ic_back_btn})
    public void onClick(View view) {
        if (view.getId() == R.id.ic_back_btn) {
            finish();

        } else if (view.getId() == R.id.relation_type) {
            if (userId == UserManager.getInstance().getUserId()) {
                // On your own page the button opens the apply screen for the type of the tab now
                // showing.
                IntentNavigator.openApplyRelation(this, tagModels.get(mViewPager.getCurrentItem()).getType());
                return;
            }
            // With no relation data yet, the tap only starts a refresh; the user must tap again
            // once it arrives.
            if (userRelation == null) {
                requestRelation(false, false);
                return;
            }
            // A positive relation type means a relation already exists, so the user is told to
            // remove it first. Otherwise a fresh state check decides which dialog to open.
            if (userRelation.getRelationType() > 0) {
                ToastUtils.showShort("你们之间已存在关系，需解除后再试");
            } else {
                requestRelation(true, false);
            }
        } else if (view.getId() == R.id.cp_level_im) {
            // The ring dialog is only for your own page and only when a CP exists.
            if (userId != UserManager.getInstance().getUserId())
                return;
            if (userRelation == null || !userRelation.isHasCp())
                return;
            CpDetailDialog dialog = CpDetailDialog.newInstance(userId);
            dialog.setOnCpSelectedListener(new CpDetailDialog.OnCpSelectedListener() {
                @Override
                public void onCpSelected(int ringId, int propId, String ringUrl, String levelIcon) {
                    if (isFinishing() || isDestroyed())
                        return;
                    // The chosen ring's icon is shown at once, then the full detail is reloaded.
                    // Dismissing the dialog reloads it again.
                    GlideImageEngine.getInstance().loadUrlImage(FriendRankActivity.this, levelIcon, cpLevelIm);
                    loadCpDetail();
                }
            });
            dialog.setOnDismissListener(dialog1 -> loadCpDetail());
            dialog.showDialog(getSupportFragmentManager());

        } else if (view.getId() == R.id.cp_gift_view) {
            if (userId != UserManager.getInstance().getUserId())
                return;
            if (userRelation == null || !userRelation.isHasCp())
                return;
            // Same guard as the ring icon: own page with a CP only.
            IntentNavigator.openRelationshipProgress(this, 1,userRelation.getCpUser());
        } else if (view.getId() == R.id.show_mine_love_im) {
            IntentNavigator.openConfessionWall(this);

        } else if (view.getId() == R.id.cp_user_head_im) {
            // Tapping the partner slot opens that partner's profile when a CP exists. Otherwise it
            // runs checks in order: your own gender must be known, your own page goes straight to
            // the apply screen, and on another's page their gender must be known, you must not
            // already have a CP, and no other relation may exist before the CP flow starts.
            if (userRelation == null) {
                requestRelation(false, false);
                return;
            }
            if (!userRelation.isHasCp()) {
                if (UserManager.getInstance().getUser().getGenderEnum().isUnKnow()) {
                    ToastUtils.showShort("请先选择自己的性别");
                    return;
                }
                if (userId == UserManager.getInstance().getUserId()) {
                    IntentNavigator.openApplyRelation(this, 1);
                    return;
                } else {
                    if (user != null && user.getGenderEnum().isUnKnow()) {
                        ToastUtils.showShort("对方未选择自己的性别，只有异性才能结为CP");
                        return;
                    }
                    if (UserManager.getInstance().getRelation().isHasCp()) {
                        ToastUtils.showShort("你已有CP");
                        return;
                    }
                    if (userRelation.getRelationType() > 0) {
                        ToastUtils.showShort("你们之间已存在关系，需解除后再试");
                    } else {
                        requestRelation(true, true);
                    }
                }
            } else {
                IntentNavigator.openUserDetail(this, userRelation.getCpUser().getUserId());
            }
        }
    }



    @Override
    public LifecycleListener getLifecycleListener() {
        // No lifecycle listener is supplied to the base class.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animator repeats forever, so it is stopped here and does not outlive the activity.
        if (loveAnimator != null) {
            loveAnimator.cancel();
        }
    }

    /**
     * Fetches the shown user's current relation state and stores it. show asks for a dialog to
     * follow, and isCp picks the CP prompt over the plain apply dialog. If the fetch fails,
     * nothing changes and no dialog opens.
     */
    private void requestRelation(boolean show, boolean isCp) {
        UserService.INSTANCE.getUserState(userId, true, new ResultCallback<UserDetailExtResponse>() {
            @Override
            public void onResult(UserDetailExtResponse result) {
                if (isFinishing() || isDestroyed())
                    return;
                // Updating in place keeps the intent's CP fields (hasCp and the CP user) while
                // refreshing follow and relation type.
                if (userRelation != null) {
                    userRelation.setFollow(result.getDetail().isFollow());
                    userRelation.setRelationType(result.getDetail().getRelationType());
                } else {
                    userRelation = result.getDetail();
                }
                friendRelation = result.getRelationModel();

                // Silent refreshes end here, and so does any reply that arrives while the activity
                // is not resumed, so no dialog opens over another screen.
                if (!show || !resumed) {
                    return;
                }
                if (result.getDetail().getRelationType() > 0) {
                    ToastUtils.showShort("你们之间已存在关系，需解除后再试");

                } else if (result.getDetail().getRelationType() == 0) {

                    // With no relation yet, a score of 1000 or more plus a CP request shows the CP
                    // confirmation prompt. Every other zero-type case opens the apply dialog with
                    // the current score.
                    if (result.getRelationModel().getRelationScore() >= 1000) {
                        if (isCp) {
                            PromptDialog promptDialog = new PromptDialog();
                            promptDialog.setCancelText("取消");
                            promptDialog.setMessageText("结为cp后，将会积累cp爱心，获得相应的等级戒指喔");
                            promptDialog.setTitleText("发送cp请求");
                            promptDialog.setConfirmText("发送");
                            promptDialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                                @Override
                                public boolean onConfirmRequested(PromptDialog dialog, View view) {
                                    sendCpRequest();
                                    return super.onConfirmRequested(dialog, view);
                                }
                            });
                            promptDialog.showDialog(getSupportFragmentManager());
                            return;
                        }

                        if (result.getDetail().getRelationType() == 0) {
                            RelationApplyDialog.newInstance(friendRelation.getRelationScore(), userId)
                                    .showDialog(getSupportFragmentManager());
                        }

                    } else {
                        RelationApplyDialog.newInstance(friendRelation.getRelationScore(), userId)
                                .showDialog(getSupportFragmentManager());
                    }

                } else {
                    // A negative relation type opens the attention dialog; its callback runs a
                    // silent refresh so the stored state matches whatever the user did there.
                    RelationAttentionDialog.newInstance(userId, userRelation, dialog -> requestRelation(false, false))
                            .showDialog(getSupportFragmentManager());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
