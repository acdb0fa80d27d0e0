/*
 * Shows a paged, pull-to-refresh list of friends or relation candidates and lets the user apply
 * for a relation or spend a props card on one of them. initView reads the intent extras before
 * initRecyclerView, because the refresh listener, the adapter flags and every click handler branch
 * on relationState and fromProp. The presenter loads pages and reports back through showFriendList
 * or onListError, which keep pageIndex and the shared friendList in step. Apply and card dialogs
 * send their requests through the same presenter, and its success callbacks show a toast and may
 * post a SyncEvent and close the screen.
 */
package ltd.zucp.happy.mine.userdetail.relation;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.FriendListWrapModel;
import ltd.zucp.happy.data.request.UsePropsCardRequest;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.event.SyncEvent;
import ltd.zucp.happy.findfriend.FindFriendSexSelectDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.message.chat.dialog.RelationApplyDialog;
import ltd.zucp.happy.mine.pkg.PropsDialog;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.RefreshUtils;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.TextFormatUtils;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class ApplyRelationActivity extends BaseActivity implements ApplyRelationView {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    ApplyRelationPresenter presenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    /**
     * Holds the rows gathered across all loaded pages; it is cleared when page 1 arrives and
     * handed whole to the adapter after every load.
     */
    private List<FriendListWrapModel> friendList = new ArrayList<>();
    /**
     * Selects the mode: 1 is CP (button prompt, gender rules, "CP" wording), 3 picks the "死党"
     * wording, 4 and 5 list friends for props cards, and 0 hides the title action.
     */
    private int relationState = 0;
    @BindView(R.id.icBackBtn)
    ImageView icBackBtn;
    @BindView(R.id.title_tv_view)
    TextView titleTvView;
    @BindView(R.id.title_more_view)
    TextView titleMoreView;
    @BindView(R.id.re_ll)
    RelativeLayout reLl;
    /**
     * Page number of the latest request; it is incremented before a load-more, reset to 1 on
     * refresh, and rolled back when a page fails or comes back empty.
     */
    private int pageIndex = 1;
    private ApplyRelationAdapter adapter;
    private boolean fromProp = false;
    /**
     * niceId is shown only in the state-5 card dialog, and sid is sent only by
     * showAuthPropsDialog.
     */
    private String niceId;
    private long sid;
    private int cardId;
    private String iconUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_relation;
    }

    /**
     * Confirmation dialog for the fromProp flow; committing sends a UsePropsCardRequest with
     * cardId, the row's user id and 0L in the last slot, and the result arrives in
     * onPropsCardUsed.
     */
    private void showPropsCardDialog(int position) {
        PropsDialog propsDialog = PropsDialog.newInstance(true, false);
        FriendListWrapModel model = adapter.getItem(position);
        propsDialog.setCommitListener(v -> {
            if (presenter != null)
                presenter.usePropsCard(new UsePropsCardRequest(cardId,
                        model.getUser().getUserId(), 0, 1, 0, null,
                        0L));
        });
        // Relation name for the text: state 1 gives "CP", state 3 gives "死党", and any other state
        // falls back to "闺蜜".
        String relationName = relationState == 1 ?
                "CP" : (relationState == 3 ?
                "死党" : "闺蜜");
        String baseInfo = " 申请" + relationName + "关系,确认后将消耗1张" + relationName + "卡!";
        // The three lengths line up with the 4-character prefix "你将向 ", the nickname and baseInfo,
        // in the order of the three colours, so only the nickname gets the accent colour.
        propsDialog.setBasicData("确定关系", TextFormatUtils.createThreeColorSpan("你将向 " + model.getUser().getNickName() + baseInfo, Color.parseColor("#666666"), Color.parseColor("#FE4371"), Color.parseColor("#666666"), 4, model.getUser().getNickName().length(), baseInfo.length()), iconUrl);
        propsDialog.showDialog(getSupportFragmentManager());
    }

    private void initRecyclerView() {
        // The presenter is created here, so initView must call this method before any presenter
        // call or getLifecycleListener result is relied on.
        presenter = new ApplyRelationPresenter(this);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (null != presenter) {
                    // The page is advanced before the request; showFriendList and onListError step
                    // it back if that page turns out empty or fails.
                    pageIndex++;
                    // Data source: fromProp lists props-card friends; otherwise states 4 and 5
                    // load the friend list and every other state loads the apply-relation list.
                    if (fromProp)
                        presenter.loadPropsCardFriends(pageIndex);
                    else {
                        // states 4 and 5 list friends for a props card
                        if (relationState == 4 || relationState == 5) {
                            presenter.loadFriendsList(pageIndex);
                        } else presenter.loadApplyRelationList(pageIndex);
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset even when presenter is null, so a later refresh still starts
                // from the first page.
                pageIndex = 1;
                if (null != presenter) {
                    if (fromProp) {
                        presenter.loadPropsCardFriends(pageIndex);
                    } else {
                        if (relationState == 4 || relationState == 5) {
                            presenter.loadFriendsList(pageIndex);
                        } else presenter.loadApplyRelationList(pageIndex);
                    }
                }

            }
        });
        adapter = new ApplyRelationAdapter();
        // These flags are copied into the adapter once, so relationState and fromProp must already
        // be read from the intent at this point.
        adapter.setFromProp(fromProp);
        adapter.setRelationState(relationState);
        adapter.setItemsAndNotify(friendList);
        adapter.setCpMode(relationState == 1);
        // Apply button routing: state 1 asks for confirmation first, states 4 and 5 open the card
        // dialog (with the nice-id variant for 5), and other states open RelationApplyDialog with
        // the row's relation score and user id.
        adapter.setOnApplyClickListener((position, model) -> {
            if (relationState == 1) {//cp 弹框提示
                PromptDialog dialog = new PromptDialog();
                dialog.setCancelText("取消");
                dialog.setMessageText("结为cp后，将会积累cp爱心，获得相应的等级戒指喔");
                dialog.setTitleText("发送cp请求");
                dialog.setConfirmText("发送");
                dialog.setClickListener(new ApplyRelationConfirmListener(this, model));
                dialog.showDialog(getSupportFragmentManager());
            } else if (relationState == 4 || relationState == 5) {
                showAuthPropsDialog(position, relationState == 5);
            } else {
                RelationApplyDialog relationApplyDialog = RelationApplyDialog.newInstance(model.getRelation().getRelationScore(), model.getUser().getUserId());
                relationApplyDialog.setTargetName(model.getUser().getNickName());
                relationApplyDialog.showDialog(getSupportFragmentManager());
            }
        });
        // In the fromProp flow a tap on the row itself picks the target for the card.
        if (fromProp) {
            adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // For CP the current user's gender must be set (0 means unset, and a selector
                    // is offered that updates it through the presenter), and the target's gender
                    // must be set and differ, before the card dialog opens.
                    if (relationState == 1) {
                        if (UserManager.getInstance().getUser().getGender() == 0) {
                            FindFriendSexSelectDialog dialog = new FindFriendSexSelectDialog();
                            dialog.setDesc("若想继续申请CP，请先确定您的性别");
                            dialog.setSexSelectListener(gender -> presenter.updateGender(gender));
                            dialog.showDialog(getSupportFragmentManager());
                        } else {
                            FriendListWrapModel model = adapter.getItem(position);
                            if (model.getUser().getGender() == 0 ||
                                    model.getUser().getGender() == UserManager.getInstance().getUser().getGender()) {
                                ToastUtils.showShort("仅可选择异性用户结为cp喔～");
                            } else {
                                showPropsCardDialog(position);
                            }
                        }
                    }
                    else
                        showPropsCardDialog(position);
                }
            });
        } else {
            // Outside the prop flow a row tap opens RelationApplyDialog only when the score is
            // below 1000 and the state is not 4 or 5; rows at 1000 or above show the apply button
            // instead.
            adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    FriendListWrapModel model = adapter.getItem(position);
                    if (relationState != 5 && relationState != 4 && model.getRelation().getRelationScore() < 1000L) {
                        RelationApplyDialog relationApplyDialog = RelationApplyDialog.newInstance(model.getRelation().getRelationScore(), model.getUser().getUserId());
                        relationApplyDialog.showDialog(getSupportFragmentManager());
                    }
                }
            });
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ListDividerItemDecoration itemDecoration = new ListDividerItemDecoration(
                this, RecyclerView.VERTICAL, ScreenUtils.dpToPx(.5f), getResources().getColor(R.color
                .colorDivider));
        itemDecoration.setTopEdgeSpacing(ScreenUtils.dpToPx(15));
        itemDecoration.setShowLastDivider(true);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter);
        // Triggers onRefresh, so the first page loads through the same listener as a pull-down.
        refreshLayout.autoRefresh();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color
                .transparent).init();
    }

    @Override
    public void onApplyError() {

    }

    /**
     * After a card is used, other screens are notified with SyncEvent.post() and this screen
     * closes.
     */
    @Override
    public void onPropsCardUsed() {
        ToastUtils.showShort("使用成功");
        SyncEvent.post();
        finish();
    }


    @Override
    protected void initView() {
        fitsBar(reLl);
        // Every extra is read before initRecyclerView, because the adapter and the click handlers
        // capture these values when they are set up.
        relationState = getIntent().getIntExtra("relationState", 0);
        fromProp = getIntent().getBooleanExtra("fromProp", false);
        ViewUtils.setViewVisible(tvDesc, fromProp);
        iconUrl = getIntent().getStringExtra("icon");
        cardId = getIntent().getIntExtra("cardId", 0);
        sid = getIntent().getLongExtra("sid", 0L);
        niceId = getIntent().getStringExtra("niceId");
        initRecyclerView();
        // The title action appears only for states other than 0, 4 and 5; state 1 gets the CP
        // label and the others the generic one.
        if (relationState != 5 && relationState != 4 && relationState != 0) {
            titleMoreView.setText(relationState == 1 ? "CP说明" : "关系说明");
            titleMoreView.setOnClickListener(v -> {
                IntentNavigator.openInstructionPage(this, relationState);
            });
        }
        icBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * In the prop flow a successful apply closes the screen after syncing, while the normal flow
     * only shows a toast and stays open.
     */
    @Override
    public void onApplySuccess() {
        if (fromProp) {
            ToastUtils.showShort("申请成功!");
            SyncEvent.post();
            finish();
        } else {
            ToastUtils.showShort("请求成功");
        }
    }

    @Override
    public void onListError(int page) {
        // Rollback example: if page 3 fails, pageIndex becomes 2 and the next load-more asks for
        // page 3 again; if page 1 fails, Math.max keeps it at 1.
        RefreshUtils.finishLoadMore(refreshLayout, page == 1);
        pageIndex = Math.max(page - 1, 1);
    }

    /**
     * page 1 replaces the list and later pages append to it. An empty or null page keeps the
     * current rows and steps pageIndex back, and the adapter always receives the full accumulated
     * list.
     */
    @Override
    public void showFriendList(List<FriendListWrapModel> friends, int page) {
        RefreshUtils.finishRefresh(refreshLayout, page == 1, friends);
        if (page == 1) {
            friendList.clear();
        }
        if (friends == null || friends.size() == 0) {
            pageIndex = Math.max(page - 1, 1);
        } else {
            friendList.addAll(friends);
        }
        if (null != adapter) {
            adapter.setItemsAndNotify(friendList);
        }
    }

    /**
     * Card dialog for states 4 and 5; isUseProps is true for state 5, which titles the dialog with
     * niceId. The request carries sid in its last slot, unlike showPropsCardDialog.
     */
    private void showAuthPropsDialog(int position, boolean isUseProps) {
        PropsDialog propsDialog = PropsDialog.newInstance(true, false);
        FriendListWrapModel model = adapter.getItem(position);
        propsDialog.setCommitListener(v -> {
            if (presenter != null)
                presenter.usePropsCard(new UsePropsCardRequest(cardId,
                        model.getUser().getUserId(), 0, 1, 0, null,
                        sid));
        });
        String propName = isUseProps ? "ID:" + niceId : "使用金V认证";
        String baseInfo = isUseProps ? "使用靓号覆盖特权，确认后将消耗1张此道具卡，待对方接受后自动覆盖" :
                " 使用金V认证特权,确认后将消耗1张此道具卡!";
        propsDialog.setBasicData(propName, TextFormatUtils.createThreeColorSpan("你将对 " + model.getUser().getNickName() + baseInfo, Color.parseColor("#666666"), Color.parseColor("#FE4371"), Color.parseColor("#666666"), 4, model.getUser().getNickName().length(), baseInfo.length()), iconUrl);
        propsDialog.showDialog(getSupportFragmentManager());
    }
}
