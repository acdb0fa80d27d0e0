/*
 * Shows the signed-in user's level page: a header with the user's avatar and name, a five-tab
 * pager whose pages are MineLevelFragment instances, and a progress area with level labels and a
 * notice line. initView fills the header, enqueues loadUserDetail, then builds the tabs and the
 * app bar fade. Selecting a tab calls updateRelationTab, which for the three relation tabs draws
 * the partner and, once userRelation has arrived, calls loadRelationInfo, whose response ends in
 * updateLevelProgress. loveValueName, noticeBuilder and highlightSpan are shared between these
 * calls, so updateRelationTab must set loveValueName before a relation response is drawn.
 */
package ltd.zucp.happy.mine.level;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.base.BaseFragmentStateAdapter;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.NormalTagModel;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.UserDetailInfoDataModel;
import ltd.zucp.happy.data.UserRelationModel;
import ltd.zucp.happy.data.request.UserDetailInfoRequest;
import ltd.zucp.happy.data.request.UserRequest;
import ltd.zucp.happy.data.response.RelationResponse;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.AppBarStateChangeListener;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import de.hdodenhof.circleimageview.CircleImageView;
import ltd.zucp.happy.view.tab.RoomTabIndicator;
import ltd.zucp.happy.view.tab.RoomTabTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MineLevelActivity extends BaseActivity {

    @BindView(R.id.user_head_im)
    CircleImageView userHeadIm;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.relationship_progress_bar)
    ProgressBar relationshipProgressBar;
    @BindView(R.id.relationship_progress_notice_tv)
    TextView relationshipProgressNoticeTv;
    @BindView(R.id.relationship_now_level_tv)
    TextView relationshipNowLevelTv;
    @BindView(R.id.relationship_next_level_tv)
    TextView relationshipNextLevelTv;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.mViewPager)
    ViewPager2 mViewPager;
    @BindView(R.id.progress_group)
    Group progressGroup;
    @BindView(R.id.ic_back_btn)
    ImageView icBackBtn;
    @BindView(R.id.title_tv_view)
    TextView titleTvView;
    @BindView(R.id.title_more_view)
    TextView titleMoreView;
    @BindView(R.id.love_tag_tv)
    TextView loveTagTv;
    @BindView(R.id.re_ll)
    RelativeLayout reLl;
    @BindView(R.id.love_lv_bg)
    ImageView loveLvBg;
    @BindView(R.id.love_ring_line)
    ImageView loveRingLine;
    @BindView(R.id.love_ring_img)
    ImageView loveRingImg;
    @BindView(R.id.user_cp_head_im)
    CircleImageView userCpHeadIm;
    @BindView(R.id.user_cp_name_tv)
    TextView userCpNameTv;
    /**
     * Visible only while a relation tab (relationType 1 to 3 in updateRelationTab) is selected;
     * hidden for the other two tabs.
     */
    @BindView(R.id.love_cp_group)
    Group loveCpGroup;

    /**
     * Filled once by initTabs. Its order fixes the page order for both the pager adapter and the
     * tab strip, and onPageSelected and loadUserDetail look up entries by pager position.
     */
    private List<NormalTagModel> tagList = new ArrayList<>();
    /**
     * Null until loadUserDetail's response arrives; while null, updateRelationTab draws only the
     * tab's static icons and stops before the partner fields.
     */
    private UserRelationModel userRelation;
    /**
     * Swapped onto the progress bar by the update methods: lowProgressDrawable at 5% or less,
     * normalProgressDrawable above that.
     */
    Drawable normalProgressDrawable;
    Drawable lowProgressDrawable;
    /**
     * Unit name for the relation notice text. Each relation tab in updateRelationTab overwrites
     * it; the other tabs leave the last value in place.
     */
    private String loveValueName = "爱心值";

    /**
     * Reused for every notice: both update methods clear it first and then append the new text.
     */
    private SpannableStringBuilder noticeBuilder = new SpannableStringBuilder();
    /**
     * A single span object; after each clear it is attached again with setSpan, so only the
     * current number is colored.
     */
    private ForegroundColorSpan highlightSpan = new ForegroundColorSpan(Color.parseColor("#FF96FFF8"));

    /**
     * Creates tabs with types 1 to 5, links pager and tab strip in both directions, then opens the
     * tab whose type equals the "action" extra (default 1).
     */
    private void initTabs() {
        tagList.add(new NormalTagModel(1, "财富"));
        tagList.add(new NormalTagModel(2, "魅力"));
        tagList.add(new NormalTagModel(3, "CP"));
        tagList.add(new NormalTagModel(4, "死党"));
        tagList.add(new NormalTagModel(5, "闺蜜"));
        // Each page is a MineLevelFragment for the tab's type, with the tab's name as its page
        // name.
        mViewPager.setAdapter(new BaseFragmentStateAdapter<NormalTagModel>(this, tagList) {
            @Override
            protected Fragment newFragment(int position, NormalTagModel data) {
                BaseFragment fragment = MineLevelFragment.newInstance(data.getType());
                fragment.setPageName(data.getName());
                return fragment;
            }
        });

        initMagicIndicator();
        // Forwards pager movement to the tab strip so it follows swipes; title clicks in
        // initMagicIndicator drive the pager the other way.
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

                // titleTvView is nulled by unbind, so a late page callback skips both the title
                // text and updateRelationTab.
                if (titleTvView!=null){
                    titleTvView.setText(tagList.get(position).getName()+"等级");

                    updateRelationTab(tagList.get(position).getName());
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Picks the first tab with a matching type: action 4 stops the loop at index 3. With no
        // match setCurrentItem is never called and the pager stays where it is.
        int action = getIntent().getIntExtra("action", 1);
        for (int i = 0; i < tagList.size(); i++) {
            if (tagList.get(i).getType() == action) {
                mViewPager.setCurrentItem(i);
                break;
            }
        }
        // With five tabs and a limit of 4, every other page lies within the limit of the current
        // one, so all pages can stay created.
        mViewPager.setOffscreenPageLimit(4);
    }

    /**
     * Builds the tab strip from tagList in adjust mode. Each title view gets a click listener that
     * moves the pager to its index.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tagList == null ? 0 : tagList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                RoomTabIndicator indicator = new RoomTabIndicator(
                        context, false);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                RoomTabTitleView badgePagerTitleView = new RoomTabTitleView(context);
                badgePagerTitleView.setText(tagList.get(index).getName());
                badgePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return badgePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Fetches the current user's detail to fill userRelation, which updateRelationTab needs for
     * partner info. Once set, the tab already showing is redrawn with it.
     */
    private void loadUserDetail() {
        // Requests the detail for the current user id from UserManager; the response is handled
        // asynchronously in onData.
        ApiClient.getApi().getUserDetailInfo(new UserDetailInfoRequest(UserManager.getInstance().getUserId())).enqueue(new HttpCallback2<UserDetailInfoDataModel>() {
            @Override
            public void onData(UserDetailInfoDataModel data) {
                // Runs before the isFinishing check, so the shared user info is refreshed even if
                // this screen is closing.
                UserManager.getInstance().refreshUserInfo(true, null);

                if (isFinishing()) {
                    return;
                }
                userRelation = data.getDetail();
                // On a non-relation tab this only redraws the background icon; on a relation tab
                // it now passes the userRelation check and loads the partner's level.
                updateRelationTab(tagList.get(mViewPager.getCurrentItem()).getName());

            }

            @Override
            protected void onFinish() {
                if (isFinishing()) {
                    return;
                }
            }

        });
    }

    /**
     * Fades the title bar background with the app bar's collapse: alpha goes from 0 when expanded
     * to 255 when collapsed. Example: offset -150 in a range of 300 gives 0.5 × 255 = 127.5, set
     * as 127.
     */
    private void initAppBarListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onIdleOffsetChanged(AppBarLayout appBarLayout, State state, int offset) {
                Log.e("onOffsetChanged", "totalScrollRange:" + appBarLayout.getTotalScrollRange() + ",onOffsetChanged:" + offset);
                // 设置透明度
                double alpha = (Math.abs(offset) * 1.0 / (appBarLayout.getTotalScrollRange() * 1.0)) * 255;
                // mutate() gives this view its own drawable state, so the alpha change does not
                // reach other drawables loaded from the same resource.
                reLl.getBackground().mutate().setAlpha((int) alpha);
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                // Collapsed sets the solid background at full alpha and expanded a transparent
                // color. In between, the background resource is set again before the proportional
                // alpha is applied.
                if (state == State.COLLAPSED) {
                    reLl.setBackgroundResource(R.drawable.re_ll_09d7);
                    reLl.getBackground().mutate().setAlpha(255);
                } else if (state == State.EXPANDED) {
                    reLl.setBackgroundColor(getResources().getColor(R.color.transparent));
                    reLl.getBackground().mutate().setAlpha(0);

                } else {
                    reLl.setBackgroundResource(R.drawable.re_ll_09d7);
                    // 设置透明度
                    double alpha = (Math.abs(offset) * 1.0 / (appBarLayout.getTotalScrollRange() * 1.0)) * 255;
                    reLl.getBackground().mutate().setAlpha((int) alpha);
                }
            }

        });
    }

    /**
     * Redraws the relation area for a tab, chosen by its display name, so these cases must match
     * the names in initTabs exactly. Every name gets a background icon. Only CP, 死党 and 闺蜜 set
     * relationType 1 to 3 together with a tag, ring, tag background and loveValueName. Type 0
     * hides loveCpGroup. For types 1 to 3 the static parts are drawn first. Once userRelation is
     * known, the method shows either the partner with a progress request, or a placeholder avatar,
     * zeroed labels and a notice that the relation is needed first.
     */
    private void updateRelationTab(String relationStr) {
        int relationIcon;
        int ringIcon = 0;
        String loveTag = null;
        int relationType = 0;
        int bg = 0;
        switch (relationStr){
            case "财富":
                relationIcon = R.drawable.relation_icon_05f3;
                break;
            case "魅力":
                relationIcon = R.drawable.relation_icon_05f6;
                break;
            case "CP":
                relationIcon = R.drawable.relation_icon_05f4;
                loveTag="CP";
                ringIcon = R.drawable.ring_icon_02d5;
                bg=R.drawable.bg_0995;
                relationType=1;
                loveValueName ="爱心值";
                break;
            case "死党":
                relationIcon = R.drawable.relation_icon_05f7;
                loveTag="死党";
                ringIcon = R.drawable.ring_icon_09fa;
                bg=R.drawable.bg_09fb;
                relationType=2;
                loveValueName ="蓝宝石";
                break;
            case "闺蜜":
                relationIcon = R.drawable.relation_icon_05f5;
                ringIcon = R.drawable.ring_icon_09c6;
                loveValueName ="红宝石";
                loveTag="闺蜜";
                bg=R.drawable.bg_09c7;
                relationType=3;
                break;
            // Any other name leaves relationType 0, so the relation group is hidden below.
            default:
                relationIcon= 0;
                break;
        }

        loveLvBg.setImageResource(relationIcon);
        if (relationType==0){
            loveCpGroup.setVisibility(View.GONE);
        }else {
            loveCpGroup.setVisibility(View.VISIBLE);
            loveTagTv.setText(loveTag);
            loveTagTv.setBackgroundResource(bg);

            loveRingImg.setImageResource(ringIcon);

            // Before loadUserDetail answers, the partner avatar, name and progress views keep
            // whatever they last showed.
            if (userRelation==null){
                return;
            }

            if (relationType ==1){
                if (userRelation.isHasCp()){
                    // The avatar is loaded only when a URL exists; otherwise the image view keeps
                    // its previous image.
                    if (userRelation.getCpUser().getAvatarUrl() != null) {
                        GlideImageEngine.getInstance().loadUrlImage(
                                ReflectionUtils.getActivity(),
                                userRelation.getCpUser().getAvatarUrl(),
                                userCpHeadIm);
                    }
                    userCpNameTv.setText(userRelation.getCpUser().getNickName());

                    // Level and progress for this partner arrive later through loadRelationInfo;
                    // loveValueName is already set above for that notice.
                    loadRelationInfo(userRelation.getCpUser().getUserId());
                }else {
                    // Without a partner the labels and bar are reset directly instead of through
                    // updateLevelProgress, so the progress drawable is left as it was.
                    userCpHeadIm.setImageResource(R.drawable.user_cp_head_im_02d2);
                    userCpNameTv.setText("暂无CP");
                    relationshipProgressBar.setProgress(0);

                    relationshipNextLevelTv.setText("0");
                    relationshipNowLevelTv.setText("0");
                    relationshipProgressNoticeTv.setText("达成CP关系后才可提升CP等级～");


                }
            }else if (relationType ==2){

                // Same partner handling as the CP branch, using the 死党 partner and placeholder
                // text.
                if (userRelation.isHasSd()){
                    if (userRelation.getSdUser().getAvatarUrl() != null) {
                        GlideImageEngine.getInstance().loadUrlImage(
                                ReflectionUtils.getActivity(),
                                userRelation.getSdUser().getAvatarUrl(),
                                userCpHeadIm);
                    }
                    userCpNameTv.setText(userRelation.getSdUser().getNickName());
                    loadRelationInfo(userRelation.getSdUser().getUserId());
                }else {
                    userCpHeadIm.setImageResource(R.drawable.user_cp_head_im_02d2);
                    userCpNameTv.setText("暂无死党");
                    relationshipProgressBar.setProgress(0);
                    relationshipNextLevelTv.setText("0");
                    relationshipNowLevelTv.setText("0");
                    relationshipProgressNoticeTv.setText("达成死党关系后才可提升死党等级～");

                }

            }else if (relationType ==3){
                // Same partner handling as the CP branch, using the 闺蜜 partner and placeholder
                // text.
                if (userRelation.isHasGm()){
                    if (userRelation.getGmUser().getAvatarUrl() != null) {
                        GlideImageEngine.getInstance().loadUrlImage(
                                ReflectionUtils.getActivity(),
                                userRelation.getGmUser().getAvatarUrl(),
                                userCpHeadIm);
                    }
                    userCpNameTv.setText(userRelation.getGmUser().getNickName());
                    loadRelationInfo(userRelation.getGmUser().getUserId());
                }else {
                    userCpHeadIm.setImageResource(R.drawable.user_cp_head_im_02d2);
                    userCpNameTv.setText("暂无闺蜜");
                    relationshipProgressBar.setProgress(0);

                    relationshipNextLevelTv.setText("0");
                    relationshipNowLevelTv.setText("0");
                    relationshipProgressNoticeTv.setText("达成闺蜜关系后才可提升闺蜜等级～");
                }
            }

        }

    }

    /**
     * Transparent status bar with dark font, applied through ImmersionBar.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_level;
    }


    /**
     * Requires UserManager to hold a user already, because its avatar and name are read without a
     * check. The loadUserDetail callback looks up tagList by the pager's current item, so it
     * relies on initTabs having run before the response is delivered.
     */
    @Override
    protected void initView() {

        // Both progress drawables are loaded once here and reused by every update call.
        normalProgressDrawable = getResources().getDrawable(R.drawable.normal_progress_drawable_0784);
        lowProgressDrawable =  getResources().getDrawable(R.drawable.low_progress_drawable_0786);
        User user = UserManager.getInstance().getUser();
        GlideImageEngine.getInstance().loadUrlImage(this, user.getAvatarUrl(), userHeadIm);
        userNameTv.setText(user.getNickName());
        // Starts the request before the tabs exist; its result redraws the selected tab and is read
        // again whenever a relation tab is selected.
        loadUserDetail();

        initTabs();
        initAppBarListener();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    /**
     * Back finishes the screen. The more button opens the friend rank page only when UserManager
     * holds both a user and a relation; that relation comes from UserManager, not from the
     * userRelation field.
     */
    @OnClick({R.id.ic_back_btn, R.id.title_more_view})
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.ic_back_btn:
                finish();
                break;
            case R.id.title_more_view:
                User user=UserManager.getInstance().getUser();
                UserRelationModel userRelationModel = UserManager.getInstance().getRelation();
                if (user!=null&&userRelationModel!=null){
                    IntentNavigator.openFriendRank(this,user,userRelationModel);
                }
                break;

        }
    }
    /**
     * Fetches the relation level with one partner and turns it into updateLevelProgress arguments.
     * The level number is the remainder of levelId divided by 10000, so 10003 gives 3. With
     * levelMax 0, totalLevelScore stays 0, nextLevel is passed as 0 and the raw score is shown.
     * Otherwise the range counts both ends: min 100, max 199 and score 150 give total 100 and
     * reached 50, which is 50%.
     */
    private void loadRelationInfo(Long peerUserId) {
        ApiClient.getApi().relationDetailInfo(new UserRequest(peerUserId)).enqueue(new HttpCallback2<RelationResponse>() {
            @Override
            public void onData(RelationResponse data) {
                if (isFinishing()) {
                    return;
                }
                int nowLevel = data.getLevel().getLevelId() % 10000;
                int nextLevel = nowLevel + 1;
                long totalLevelScore = 0;
                long reachedScore = 0;
                if (data.getLevel().getLevelMax() == 0) { // 满级
                    totalLevelScore = 0;
                    reachedScore = data.getScore();
                } else {
                    totalLevelScore = (data.getLevel().getLevelMax() + 1) - data.getLevel().getLevelMin();
                    reachedScore= data.getScore() - data.getLevel().getLevelMin();
                }

                updateLevelProgress(nowLevel, totalLevelScore == 0 ? 0 : nextLevel, reachedScore, totalLevelScore);
            }

            @Override
            protected void onFinish() {
            }
        });
    }


    /**
     * nextLevel 0 means there is no next level: the bar is full, the next label shows ∞ and the
     * notice gives currentExp. Otherwise progress is 100 × currentExp / maxExp truncated, so 37 of
     * 120 gives 30. The notice then gives maxExp − currentExp followed by loveValueName. Levels
     * are printed with at least two digits, so 3 shows as 03.
     */
    public void updateLevelProgress( int nowLevel, int nextLevel, long currentExp, long maxExp) {
        relationshipNowLevelTv.setText(String.format(Locale.getDefault(), "%02d", nowLevel ));
        noticeBuilder.clear();
        if (nextLevel == 0) {
            relationshipProgressBar.setProgress(100);
            relationshipNextLevelTv.setText("∞");
            noticeBuilder.append("当前").append(loveValueName).append("为 ");
            int startIndex = noticeBuilder.length();
            noticeBuilder.append(String.valueOf(currentExp));
            noticeBuilder.setSpan(highlightSpan, startIndex, noticeBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            int progress = (int)(100 * currentExp / maxExp);
            relationshipProgressBar.setProgress(progress);

            // Each call sets the drawable again, so a bar that moves above 5% switches back from
            // the low drawable.
            if (progress <= 5) {
                relationshipProgressBar.setProgressDrawable(lowProgressDrawable);
            } else {
                relationshipProgressBar.setProgressDrawable(normalProgressDrawable);
            }

            relationshipNextLevelTv.setText(String.format(Locale.getDefault(), "%02d", nextLevel));
            noticeBuilder.append("距离升级还差 ");
            int startIndex = noticeBuilder.length();
            noticeBuilder.append(String.valueOf(maxExp - currentExp));
            int endIndex = noticeBuilder.length();
            noticeBuilder.append(" ").append(loveValueName);
            // endIndex is taken before the unit is appended, so only the number is colored and the
            // unit text stays plain.
            noticeBuilder.setSpan(highlightSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        relationshipProgressNoticeTv.setText(noticeBuilder);
    }
    /**
     * Draws the same area as updateLevelProgress for levelType 1 or 2, with the fixed units 财富值
     * and 魅力值 in place of loveValueName. Any other type or a negative nowLevel returns before
     * touching a view.
     */
    public void updateScoreProgress(int nowLevel, int nextLevel, int levelType, long currentExp, long maxExp) {
        if (levelType != 1 && levelType != 2) {
            return;
        }

        if (nowLevel < 0) {
            return;
        }

        relationshipNowLevelTv.setText(String.format(Locale.getDefault(), "%02d", nowLevel ));
        noticeBuilder.clear();
        if (nextLevel == 0) {
            relationshipProgressBar.setProgress(100);
            relationshipNextLevelTv.setText("∞");
            if (levelType == 1) {
                noticeBuilder.append("当前财富值为 ");
            } else {
                noticeBuilder.append("当前魅力值为 ");
            }
            int startIndex = noticeBuilder.length();
            noticeBuilder.append(String.valueOf(currentExp));
            // The span runs to the current end of the builder, so it covers the whole number
            // appended just before.
            noticeBuilder.setSpan(highlightSpan, startIndex, noticeBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            int progress = (int)(100 * currentExp / maxExp);
            relationshipProgressBar.setProgress(progress);

            if (progress <= 5) {
                relationshipProgressBar.setProgressDrawable(lowProgressDrawable);
            } else {
                relationshipProgressBar.setProgressDrawable(normalProgressDrawable);
            }

            relationshipNextLevelTv.setText(String.format(Locale.getDefault(), "%02d", nextLevel));
            noticeBuilder.append("距离升级还差 ");
            int startIndex = noticeBuilder.length();
            noticeBuilder.append(String.valueOf(maxExp - currentExp));
            int endIndex = noticeBuilder.length();
            if (levelType == 1) {
                noticeBuilder.append(" 财富值");
            } else {
                noticeBuilder.append(" 魅力值");
            }
            noticeBuilder.setSpan(highlightSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        relationshipProgressNoticeTv.setText(noticeBuilder);
    }
}
