/*
 * Shows the signed-in user's medal page: the avatar, a row of worn medals, a gold badge image, an
 * entrance-effect image, a member count, and two swipeable tabs of medal fragments. initView
 * builds the pager and starts loadWearMedals, whose asynchronous callback sorts the returned
 * records into achievementList, specialEffectsUrl and goldImgUrl and then refreshes the views.
 * achievementList is shared between that callback and the wear view's click listener, because a
 * click position indexes into the same list that was passed to setData. A single
 * WearAchievementDialog is reused, either found in the fragment manager or created, and
 * getWearDialog gives it its listener; restoreState calls that getter so a recreated activity
 * still has a listener on the dialog.
 */
package ltd.zucp.happy.mine.achievement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.BaseFragmentStateAdapter;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.NormalTagModel;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.request.GetWearMedalListRequest;
import ltd.zucp.happy.data.response.GetWearMedalListResponse;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.utils.WebUrlActionUtil;
import ltd.zucp.happy.view.AchievementWearView;
import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineAchievementActivity extends BaseActivity {
    @BindView(R.id.achievement_get_member_tv)
    TextView achievementGetMemberTv;
    @BindView(R.id.user_head_im)
    CircleImageView userHeadIm;
    @BindView(R.id.achievement_special_effects_im)
    ImageView achievementSpecialEffectsIm;
    @BindView(R.id.achievement_special_effects_im_bg)
    ImageView achievement_special_effects_im_bg;
    @BindView(R.id.ic_back_btn)
    ImageView icBackBtn;
    @BindView(R.id.ic_sm_btn)
    ImageView icSmBtn;
    @BindView(R.id.gold_v)
    ImageView goldV;
    @BindView(R.id.achievement_top_title_img)
    ImageView achievement_top_title_img;
    @BindView(R.id.no_achievement_special_effects_tv)
    TextView noAchievementSpecialEffectsTv;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.achievement_wear_view)
    AchievementWearView achievementWearView;

    /**
     * Both URLs are reset to "" and refilled on each server response; until the first response
     * arrives they are null.
     */
    private String specialEffectsUrl;
    private String goldImgUrl;
    private WearAchievementDialog wearDialog;
    /**
     * Built in initTagPager from tagList, so page position i shows the fragment chosen for
     * tagList.get(i).
     */
    BaseFragmentStateAdapter<NormalTagModel> tagAdapter;

    /**
     * indicatorTitles must stay the same length and order as tagList, because the indicator label
     * at each index belongs to the page at that index.
     */
    private List<NormalTagModel> tagList = new ArrayList<>();
    private ArrayList<String> indicatorTitles = new ArrayList<>();
    private int memberCount = 0;
    /**
     * Target tab from the Intent extra "page", defaulting to 0; it is applied only after the
     * adapter is set.
     */
    private int pageIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_achievement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The user avatar loads right away; medal data comes later through the loadWearMedals
     * callback. specialEffectsUrl and goldImgUrl are filled by that callback, so the two loads
     * below run only when a value is already present.
     */
    @Override
    protected void initView() {
        fitsBar(achievement_top_title_img);
        pageIndex = getIntent().getIntExtra("page", 0);
        User user = UserManager.getInstance().getUser();
        GlideImageEngine.getInstance().loadUrlImage(this, user.getAvatarUrl(), userHeadIm);
        initTagPager();
        loadWearMedals();
        if (!TextUtils.isEmpty(specialEffectsUrl)) {
            GlideImageEngine.getInstance().loadImage(this, specialEffectsUrl, achievementSpecialEffectsIm);
        }
        if (!TextUtils.isEmpty(goldImgUrl)) {
            GlideImageEngine.getInstance().loadImage(this, goldImgUrl, goldV);
        }
        // Sets how many worn-medal slots the wear view displays.
        achievementWearView.setShowCount(3);
        // For a false isReacquire the user just gets a hint dialog that says to tap a lit medal
        // below; for a true one, position is used directly as an index into achievementList to
        // fill the wear dialog, so the view and the list must not get out of step.
        achievementWearView.setItemClick(new AchievementWearView.ItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isReacquire) {
                if (!isReacquire) {
                    PromptDialog dialog = new PromptDialog();
                    dialog.setTitleText("提示");
                    dialog.setConfirmText("我知道了");
                    dialog.setCancelText("");
                    dialog.setMessageText("点击下方已点亮的勋章进行佩戴");
                    dialog.showDialog(getSupportFragmentManager());
                } else {
                    WearAchievementDialog dialog = getWearDialog();
                    dialog.setAchievement(achievementList.get(position));
                    dialog.showDialog(getSupportFragmentManager());
                }
            }
        });
        // At this point achievementList is usually still empty; the response handler calls setData
        // again with the filled list.
        achievementWearView.setData(achievementList);
        // Formatted with the default locale, so the digits follow the device's number format.
        achievementGetMemberTv.setText(String.format(Locale.getDefault(), "%d", memberCount));
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true).statusBarColor(R.color.white_95).init();
    }

    /**
     * Both ids are wired to this method through DebouncingOnClickListener in the view binding; the
     * help button opens a fixed instruction page through WebUrlActionUtil.
     */
    @OnClick({R.id.ic_back_btn, R.id.ic_sm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_back_btn:
                finish();
                break;
            case R.id.ic_sm_btn:
                WebUrlActionUtil.openUrl("https://web.medals.example/web/achieve_instruction.html");
                break;
            default:
                break;
        }
    }

    /**
     * The null check lets this run after the views are unbound, when the binding has set
     * achievementGetMemberTv to null; the count is still stored.
     */
    public void setMemberCount(int count) {
        this.memberCount = count;
        if (achievementGetMemberTv != null) {
            achievementGetMemberTv.setText(String.format(Locale.getDefault(), "%d", memberCount));
        }
    }

    /**
     * The type stored in each NormalTagModel decides the fragment: position 0 holds type 1 and
     * gets MineMedalOfHonorFragment, and position 1 holds type 2 and gets
     * MineSpecialHonorFragment; any other type makes newFragment return null.
     */
    private void initTagPager() {
        tagList.add(new NormalTagModel(1, "成长勋章"));
        tagList.add(new NormalTagModel(2, "荣誉奖章"));
        tagAdapter = new BaseFragmentStateAdapter<NormalTagModel>(this, tagList) {
            @Override
            protected Fragment newFragment(int position, NormalTagModel model) {
                switch (model.getType()) {
                    case 0:
                        return MineAchievementDefaultFragment.newInstance();
                    case 1:
                        return MineMedalOfHonorFragment.newInstance();
                    case 2:
                        return MineSpecialHonorFragment.newInstance();
                    default:
                        return null;
                }
            }
        };
        // The adapter has to be set before initIndicatorTitles, which binds the indicator to this
        // pager.
        mViewPager.setAdapter(tagAdapter);
        initIndicatorTitles();
        // A limit of 2 covers both tabs, so the neighbouring fragment stays created while the user
        // is on the other page.
        mViewPager.setOffscreenPageLimit(2);
        // Forwards every pager event to the MagicIndicator so the tab highlight follows swipes as
        // well as taps.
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
            public void onPageScrollStateChanged(int position) {
                super.onPageScrollStateChanged(position);
                magicIndicator.onPageScrollStateChanged(position);
            }
        });
        // Jumps without animation; for example, the extra "page" = 1 opens directly on the second
        // tab, and values other than 0 are passed through unchecked.
        if (pageIndex != 0) {
            mViewPager.setCurrentItem(pageIndex, false);
        }
    }

    /**
     * These two labels line up by index with the two entries added to tagList.
     */
    private void initIndicatorTitles() {
        indicatorTitles.add("勋章认证");
        indicatorTitles.add("进场特效");
        ViewUtils.bindMagicIndicator(magicIndicator, mViewPager, indicatorTitles, this, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Looks first for a WearAchievementDialog already held by the fragment manager, such as one
     * restored after recreation, so that no second copy is created. The listener, which asks the
     * user to confirm taking off the medal and passes the model to AchievementWearClickListener,
     * is attached only on the first call, when wearDialog is still null.
     */
    public WearAchievementDialog getWearDialog() {
        if (wearDialog == null) {
            List<Fragment> dialogFragmentList = getSupportFragmentManager().getFragments();
            for (int i = 0; i < dialogFragmentList.size(); i++) {
                Fragment fragment = dialogFragmentList.get(i);
                if (fragment instanceof WearAchievementDialog) {
                    wearDialog = (WearAchievementDialog) dialogFragmentList.get(i);
                    break;
                }
            }
            if (wearDialog == null) {
                wearDialog = new WearAchievementDialog();
            }
            wearDialog.setListener(model -> {
                PromptDialog dialog = new PromptDialog();
                dialog.setTitleText("提示");
                dialog.setConfirmText("确定");
                dialog.setCancelText("取消");
                dialog.setClickListener(new AchievementWearClickListener(this, model));
                dialog.setMessageText("是否要摘掉当前勋章");
                dialog.showDialog(getSupportFragmentManager());
            });
        }
        return wearDialog;
    }

    /**
     * Holds only the medals shown in the wear view; the click listener indexes into it by
     * position.
     */
    private List<AchievementItemDataModel> achievementList = new ArrayList<>();

    /**
     * Requests the current user's worn medals and sorts the response. Type 10 records supply
     * specialEffectsUrl, valid non-type-5/0/10 records go into achievementList, and a valid type 5
     * record or any type 0 record supplies goldImgUrl. Every view update is null-checked because
     * the activity may be unbound when the response arrives.
     */
    public void loadWearMedals() {
        GetWearMedalListRequest request = new GetWearMedalListRequest(UserManager.getInstance().getUserId());
        ApiClient.getApi().getWearMedalList(request)
                .enqueue(new HttpCallback2<GetWearMedalListResponse>() {
                    @Override
                    public void onData(GetWearMedalListResponse data) {
                        // A response that arrives after the activity is finishing or destroyed is
                        // dropped, so no views or dialogs are touched.
                        if (isDestroyed() || isFinishing())
                            return;
                        // Clearing first means each response replaces earlier state, so a repeat
                        // call does not stack duplicate medals.
                        achievementList.clear();
                        specialEffectsUrl = "";
                        goldImgUrl = "";
                        List<AchievementItemDataModel> list = data.getList();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                AchievementItemDataModel model = list.get(i);
                                // Type 10 records are removed from list, so the fallback scan
                                // below never sees them; if several exist, the last one's small
                                // image wins.
                                if (model.isSpecialMedal()) {
                                    AchievementItemDataModel item = list.remove(i);
                                    specialEffectsUrl = item.getSmallImg();
                                    // 移除后下一项移到了当前下标
                                    i--;
                                } else if (!model.isExpired()
                                        && model.getMedalType() != 5
                                        && model.getMedalType() != 0
                                        && model.getMedalType() != 10) {
                                    model.setIsUse(1);
                                    achievementList.add(model);
                                } else if (!model.isExpired() && model.getMedalType() == 5) {
                                    model.setIsUse(1);
                                    goldImgUrl = model.getSmallImg();
                                } else if (model.getMedalType() == 0) {
                                    model.setIsUse(1);
                                    goldImgUrl = model.getMedalImg();
                                }
                            }
                            // Fallback when no type-10 record was found: the first remaining
                            // record with a non-empty specialImg provides the effect image.
                            if (TextUtils.isEmpty(specialEffectsUrl)) {
                                for (int i = 0; i < list.size(); i++) {
                                    String specialImg = list.get(i).getSpecialImg();
                                    if (!TextUtils.isEmpty(specialImg)) {
                                        specialEffectsUrl = specialImg;
                                        break;
                                    }
                                }
                            }
                        }

                        // When there is no effect image, the placeholder text and background are
                        // shown instead of the image.
                        if (achievementSpecialEffectsIm != null) {
                            if (!TextUtils.isEmpty(specialEffectsUrl)) {
                                noAchievementSpecialEffectsTv.setVisibility(View.GONE);
                                achievement_special_effects_im_bg.setVisibility(View.INVISIBLE);
                                GlideImageEngine.getInstance().loadImage(MineAchievementActivity.this, specialEffectsUrl, achievementSpecialEffectsIm);
                            } else {
                                noAchievementSpecialEffectsTv.setVisibility(View.VISIBLE);
                                achievement_special_effects_im_bg.setVisibility(View.VISIBLE);
                                GlideImageEngine.getInstance().loadImage(MineAchievementActivity.this, "", achievementSpecialEffectsIm);
                            }
                        }
                        if (goldV != null) {
                            GlideImageEngine.getInstance().loadImage(MineAchievementActivity.this, goldImgUrl, goldV);
                        }
                        if (achievementWearView != null) {
                            achievementWearView.setData(achievementList);
                        }
                        // Also covers the case where the text view is already unbound, because
                        // setMemberCount checks for null itself.
                        setMemberCount(data.getCount());
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


    /**
     * Calling getWearDialog here reattaches the remove-medal listener to a dialog the fragment
     * manager restored.
     */
    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        getWearDialog();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }
}
