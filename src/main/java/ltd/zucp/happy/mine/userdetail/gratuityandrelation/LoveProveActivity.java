/*
 * Shows the love-proof page for a target user: both users' avatars and names, the couple's ring
 * and days together, and a grid of rings loaded from the server. initView reads the target User
 * and UserRelationModel from the intent and closes the page when either is missing. It then starts
 * loadCpHistory and picks between the has-CP layout and the apply-for-CP layout, recording the
 * choice in canApply. loadCpHistory fills the shared rings list and the adapter, and
 * updateEmptyView then shows or hides the empty placeholder. onClick uses canApply to either start
 * a CP request or open the partner's profile, and ring taps on the viewer's own page open a detail
 * dialog that reloads the history once it commits.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.chatroom.dialog.CpIconDetailDialog;
import ltd.zucp.happy.data.LoveProveModel;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.UserRelationModel;
import ltd.zucp.happy.data.request.ApplyRelationRequest;
import ltd.zucp.happy.data.request.UserIDRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import de.hdodenhof.circleimageview.CircleImageView;

public class LoveProveActivity extends BaseActivity {

    @BindView(R.id.ic_back_btn)
    ImageView icBackBtn;
    @BindView(R.id.love_prove_head_circle)
    ImageView love_prove_head_circle;
    @BindView(R.id.ic_desc_btn)
    ImageView icDescBtn;
    @BindView(R.id.love_ring_icon)
    ImageView loveRingIcon;
    @BindView(R.id.user_head_div)
    CircleImageView userHeadImg;
    @BindView(R.id.cp_head_div)
    CircleImageView userCpHeadImg;
    @BindView(R.id.userNameText)
    TextView userNameText;
    @BindView(R.id.userCpNameText)
    TextView userCpNameText;
    @BindView(R.id.love_num_tv)
    TextView loveNumTv;
    @BindView(R.id.love_num_tit)
    TextView loveNumTit;
    @BindView(R.id.love_day_tv)
    TextView loveDayTv;
    @BindView(R.id.not_have_cp)
    TextView not_have_cp;
    @BindView(R.id.have_cp_data)
    Group have_cp_data;
    @BindView(R.id.love_day_tit)
    TextView loveDayTit;
    @BindView(R.id.empty_view)
    ViewStub empty_view;
    @BindView(R.id.ring_count_num)
    TextView ring_count_num;

    /**
     * The single list passed to the adapter; loadCpHistory clears and refills it on each reply,
     * and onDestroy clears it.
     */
    private ArrayList<LoveProveModel.ListRingDTO> rings;
    /**
     * Stays false until the first history reply arrives, so updateEmptyView shows no empty state
     * before anything has loaded.
     */
    private boolean dataLoaded;
    /**
     * 显示 点亮戒指背景的 recyclerview
     */
    @BindView(R.id.rv_ring)
    RecyclerView rvRing;
    /**
     * 主要用来显示目标人物的头像，戒指等级等
     */
    private User targetUser;

    private UserRelationModel relationModel;
    /**
     * 跳转过来的目标用户ID
     */
    private long targetUserId;
    /**
     * True when the relation model has no CP. It is set once in initView, and onClick reads it to
     * choose between applying and opening the partner's profile.
     */
    private boolean canApply = true;
    private LoveProveAdapter adapter;
    /**
     * Running total for calculateDaysSince, which resets it to 1 at the start of every call.
     */
    private int days;

    /**
     * Inflated from the empty_view stub the first time it is needed and reused afterwards, because
     * a ViewStub can be inflated only once.
     */
    View emptyView;

    /**
     * Does nothing until a reply has set dataLoaded. With no adapter or no items it inflates the
     * stub once, sets the status text and shows the view; otherwise it hides the placeholder.
     */
    private void updateEmptyView() {
        if (!dataLoaded) {
            return;
        }
        if (adapter == null || adapter.getItemCount() == 0) {
            if (emptyView == null) {
                try {
                    emptyView = empty_view.inflate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ((TextView) emptyView.findViewById(R.id.load_status_text)).setText("暂未点亮任何戒指");
            emptyView.setVisibility(View.VISIBLE);
        } else {
            try {
                // Before inflation this hides the stub itself; after inflation ViewStub passes the
                // visibility on to the inflated view.
                empty_view.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Refuses when the current user's gender is unknown. On the viewer's own page it opens the
     * apply-relation screen. On another user's page it refuses when the target's gender is
     * unknown, and otherwise asks for confirmation before sending the request. A null targetUser
     * skips the target gender check.
     */
    private void onApplyCpClick() {
        if (UserManager.getInstance().getUser().getGenderEnum().isUnKnow()) {
            //用户性别未知
            ToastUtils.showShort("请先选择自己的性别");
        } else {
            if (targetUserId == UserManager.getInstance().getUserId()) {
                IntentNavigator.openApplyRelation(this, 1);
            } else {
                if (targetUser != null && targetUser.getGenderEnum().isUnKnow()) {
                    ToastUtils.showShort("对方未选择自己的性别，只有异性才能结为CP");
                    return;
                }
                //弹出确认框
                PromptDialog dialog = new PromptDialog();
                dialog.setCancelText("取消");
                dialog.setMessageText("结为cp后，将会积累cp爱心，获得相应的等级戒指喔");
                dialog.setTitleText("发送cp请求");
                dialog.setConfirmText("发送");
                dialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                    @Override
                    public boolean onConfirmRequested(PromptDialog dialog, View v) {
                        applyRelation(targetUserId);
                        return super.onConfirmRequested(dialog, v);
                    }
                });
                dialog.showDialog(getSupportFragmentManager());
            }
        }
    }

    /**
     * Fetches ring and relation data for targetUserId. Each reply marks the data as loaded and
     * clears rings. When the ring list is non-empty, the reply refills rings, pushes it to the
     * adapter and shows the count. An empty list leaves rings empty without calling the adapter,
     * and the count text keeps its old value. The method runs again after a ring dialog commits.
     */
    private void loadCpHistory() {
        ApiClient.getApi().getCPLoveHistoryList(new UserIDRequest(targetUserId))
            .enqueue(new HttpCallback2<LoveProveModel>() {
                @Override
                public void onData(LoveProveModel data) {
                    dataLoaded = true;
                    if (data != null) {
                        rings.clear();
                        if (data.getListRing().size() != 0) {
                            rings.addAll(data.getListRing());
                            // Uses the adapter field, which initView assigns only after it has
                            // started this request.
                            adapter.setItemsAndNotify(rings);
                            ring_count_num.setText(data.getListRing().size() + "");
                        }
                        data.getCpItem();

                        if (data.getRelationInfo() != null) {
                            // Integer division truncates: a relation score of 400 shows 2, and any
                            // score under 180 shows 0.
                            int num = data.getRelationInfo().getRelationScore() / 180;
                            loveNumTv.setText(String.valueOf(num));
                        }
                    }
                    // Runs on every reply, including a null body, so the placeholder follows the
                    // latest item count.
                    updateEmptyView();
                }

                @Override
                protected void onFinish() {

                }
            });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).
                statusBarDarkFont(true).
                statusBarColor(R.color.transparent).
                init();
    }

    /**
     * Sends an apply-relation request for userID with the second argument fixed at 1. The toast
     * appears only if the page is still open when the reply arrives.
     */
    public void applyRelation(long userID) {
        ApiClient.getApi().applyRelation(
            new ApplyRelationRequest(userID, 1)).
            enqueue(new HttpCallback2<Empty>() {
                @Override
                public void onData(Empty data) {
                    if (!isFinishing()) {
                        ToastUtils.showShort("请求成功");
                    }
                }

                @Override
                protected void onFinish() {
                }
            });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_prove;
    }

    @Override
    protected void initView() {
        // Created before the early-exit check, because loadCpHistory's reply clears and fills this
        // list and onDestroy clears it.
        rings = new ArrayList<>();
        //接受传递进来的user对象
        targetUser = getIntent().getParcelableExtra("type_key");
        //接受传递进来的关系数据对象
        relationModel = getIntent().getParcelableExtra("relation_key");

        //如果没有拿到用户对象，直接关闭页面
        if (targetUser == null || targetUser.getUserId() <= 0 || relationModel == null) {
            // A user id of zero or less counts as missing. The return stops the rest of setup from
            // running on a page that is closing.
            finish();
            return;
        }

        //获取当前目标用户的id
        targetUserId = targetUser.getUserId();

        //加载爱情证明对象
        loadCpHistory();
        //拿到配偶target关系对象
        if (relationModel.isHasCp()) {
            //有cp
            canApply = false;
            // In this branch getCpUser and getCpItem are read without null checks, so a relation
            // that reports a CP must carry both.
            GlideImageEngine.getInstance().loadUrlImage(this, relationModel.getCpUser().getAvatarUrl(), userCpHeadImg);
            userCpNameText.setText(relationModel.getCpUser().getNickName());
            //设置戒指图标
            GlideImageEngine.getInstance().loadUrlImage(this, relationModel.getCpItem().getLevelIcon(), loveRingIcon);

            // cp_time 时间戳换成日期，计算相减时间
            int d = calculateDaysSince((long) relationModel.getCp_time());
            // getCp_time is treated as seconds by calculateDaysSince.
            loveDayTv.setText(d + "天");

        } else {
            //没有配偶
            canApply = true;
            // INVISIBLE hides the CP group and the ring icon but keeps their space in the layout.
            have_cp_data.setVisibility(View.INVISIBLE);
            loveRingIcon.setVisibility(View.INVISIBLE);
            not_have_cp.setVisibility(View.VISIBLE);
            // The prompt depends on whether the page belongs to the viewer, which is decided by
            // comparing user ids.
            not_have_cp.setText(
                targetUserId == UserManager.getInstance().getUserId()
                    ? "您当前暂无CP,快去向好友申请吧！"
                    : "对方当前暂无CP,向Ta申请即可佩戴戒指！");
            userCpNameText.setText("申请CP");
            userCpNameText.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
            //下划线
            userCpNameText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            //加抗锯齿
            userCpNameText.getPaint().setAntiAlias(true);

            Glide.with(this).load(R.mipmap.iv_cp_splus).into(love_prove_head_circle);

        }

        // Rings are laid out four per row.
        rvRing.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new LoveProveAdapter();
        rvRing.setAdapter(adapter);

        GlideImageEngine.getInstance().loadUrlImage(this, targetUser.getAvatarUrl(), userHeadImg);
        userNameText.setText(targetUser.getNickName());
        if (adapter != null) {
            adapter.setRingClickListener(new LoveProveAdapter.RingClickListener() {
                @Override
                public void onRingClick(LoveProveModel.ListRingDTO data, String statusText, int statusCode) {
                    // Only the owner of the page can open the ring dialog, and clicks on someone
                    // else's page do nothing. statusCode comes from the
                    // adapter (0 not obtained, 1 obtained, 2 worn).
                    if (targetUserId == UserManager.getInstance().getUserId()) {
                        // The ring's icon, name, condition and id go into the dialog, along with
                        // the status worked out by the adapter.
                        CpIconDetailDialog dialog = CpIconDetailDialog.
                                newInstance(data.getItemIcon(),
                                        data.getItemName(),
                                        data.getItemCondition(),
                                        statusCode,
                                        statusText, data.getItemId());
                        dialog.setOnDismissListener(new BindingDialogFragment.OnDismissListener() {
                            @Override
                            public void onDismissed(BindingDialogFragment f) {
                                // The ring icon is swapped and the history reloaded only when the
                                // dialog reports committed; a plain dismiss leaves the page
                                // unchanged.
                                if (dialog.committed) {
                                    //更新icon
                                    GlideImageEngine.getInstance()
                                            .loadUrlImage(LoveProveActivity.this,
                                                    data.getItemIcon(),
                                                    loveRingIcon);
                                    //更新list的状态
                                    loadCpHistory();
                                }
                            }
                        });
                        dialog.showDialog(getSupportFragmentManager());
                    }
                }
            });
        }
    }

    @OnClick(
            {
                    R.id.ic_back_btn,
                    R.id.ic_desc_btn,
                    R.id.cp_head_div,
                    R.id.userCpNameText,
                    R.id.user_head_div,
                    R.id.love_prove_head_circle
            }
    )
    public void onClick(View view) {
        // The CP avatar, the CP name and the head circle all follow canApply the same way: with no
        // CP they start a CP request, and otherwise they open the CP user's profile.
        switch (view.getId()) {
            case R.id.ic_back_btn:
                //返回按钮
                finish();
                break;
            case R.id.cp_head_div:
            case R.id.userCpNameText:
                //cp头像部分
                if (canApply) {
                    onApplyCpClick();
                } else {
                    // relationModel is set here, because initView closes the page when it is
                    // missing.
                    IntentNavigator.openUserDetail(this, relationModel.getCpUser().getUserId());
                }
                break;
            case R.id.love_prove_head_circle:
                if (canApply) {
                    onApplyCpClick();
                } else {
                    //跳转进入对方用户的个人主页
                    IntentNavigator.openUserDetail(this, relationModel.getCpUser().getUserId());
                }
                break;
            case R.id.user_head_div:
                //目标用户的头像部分
                IntentNavigator.openUserDetail(this, targetUser.getUserId());
                break;
            case R.id.ic_desc_btn:
                // Opens the instruction page with argument 1.
                IntentNavigator.openInstructionPage(this, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding happens after super.onCreate returns, so the bound fields are null until this
        // point.
        ButterKnife.bind(this);
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        // Gives the base activity no lifecycle listener.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        days = 1;
        // rings is created at the very start of initView, before the early finish, so it is
        // non-null whenever initView has run.
        rings.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 根据指定的时间戳计算和现在的天数
     */
    private int calculateDaysSince(Long whenWasThatDay) {
        // Takes a time in seconds and compares calendar days in the default time zone, starting
        // the count at 1. For an earlier year it adds the rest of that year, each full year in
        // between, and today's day of year. For example, day 360 of a non-leap year to day 5 of
        // the next year gives 1 + 5 + 5 = 11. A later year leaves the result at 1.
        days = 1;
        Calendar calendarThatDay = Calendar.getInstance();
        Calendar calendarCurrentDay = Calendar.getInstance();
        //指定某一天的毫秒数
        calendarThatDay.setTimeInMillis(whenWasThatDay * 1000L);
        //当前日期的毫秒数
        calendarCurrentDay.setTimeInMillis(System.currentTimeMillis());
        //获取指定的时间的哪一年
        int thatYear = calendarThatDay.get(Calendar.YEAR);
        //获取当前年份
        int currentYear = calendarCurrentDay.get(Calendar.YEAR);

        //如果两个日期不在一年，再分两种情况
        if (thatYear < currentYear) {
            //指定某一天是一年中得哪一天
            int thatDay = calendarThatDay.get(Calendar.DAY_OF_YEAR);
            //当前日期是一年中的哪一天
            int currentDay = calendarCurrentDay.get(Calendar.DAY_OF_YEAR);
            //将这些年的天数都算出来
            for (int i = 0; i <= currentYear - thatYear; i++) {
                if (i == 0) {
                    //某一天那一年的天数，首先判断那一年是否是闰年
                    if (new GregorianCalendar().isLeapYear(thatYear)) {
                        //如果这一年是闰年,闰年总共366天那么 用366 减去 这个指定的天数（日签）
                        days = days + (366 - thatDay);
                    } else {
                        days = days + (365 - thatDay);
                    }
                } else if (i == currentYear - thatYear) {
                    //如果是在一年，只需要只相加到当前的日期即可
                    days = days + currentDay;
                } else {
                    //不是同一年，中间年份的天数-》
                    if (new GregorianCalendar().isLeapYear(thatYear + i)) {
                        //如果这一年是闰年
                        days = days + 366;
                    } else {
                        days = days + 365;
                    }
                }
            }
            //如果在同一年
        } else if (thatYear == currentYear) {
            // In the same year the starting 1 is replaced by the plain difference, so a start on
            // today's date gives 0.
            days = calendarCurrentDay.get(Calendar.DAY_OF_YEAR) -
                    calendarThatDay.get(Calendar.DAY_OF_YEAR);
        }
        //返回总的相差天数
        return days;
    }
}
