/*
 * Lists the members of a family or a group chat page by page and lets the user pick some of them,
 * either to hand back to the caller or to remove them. initView reads the mode from the intent.
 * After that, the title bar's right-hand label works as a small state machine: its current text
 * decides whether a tap enters removal mode, returns the picks through FamilyListEvent or asks to
 * confirm a removal. Paging goes from the refresh layout through loadMembers to the presenter,
 * which answers through the GroupChatUserView callbacks, and addMembers merges each page into
 * members. The selected list is shared with the adapter, which asks whether a row is checked and
 * whether selection is on.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.GroupChatUserDataModel;
import ltd.zucp.happy.data.response.FamilyUserResponse;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.event.FamilyListEvent;
import ltd.zucp.happy.family.UserFamilyWarpModel;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.utils.RefreshUtils;
import ltd.zucp.happy.view.TitleView;

public class GroupChatMemberActivity extends BaseActivity implements GroupChatUserView {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.userRecycle)
    RecyclerView userRecycle;
    @BindView(R.id.smartRefreshView)
    SmartRefreshLayout smartRefreshView;
    /**
     * Created in initView and also returned as the lifecycle listener, so it is null until
     * initView has run.
     */
    private FamilyMemberPresenter presenter;
    /**
     * Page most recently requested; load-more increments it before loading, and the finish
     * callbacks set it back.
     */
    private int pageNum = 1;
    /**
     * 1 loads family members and any other value loads group users; it is also passed to the
     * adapter.
     */
    private int type;
    private GroupChatUserItemAdapter memberAdapter;
    private boolean selectable = false;
    /**
     * Cap on checked members, read from the data_count extra; it is only enforced while it equals
     * 8.
     */
    private int maxSelect = 8;
    private boolean selectMode;
    private int role;
    private long groupIndex;
    private long targetId;
    /**
     * Members the user has checked; cleared each time selection is switched on or off.
     */
    private ArrayList<UserFamilyWarpModel> selected;
    private List<UserFamilyWarpModel> members = new ArrayList<>();

    /**
     * Puts the remove label back and clears and turns off selection, as after a finished removal.
     */
    private void resetSelection() {
        titleView.setRightTitle("移除");
        setSelectable(false);
    }

    private void addMembers(List<UserFamilyWarpModel> list, final int pageNumber) {
        // A first page replaces everything held; later pages append once duplicates are dropped.
        RefreshUtils.finishRefresh(smartRefreshView, pageNumber == 1, list);
        if (pageNumber == 1) {
            members.clear();
        }
        if (list == null || list.size() == 0) {
            // An empty page sets pageNum to the previous page, not below 1: after an empty page 3
            // it becomes 2, so the next load-more asks for page 3 again.
            pageNum = Math.max(pageNumber - 1, 1);
        } else {
            // skip members already loaded on an earlier page
            if (members.size() > 0) {
                // Iterates from the end so that removing index i never shifts an entry that is
                // still to be checked.
                for (int i = list.size() - 1; i >= 0; i--) {
                    for (int j = 0; j < members.size(); j++) {
                        if (list.get(i).getUserId() == members.get(j).getUserId()) {
                            list.remove(i);
                            break;
                        }
                    }
                }
            }
            members.addAll(list);
        }
        // The adapter always receives the full accumulated list.
        memberAdapter.setItemsAndNotify(members);
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.bg_button_red)//设置状态栏颜色
                .init();
    }

    @Override
    protected void initView() {
        fitsBar(titleView);
        smartRefreshView.autoRefresh();
        selected = new ArrayList<>();
        UserManager.getInstance().getRelation().getMineFamilyRole();
        presenter = new FamilyMemberPresenter(this);
        getIntent().getIntExtra("pageNum", 0);
        // The extras set the data source (type), what to load (index, id), pick mode (bool) and
        // the selection cap (data_count, default 8).
        type = getIntent().getIntExtra("type", 0);
        groupIndex = getIntent().getLongExtra("index", 0);
        targetId = getIntent().getLongExtra("id", 0);
        selectMode = getIntent().getBooleanExtra("bool", false);
        maxSelect = getIntent().getIntExtra("data_count", 8);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        userRecycle.setLayoutManager(layoutManager);
        memberAdapter = new GroupChatUserItemAdapter(type);
        userRecycle.setAdapter(memberAdapter);
        // Change animations are turned off and the animator is removed, so the full-range refresh
        // in setSelectable redraws rows without animating them.
        RecyclerView.ItemAnimator animator = userRecycle.getItemAnimator();
        if (animator != null) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            userRecycle.setItemAnimator(null);
        }
        role = UserManager.getInstance().getRelation().getMineFamilyRole();
        titleView.setTitle(selectMode ? "选择成员" : "群成员");
        // In pick mode the label is "done" and rows are selectable at once; otherwise only a
        // family list (type 1) viewed with a role of 8 or more gets the remove label, and every
        // other case gets an empty label.
        if (selectMode) {
            titleView.setRightTitle("完成");
            setSelectable(true);
            titleView.setRightTextColor(Color.parseColor("#000000"));
        } else {
            if (type == 1 && role >= 8) {
                titleView.setRightTitle("移除");
                setSelectable(false);
                titleView.setRightTextColor(Color.parseColor("#999999"));
            } else {
                titleView.setRightTitle("");
            }
        }
        titleView.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is the state: remove switches to confirm and makes rows selectable,
                // done posts the picks and closes, and any other label, such as confirm, asks
                // before removing.
                if (titleView.getTvRightTitle().getText().equals("移除")) {
                    titleView.setRightTitle("确认");
                    setSelectable(true);
                } else if (titleView.getTvRightTitle().getText().equals("完成")) {
                    if (selected.size() > 0) {
                        // The picks go back through FamilyListEvent and the activity closes; with
                        // none picked, a toast appears and the screen stays open.
                        FamilyListEvent.post(selected);
                        finish();
                    } else {
                        ToastUtils.showShort("请选择成员");
                    }
                } else {
                    // confirm removal of the selected members
                    if (selected.size() > 0) {
                        // The removal request takes user ids, read from each selected member's
                        // user info.
                        ArrayList<Long> ids = new ArrayList<>();
                        for (int y = 0; y < selected.size(); y++) {
                            ids.add(selected.get(y).getUserInfo().getUserId());
                        }
                        PromptDialog dialog = new PromptDialog();
                        dialog.setMessageText("您已选中" + ids.size() + "名成员，移出公会群聊将同时从公会移除，是否继续？");
                        dialog.setTitleText("移除成员");
                        // The confirm slot carries the back-out label and the cancel slot the
                        // go-ahead label, so the removal itself runs in onCancelRequested.
                        dialog.setConfirmText("考虑一下");
                        dialog.setCancelText("确定");
                        dialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                            @Override
                            public boolean onConfirmRequested(PromptDialog dialog, View view) {
                                dialog.dismiss();
                                return super.onConfirmRequested(dialog, view);
                            }

                            @Override
                            public boolean onCancelRequested(PromptDialog dialog, View view) {
                                // Shows a progress dialog, which onMembersRemoved dismisses when
                                // the presenter reports that the removal finished.
                                TipsDialog tipsDialog = getTipsDialog();
                                tipsDialog.setMessage("移除中");
                                tipsDialog.showDialog(getSupportFragmentManager());
                                presenter.removeMembers(groupIndex, ids);
                                return super.onCancelRequested(dialog, view);
                            }
                        });
                        dialog.showDialog(getSupportFragmentManager());
                    } else {
                        ToastUtils.showShort("请选择成员");
                    }
                }
            }
        });
        memberAdapter.setListener(new GroupChatUserItemAdapter.UserCheckListener() {
            @Override
            public void onItemCheckChanged(boolean checked, UserFamilyWarpModel item, int position) {
                if (checked) {
                    // The contains check keeps an item from being added twice.
                    if (selected.contains(item)) return;
                    selected.add(item);
                    // The cap applies only when maxSelect is exactly 8: with the default, checking
                    // a ninth member shows a toast and asks the adapter to uncheck that row.
                    if (selected.size() > maxSelect && maxSelect == 8) {
                        ToastUtils.showShort("最多只能选择" + maxSelect + "个用户");
                        memberAdapter.setItemChecked(false, position);
                    }
                } else {
                    selected.remove(item);
                }
            }

            @Override
            public boolean isAdminUser() {
                // Reports true in pick mode only.
                if (selectMode) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean isItemChecked(UserFamilyWarpModel item, int position) {
                return selected.contains(item);
            }

            @Override
            public boolean isManageMode() {
                // Tells the adapter whether rows currently accept checks; it changes only through
                // setSelectable.
                return selectable;
            }
        });
        smartRefreshView.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshView.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before loading, so a pageNum of 2 loads page 3.
                pageNum++;
                loadMembers(type, pageNum);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadMembers(type, pageNum);
            }
        });
    }

    @Override
    public void onUserListFinished(int pageNumber) {
        // Ends load-more and sets pageNum to one below the page just requested, never below 1.
        RefreshUtils.finishLoadMore(smartRefreshView, pageNumber == 1);
        pageNum = Math.max(pageNumber - 1, 1);
    }

    @Override
    public void onMembersRemoved() {
        // Removal is only offered for family lists, so the first family page is reloaded directly,
        // and resetSelection then leaves removal mode.
        getTipsDialog().dismissNow();
        ToastUtils.showShort("移除完成");
        presenter.loadFamilyMembers(groupIndex, 1);
        resetSelection();
    }

    @Override
    public void onFamilyListFinished(int pageNumber) {
        RefreshUtils.finishLoadMore(smartRefreshView, pageNumber == 1);
        pageNum = Math.max(pageNumber - 1, 1);
    }

    private void loadMembers(int type, int pageNum) {
        // Type 1 reads family members by groupIndex; other types read the group user list by
        // targetId and groupIndex.
        if (type == 1) {
            presenter.loadFamilyMembers(groupIndex, pageNum);
        } else {
            presenter.loadGroupUserList(targetId,groupIndex, pageNum);
        }
    }


    /**
     * Clears the picks on every mode change and rebinds all rows so each one reads isManageMode
     * again.
     */
    private void setSelectable(boolean selectable) {
        selected.clear();
        this.selectable = selectable;
        memberAdapter.notifyItemRangeChanged(0, memberAdapter.getItemCount());
    }

    @Override
    public void showUserPage(GroupChatUserDataModel data, int pageNumber) {
        // Both group-user and family pages go through addMembers with their page number.
        addMembers(data.getList(), pageNumber);
    }

    @Override
    public void showFamilyPage(FamilyUserResponse response, int pageNumber) {
        addMembers(response.getList(), pageNumber);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chat_member;
    }
}
