/*
 * Drives the profile tab: a header shows the current user's avatar, nickname, display id, badges
 * and relation counters from UserManager, and two RecyclerView lists show action rows. initView
 * captures the host activity, pads the header below the status bar and wires pull-to-refresh to
 * UserManager.refreshUserInfo, whose MineFragmentCallback ends the spinner and redraws. The header
 * is redrawn on resume and when the tab is shown again. Both lists are rebuilt by loadActionItems,
 * which always ends by calling loadServerItems; this happens after activity results, after a
 * successful refresh and on each ResetEvent from EventBus. Taps on header views go through
 * onViewClicked, and taps on list rows go through the adapters' listeners, each switching on an id
 * to an IntentNavigator call.
 */
package ltd.zucp.happy.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ltd.zucp.happy.BuildFlags;
import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.MineItemAdapter;
import ltd.zucp.happy.adapter.MineItemBottomAdapter;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.data.MineActionItem;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.UserRelationModel;
import ltd.zucp.happy.event.ResetEvent;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.PreferenceStore;
import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {


    @BindView(R.id.smartRefreshView)
    SmartRefreshLayout smartRefreshView;
    @BindView(R.id.mine_ceri_icon_im)
    ImageView mine_ceri_icon_im;
    @BindView(R.id.mine_head_im)
    CircleImageView mine_head_im;
    @BindView(R.id.mine_user_name)
    TextView mine_user_name;
    @BindView(R.id.mine_user_id)
    TextView mine_user_id;
    @BindView(R.id.attention_num_tv)
    TextView attention_num_tv;
    @BindView(R.id.fans_num_tv)
    TextView fans_num_tv;
    @BindView(R.id.recent_visit_num_tv)
    TextView recent_visit_num_tv;
    @BindView(R.id.visit_mark_num_tv)
    TextView visit_mark_num_tv;
    @BindView(R.id.new_visit_num_tv)
    TextView new_visit_num_tv;
    @BindView(R.id.new_fans_num_tv)
    TextView new_fans_num_tv;
    @BindView(R.id.top_ll)
    LinearLayout top_ll;

    @BindView(R.id.newImTag)
    ImageView newImTag;
    @BindView(R.id.liangImTag)
    ImageView liangImTag;

    @BindView(R.id.recyAction)
    RecyclerView recyAction;
    @BindView(R.id.serverRc)
    RecyclerView serverRc;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.top_title_view)
    FrameLayout top_title_view;
    @BindView(R.id.mineSettingTv)
    ImageView mineSettingTv;
    @BindView(R.id.head_group)
    ConstraintLayout head_group;

    /**
     * Created by the first loadActionItems call and then reused: the null check there means its
     * click listener and four-column layout manager are set only once, and each later call only
     * replaces its items.
     */
    private MineItemAdapter actionAdapter;
    /**
     * Same lazy pattern as actionAdapter, filled by loadServerItems and shown in a vertical
     * LinearLayoutManager.
     */
    private MineItemBottomAdapter bottomAdapter;
    /**
     * Set in initView. updateUserViews does nothing until then, and several navigations use it as
     * the Context.
     */
    private Activity hostActivity;

    /**
     * Builds the fragment with an empty argument Bundle and logs its creation under the
     * MainActivity tag; no state is passed in.
     */
    public static MineFragment newInstance() {
        Bundle bundle = new Bundle();
        MineFragment mineFragment = new MineFragment();
        HappyLog.logDebugTag("MainActivity", "创建：" + mineFragment.pageName);
        mineFragment.setArguments(bundle);
        return mineFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Uses the bound view fields directly, so it relies on them being set. hostActivity is
     * captured first because loadActionItems, called at the end, builds its layout managers with
     * it.
     */
    @Override
    protected void initView() {
        hostActivity = getActivity();
        // The status bar height becomes top padding of top_ll, so the header starts below the
        // status bar instead of under it.
        int statusHeight = ImmersionBar.getStatusBarHeight(this);
        top_ll.setPadding(0, statusHeight, 0, 0);
        // Only pull-down refresh is used and load-more is switched off. The refresh listener
        // passes a new MineFragmentCallback, which finishes the spinner whether the request
        // succeeds or fails.
        smartRefreshView.setEnableLoadMore(false);
        //下拉刷新监听
        smartRefreshView.setOnRefreshListener(refreshLayout -> UserManager.getInstance().refreshUserInfo(true, new MineFragmentCallback(this)));
        //加载一次数据
        loadActionItems();

    }

    /**
     * Redraws the header and rebuilds both lists for any request and result code. This is how the
     * certification screen, started from the bottom list with request code 888, gets its row
     * checked again against UserManager's user.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refreshUserInfo();
        loadActionItems();
    }

    /**
     * Registers with EventBus as the view is created so that ResetEvent reaches onReceiveMessage.
     * onDestroyView undoes this, which matters because EventBus rejects a second registration of
     * the same subscriber when the view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The isRegistered check limits unregister to the case where registration actually
        // happened.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Tab switches by hide and show do not trigger onResume, so this is what redraws the header
     * when the tab becomes visible; onResume, below, skips the redraw while the tab is hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshUserInfo();
        }
    }

    /**
     * Delivered on the main thread because it touches the adapters and their views. Only the two
     * lists are rebuilt; the header is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(ResetEvent event) {
        loadActionItems();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            refreshUserInfo();
        }
    }

    /**
     * Package-private so MineFragmentCallback can call it. It makes no request: it only redraws
     * from the user and relation that UserManager already holds.
     */
    final void refreshUserInfo() {

        updateUserViews();
    }

    @OnClick({R.id.mineSettingTv, R.id.head_group, R.id.walletIv, R.id.giftTv, R.id.noticeTv, R.id.comeGoIn, R.id.comeGoOut
            , R.id.attentionTv, R.id.shareTv, R.id.fansTv, R.id.achievementTv, R.id.mine_head_im})
    public void onViewClicked(View view) {
        // A click can arrive after the fragment has left its activity; without a host there is
        // nothing to start a screen from.
        if (getActivity() == null) {
            return;
        }
        // Targets follow this switch: noticeTv and giftTv both open the fans screen, with
        // arguments 0 and 1; comeGoOut and comeGoIn open the come-and-go screen with 0 and 1;
        // attentionTv opens decoration, fansTv opens achievements with 0 and achievementTv opens
        // the level screen with 1. The header group opens the user's detail page, while the avatar
        // opens the self-info editor.
        switch (view.getId()) {
            case R.id.mineSettingTv://设置
                IntentNavigator.openSettings(getActivity());
                break;
            case R.id.head_group://詳細信息
                IntentNavigator.openUserDetail(getActivity(), UserManager.getInstance().getUserId());
                break;
            case R.id.walletIv://钱包
                IntentNavigator.openWallet(getActivity());
                break;
            case R.id.noticeTv:
                IntentNavigator.openFans(getActivity(), 0);
                break;
            case R.id.comeGoOut:
                IntentNavigator.openComeAndGo(getActivity(), 0);
                break;
            case R.id.comeGoIn:
                IntentNavigator.openComeAndGo(getActivity(), 1);
                break;
            case R.id.giftTv:
                IntentNavigator.openFans(getActivity(), 1);
                break;
            case R.id.attentionTv:
                IntentNavigator.openDecoration(getActivity());
                break;
            case R.id.shareTv:
                IntentNavigator.openMyInvite((Context) hostActivity);
                break;
            case R.id.mine_head_im:
                IntentNavigator.openSelfInfoEditor(getActivity());
                break;
            case R.id.achievementTv:
                IntentNavigator.openLevel(getActivity(), 1);
                break;
            case R.id.fansTv:
                IntentNavigator.openAchievements(getActivity(), 0);
                break;
            default:
                break;
        }
    }

    /**
     * Returns early until initView has set hostActivity, and while UserManager has no user. The
     * user part is drawn before the relation is checked, so with a null relation the name and
     * badges update but the counters keep their previous text.
     */
    private void updateUserViews() {
        if (hostActivity == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        GlideImageEngine.getInstance().loadImage(hostActivity, user.getAvatarUrl(), mine_head_im);
        mine_user_name.setText(user.getNickName());
        // Example: a display id of 1024 is shown as "ID:1024"; the default locale decides how the
        // digits are written.
        mine_user_id.setText(String.format(Locale.getDefault(), "ID:%d", user.getDisplayId()));
        // Each badge is shown only when its flag is true; otherwise it is set to GONE, so it also
        // takes no space in the layout.
        mine_ceri_icon_im.setVisibility(user.isCertification() ? View.VISIBLE : View.GONE);
        liangImTag.setVisibility(user.isLiang() ? View.VISIBLE : View.GONE);
        newImTag.setVisibility(user.isNew() ? View.VISIBLE : View.GONE);

        UserRelationModel relationModel = UserManager.getInstance().getRelation();
        if (relationModel == null) {
            return;
        }
        attention_num_tv.setText(String.valueOf(relationModel.getFollowCount()));
        fans_num_tv.setText(String.valueOf(relationModel.getFansCount()));
        recent_visit_num_tv.setText(String.valueOf(relationModel.getVisitorCount()));
        visit_mark_num_tv.setText(String.valueOf(relationModel.getBrowseCount()));
        // The new-fans and new-visitor badges show only for counts above zero. A count of 3 reads
        // "+3", while 0 or a negative count hides the badge.
        if(relationModel.getNewFansCount()>0){
            new_fans_num_tv.setVisibility(View.VISIBLE);
            new_fans_num_tv.setText("+"+relationModel.getNewFansCount());
        }else{
            new_fans_num_tv.setVisibility(View.GONE);
        }
        if(relationModel.getNewVisitorCount()>0){
            new_visit_num_tv.setVisibility(View.VISIBLE);
            new_visit_num_tv.setText("+"+relationModel.getNewVisitorCount());
        }else{
            new_visit_num_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Package-private so MineFragmentCallback can rebuild the lists. The grid holds four fixed
     * entries, and the third constructor argument is the action id that the click switch reads:
     * icon_bag maps to 4, icon_room to 3, icon_gold_center to 5 and icon_intimate_relationship to
     * 1. The list order alone decides their places in the grid.
     */
    final void loadActionItems() {
        List<MineActionItem> actionItems = new ArrayList<>();
        actionItems.add(new MineActionItem(R.drawable.icon_bag, "背包", 4, 0, null));
        actionItems.add(new MineActionItem(R.drawable.icon_room, "公会", 3, 0, null));
        actionItems.add(new MineActionItem(R.drawable.icon_gold_center, "金币中心", 5, 0, null));
        actionItems.add(new MineActionItem(R.drawable.icon_intimate_relationship, "亲密关系", 1, 0, null));
        if (actionAdapter == null) {
            actionAdapter = new MineItemAdapter();
            actionAdapter.setOnItemClickListener((view, itemView, position, id) -> {
                // Same detached-fragment guard as in onViewClicked.
                if (getActivity() == null) {
                    return;
                }
                MineActionItem item = actionAdapter.getItem(position);
                switch (item.getActionId()) {
                    // The friend-rank screen needs both the user and the relation; if either is
                    // missing, the tap does nothing.
                    case 1:
                        User user = UserManager.getInstance().getUser();
                        UserRelationModel relationModel = UserManager.getInstance().getRelation();
                        if (user != null && relationModel != null) {
                            IntentNavigator.openFriendRank(getActivity(), user, relationModel);
                        }
                        break;
                    case 2:
                        IntentNavigator.openMineRooms(getActivity());
                        break;
                    case 3:
                        openMineFamily();
                        break;
                    case 4:
                        IntentNavigator.openPackage(getActivity());
                        break;
                    case 5:
                        IntentNavigator.openGoldCenter((Context) hostActivity);
                        break;
                    default:
                        break;
                }
            });
            // Four columns, so the four entries fill a single row.
            recyAction.setLayoutManager(new GridLayoutManager(hostActivity, 4));
            recyAction.setAdapter(actionAdapter);
        }
        // A new list replaces the old items on every call, and then the bottom list is rebuilt, so
        // both reflect the current user.
        actionAdapter.setItemsAndNotify(actionItems);
        loadServerItems();
    }

    /**
     * Requests family info first and decides on the reply. A getMineFamilyId above zero opens that
     * family's page, while zero or a negative id opens the family search screen. A failed request
     * is ignored, so the tap then has no visible effect.
     */
    private void openMineFamily() {
        UserManager.getInstance().loadFamilyInfo(new ActionCallback() {
            @Override
            public void onSuccess() {
                // The response can arrive after the tab is hidden or detached. In that case no
                // screen is opened.
                if (isHidden() || getActivity() == null) {
                    return;
                }
                long familyId = UserManager.getInstance().getRelation().getMineFamilyId();
                if (familyId > 0) {
                    IntentNavigator.openFamilyDetail((Context) getActivity(), familyId);
                } else {
                    IntentNavigator.openFindFamily((Context) getActivity());
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Builds the bottom rows fresh each time. The certification row (id 1, with a right arrow and
     * trailing text) appears when there is no user or the user is not certified, and the
     * invite-code row (id 7) appears only while getInvateWriteCode is null or empty. The
     * ban-record row (id 2) and the customer-service row (id 3) are always added, and the
     * network-switch row (id 10) only when BuildFlags.RELEASE_MODE is false.
     */
    private void loadServerItems() {
        List<MineActionItem> serverItems = new ArrayList<>();


        User user = UserManager.getInstance().getUser();
        if (user == null || !user.isCertification()) {
            serverItems.add(new MineActionItem(R.drawable.icon_id_card, "实名认证", 1, R.drawable.ic_menu_right, "去认证"));
        }
        String inviteCode = UserManager.getInstance().getRelation().getInvateWriteCode();
        if (TextUtils.isEmpty(inviteCode)) {
            serverItems.add(new MineActionItem(R.drawable.ic_mine_invite_code, "填写邀请码", 7, 0, null));
        }
        serverItems.add(new MineActionItem(R.drawable.icon_relieve_record, "封禁记录", 2, 0, null));
        serverItems.add(new MineActionItem(R.drawable.ic_mine_custom_service, "在线客服", 3, 0, null));
        // The switch row's trailing text is the first label when the stored host equals the first
        // host constant or is empty, and the second label for any other stored value.
        if (!BuildFlags.RELEASE_MODE) {
            String host = PreferenceStore.getInstance().getString("TEST_APP_HOST");
            String next = "http://staging.app.example".equals(host) || TextUtils.isEmpty(host) ?
                    "测试" : "正式";
            serverItems.add(new MineActionItem(R.drawable.icon_relieve_record, "切换网络", 10, R.drawable.mine_fragment_05e5, next));
        }
        if (bottomAdapter == null) {
            bottomAdapter = new MineItemBottomAdapter();
            bottomAdapter.setOnItemClickListener((view, itemView, position, id) -> {
                if (getActivity() == null) {
                    return;
                }
                MineActionItem item = bottomAdapter.getItem(position);
                switch (item.getActionId()) {
                    case 1:
                        // Started from the fragment with request code 888, so the result returns
                        // to this fragment's onActivityResult, which rebuilds these rows.
                        IntentNavigator.openCertificationFromFragment(this, 888);
                        break;
                    case 2:
                        // The user id is appended directly after the query mark of the page
                        // address, with no parameter name.
                        IntentNavigator.openWebUrl(getActivity(), "http://pages.app.example/web/banned_list.html?" + UserManager.getInstance().getUserId());
                        break;
                    case 3:
                        IntentNavigator.openAbort(getActivity());
                        break;
                    case 6:
                        IntentNavigator.openMyInvite((Context) hostActivity);
                        break;
                    case 7:
                        IntentNavigator.openInputCode((Context) hostActivity);
                        break;
                    case 10:
                        //在测试与正式环境之间切换后重新登录
                        String host = PreferenceStore.getInstance().getString("TEST_APP_HOST");
                        String next = "http://staging.app.example".equals(host) || TextUtils.isEmpty(host) ?
                                "https://prod.app.example" : "http://staging.app.example";
                        PreferenceStore.getInstance().putString("TEST_APP_HOST", next);
                        ApiClient.getInstance().init();
                        UserManager.getInstance().logout();
                        break;
                    default:
                        break;
                }
            });
            // A vertical list with one row per item.
            serverRc.setLayoutManager(new LinearLayoutManager(hostActivity));
            serverRc.setAdapter(bottomAdapter);
        }
        bottomAdapter.setItemsAndNotify(serverItems);

    }
}
