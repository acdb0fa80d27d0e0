/*
 * Shows the relationship level between the signed-in user and another user passed in the intent.
 * The page holds both avatars and names, the current and next level, a progress bar with a
 * highlighted notice, and today's three score gains. initView reads the relationship type and the
 * user, enqueues the detail request, loads the two progress drawables, styles the page by type and
 * fills both profiles. The response handler then calls updateProgress and sets the gain texts.
 * That handler uses the drawables and the levelName set later in initView, so it must run only
 * after initView returns.
 */
package ltd.zucp.happy.message;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.request.UserRequest;
import ltd.zucp.happy.data.response.RelationResponse;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import de.hdodenhof.circleimageview.CircleImageView;

public class RelationshipProgressActivity extends BaseActivity {

    @BindView(R.id.relationship_type_tag_im)
    ImageView       relationship_type_tag_im;
    @BindView(R.id.relationship_top_bg_im)
    ImageView       relationship_top_bg_im;
    @BindView(R.id.accompany_update_tv)
    TextView        accompany_update_tv;
    @BindView(R.id.activity_update_tv)
    TextView        activity_update_tv;
    @BindView(R.id.gift_update_tv)
    TextView        gift_update_tv;
    @BindView(R.id.relationship_progress_bar)
    ProgressBar        relationship_progress_bar;
    @BindView(R.id.relationship_now_level_tv)
    TextView        relationshipNowLevelTv;
    @BindView(R.id.relationship_next_level_tv)
    TextView        relationshipNextLevelTv;
    @BindView(R.id.relationship_progress_notice_tv)
    TextView        relationshipProgressNoticeTv;
    @BindView(R.id.relationship_first_user_head_im)
    CircleImageView relationshipFirstUserHeadIm;
    @BindView(R.id.relationship_first_user_name_tv)
    TextView        relationshipFirstUserNameTv;
    @BindView(R.id.relationship_second_user_head_im)
    CircleImageView relationshipSecondUserHeadIm;
    @BindView(R.id.relationship_second_user_name_tv)
    TextView        relationshipSecondUserNameTv;
    @BindView(R.id.ic_back_btn)
    ImageView       icBackBtn;
    @BindView(R.id.title_tv_view)
    TextView        titleTvView;
    @BindView(R.id.title_more_view)
    TextView        titleMoreView;
    @BindView(R.id.re_ll)
    RelativeLayout  reLl;
    @BindView(R.id.love_ring_line)
    ImageView       loveRingLine;
    @BindView(R.id.today_update_title_tv)
    TextView        todayUpdateTitleTv;
    @BindView(R.id.update_bg_view)
    View            updateBgView;
    @BindView(R.id.tv_one)
    TextView        tvOne;
    @BindView(R.id.gift_bg_view)
    View            giftBgView;
    @BindView(R.id.tv_two)
    TextView        tvTwo;
    @BindView(R.id.activity_update_bg_view)
    View            activityUpdateBgView;
    @BindView(R.id.tv_three)
    TextView        tvThree;

    /**
     * Reused for every notice; updateProgress clears it before building new text.
     */
    private SpannableStringBuilder noticeBuilder   = new SpannableStringBuilder();
    /**
     * A single span object: each setSpan call moves it, so only the latest number range is
     * colored.
     */
    private ForegroundColorSpan    highlightSpan   = new ForegroundColorSpan(Color.parseColor("#FF96FFF8"));
    private int                    relationshipType;
    /**
     * Unit name appended to the notice text; it starts as the type-1 value and updateLevelStyle
     * replaces it for types 1 to 3.
     */
    private String                 levelName       = "爱心";
    /**
     * Bar drawables loaded in initView; updateProgress uses the low one at or below 5 percent and
     * the high one above that.
     */
    Drawable                       highProgressDrawable;
    Drawable                       lowProgressDrawable;

    /**
     * ButterKnife.bind on an activity searches the window's decor view, so the layout must already
     * be set when this line runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relationship_progress;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    /**
     * Type-1 style: the tag image, plus a heart icon drawn at the end of each of the three gain
     * texts. setBounds is required because setCompoundDrawables draws with the bounds already set,
     * and without them the icon would have zero size.
     */
    private void setLoveLevelStyle() {
        relationship_type_tag_im.setImageResource(R.drawable.type_tag_love);
        Drawable nav_up = getResources().getDrawable(R.drawable.light_heart_icon);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        accompany_update_tv.setCompoundDrawables(null, null, nav_up, null);
        activity_update_tv.setCompoundDrawables(null, null, nav_up, null);
        gift_update_tv.setCompoundDrawables(null, null, nav_up, null);
    }

    /**
     * Type-2 counterpart of setLoveLevelStyle, using a red diamond icon.
     */
    private void setSweetLevelStyle() {
        relationship_type_tag_im.setImageResource(R.drawable.type_tag_sweet);
        Drawable nav_up = getResources().getDrawable(R.drawable.light_red_diamond_icon);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        accompany_update_tv.setCompoundDrawables(null, null, nav_up, null);
        activity_update_tv.setCompoundDrawables(null, null, nav_up, null);
        gift_update_tv.setCompoundDrawables(null, null, nav_up, null);
    }

    /**
     * Type-3 counterpart, using a blue diamond icon.
     */
    private void setDiamondLevelStyle() {
        relationship_type_tag_im.setImageResource(R.drawable.type_tag_diamond);
        Drawable nav_up = getResources().getDrawable(R.drawable.light_blue_diamond_icon);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        accompany_update_tv.setCompoundDrawables(null, null, nav_up, null);
        activity_update_tv.setCompoundDrawables(null, null, nav_up, null);
        gift_update_tv.setCompoundDrawables(null, null, nav_up, null);
    }

    /**
     * Types 1, 2 and 3 each set the title, banner, levelName and icon style; any other value
     * leaves the layout defaults and the current levelName unchanged.
     */
    private void updateLevelStyle() {
        switch (relationshipType) {
            case 1:
                titleTvView.setText("CP等级");
                relationship_top_bg_im.setImageResource(R.drawable.relationship_progress_top_love_bg);
                levelName = "爱心";
                setLoveLevelStyle();
                break;
            case 2:
                titleTvView.setText("闺蜜等级");
                relationship_top_bg_im.setImageResource(R.drawable.relationship_progress_top_sweet_bg);
                levelName = "红宝石";
                setSweetLevelStyle();
                break;
            case 3:
                titleTvView.setText("死党等级");
                relationship_top_bg_im.setImageResource(R.drawable.relationship_progress_top_diamond_bg);
                levelName = "蓝宝石";
                setDiamondLevelStyle();
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_white)
                .init();
    }

    /**
     * A nextLevel of 0 marks the top level: the bar is full, the next level shows an infinity
     * sign, and the notice highlights the total score. Otherwise percent = contribution * 100 /
     * needUpdate, computed in long and then cast. For example, 30 of 200 gives 15 and the high
     * drawable, and the notice highlights 170. 10 of 200 gives 5 and the low drawable.
     */
    public void updateProgress(int nowLevel, int nextLevel, long contribution, long needUpdate) {
        // Pads to two digits, so level 3 shows as "03".
        relationshipNowLevelTv.setText(String.format(Locale.getDefault(), "%02d", nowLevel));
        noticeBuilder.clear();
        if (nextLevel == 0) {
            relationship_progress_bar.setProgress(100);
            relationshipNextLevelTv.setText("∞");
            noticeBuilder.append("当前").append(levelName).append("为 ");
            int start = noticeBuilder.length();
            noticeBuilder.append(String.valueOf(contribution));
            noticeBuilder.setSpan(highlightSpan, start, noticeBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            int percent;
            // Guards the division below; an empty band shows 0 percent.
            if (needUpdate==0) {
                percent = 0;
            } else {
                percent = (int) (contribution * 100 / needUpdate);
            }
            relationship_progress_bar.setProgress(percent);
            if (percent<=5) {
                relationship_progress_bar.setProgressDrawable(lowProgressDrawable);
            } else {
                relationship_progress_bar.setProgressDrawable(highProgressDrawable);
            }
            relationshipNextLevelTv.setText(String.format(Locale.getDefault(), "%02d", nextLevel));
            noticeBuilder.append("距离升级还差 ");
            int start = noticeBuilder.length();
            noticeBuilder.append(String.valueOf(needUpdate - contribution));
            int end = noticeBuilder.length();
            noticeBuilder.append(" ").append(levelName);
            // The span ends before the appended unit text, so only the remaining number is
            // colored.
            noticeBuilder.setSpan(highlightSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        relationshipProgressNoticeTv.setText(noticeBuilder);
    }

    @Override
    protected void initView() {
        fitsBar(reLl);
        // A missing extra defaults to type 1.
        relationshipType = getIntent().getIntExtra("relationship_type_key", 1);
        User user = getIntent().getParcelableExtra("relationship_info_key");
        // A missing user or a user id of 0 closes the page before any request is sent.
        if (user == null || user.getUserId() == 0) {
            ToastUtils.showShort("用户信息错误");
            finish();
            return;
        }
        ApiClient.getApi().relationDetailInfo(new UserRequest(user.getUserId()))
                .enqueue(new HttpCallback2<RelationResponse>() {
                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    public void onData(RelationResponse response) {
                        // The response can arrive after the page has started finishing; in that
                        // case the views are left untouched.
                        if (RelationshipProgressActivity.this.isFinishing()) {
                            return;
                        }
                        // Only the remainder modulo 10000 is shown as the level, so a levelId of
                        // 10003 displays as 03.
                        int nowLevel = response.getLevel().getLevelId() % 10000;
                        if (response.getLevel().getLevelMax() == 0) {
                            // no upper bound: highest level reached
                            long contribution = response.getScore();
                            updateProgress(nowLevel, 0, contribution, 0);
                        } else {
                            // Progress inside the level band: the score minus the band minimum,
                            // over a width of levelMax + 1 - levelMin. For example, min 100, max
                            // 199 and score 150 give 50 of 100, which is 50 percent, and the next
                            // level shown is nowLevel + 1.
                            long contribution = response.getScore() - response.getLevel().getLevelMin();
                            long needUpdate = response.getLevel().getLevelMax() + 1 - response.getLevel().getLevelMin();
                            updateProgress(nowLevel, nowLevel + 1, contribution, needUpdate);
                        }
                        // Each daily gain gets a plus sign, so 12 shows as "+12".
                        accompany_update_tv.setText(String.format(Locale.getDefault(), "+%d", response.getDailyPeiBan()));
                        activity_update_tv.setText(String.format(Locale.getDefault(), "+%d", response.getDailyOther()));
                        gift_update_tv.setText(String.format(Locale.getDefault(), "+%d", response.getDailyGift()));
                    }
                });

        // Loaded after the request is enqueued; updateProgress needs them when the response
        // arrives.
        highProgressDrawable = getResources().getDrawable(R.drawable.shape_progress);
        lowProgressDrawable = getResources().getDrawable(R.drawable.shape_progress_low);

        updateLevelStyle();
        // The left side shows the signed-in user and the right side the user from the intent.
        User me = UserManager.getInstance().getUser();
        GlideImageEngine.getInstance().loadUrlImage(this, me.getAvatarUrl(), relationshipFirstUserHeadIm);
        relationshipFirstUserNameTv.setText(me.getNickName());

        relationshipSecondUserNameTv.setText(user.getNickName());
        GlideImageEngine.getInstance().loadUrlImage(this, user.getAvatarUrl(), relationshipSecondUserHeadIm);
    }

    /**
     * The back button closes the page; the title more view opens the instruction page for the
     * current relationship type.
     */
    @OnClick({R.id.ic_back_btn, R.id.title_more_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_back_btn:
                finish();
                break;
            case R.id.title_more_view:
                IntentNavigator.openInstructionPage(this, relationshipType);
                break;
        }
    }
}
