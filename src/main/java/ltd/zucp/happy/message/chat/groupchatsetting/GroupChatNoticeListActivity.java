/*
 * Shows a group chat's notice list with pull-to-refresh and paged load-more, and lets members with
 * a qualifying role open the editor to publish a notice. initView reads the group id and index
 * from the intent, asks the server for the user's role to decide whether the title's right text is
 * offered, and starts an automatic refresh. Refresh calls loadNoticeList with lastId 0, which
 * replaces the list. Load-more passes the last item's incrId, and that page is appended. Coming
 * back from the editor with result code 4 refreshes the list again.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.GroupChatUserRoleModel;
import ltd.zucp.happy.data.GroupNoticeListModel;
import ltd.zucp.happy.data.request.CroupNoticeListRequest;
import ltd.zucp.happy.data.request.GroupChatUserRoleRequest;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;
import ltd.zucp.happy.view.TitleView;

public class GroupChatNoticeListActivity extends BaseActivity {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private GroupNoticeListAdapter noticeAdapter;
    /**
     * Group id from the "id" extra, defaulting to 0. It is sent with every notice list request and
     * handed to the editor.
     */
    private long groupId;
    /**
     * Taken from the "index" extra, defaulting to 0, and used only for the role lookup.
     */
    private long groupIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chat_notice_list;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.transparent).init();
    }

    /**
     * Roles 2 and 3 get the publish text. Any other role gets an empty right title whose view is
     * disabled, so the click listener set in initView does not open the editor.
     */
    public void loadUserRole(long groupIndex) {
        ApiClient.getApi().getGroupChatRoomGetUserRole(new GroupChatUserRoleRequest(groupIndex))
                .enqueue(new HttpCallback2<GroupChatUserRoleModel>() {

                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    public void onData(GroupChatUserRoleModel data) {
                        // The reply can arrive while the activity is closing, and the views are
                        // left alone in that case.
                        if (isFinishing()) {
                            return;
                        }
                        HappyLog.logErrorTag("czs", "getGroupChatRoomGetUserRole: " + data.getRole());
                        if (data.getRole() == 3 || data.getRole() == 2) {
                            titleView.setRightTitle("发布");
                        } else {
                            titleView.setRightTitle("");
                            titleView.getTvRightTitle().setEnabled(false);
                        }

                    }
                });
    }

    @Override
    protected void initView() {

        fitsBar(titleView);
        groupId = getIntent().getLongExtra("id", 0);
        groupIndex = getIntent().getLongExtra("index", 0);
        getIntent().getIntExtra("type", 0);
        loadUserRole(groupIndex);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        noticeAdapter = new GroupNoticeListAdapter();
        // This starts the first page load through the refresh listener attached below.
        smartRefreshLayout.autoRefresh();
        ListDividerItemDecoration dividerItemDecoration = new ListDividerItemDecoration(this, 1, ScreenUtils.dpToPx(15) , 0);
        dividerItemDecoration.setTopEdgeSpacing(ScreenUtils.dpToPx(15));
        recycleView.addItemDecoration(dividerItemDecoration);
        recycleView.setAdapter(noticeAdapter);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // An empty adapter falls back to a first-page load. Otherwise the last item's
                // incrId becomes the cursor: items ending with incrId 42 request lastId 42, and
                // that page is appended. An incrId of 0 would make loadNoticeList replace the list
                // rather than append, so 0 also means a first-page load.
                List<GroupNoticeListModel.NoticeList> noticeList = noticeAdapter.getItems();
                if (noticeList == null || noticeList.size() <= 0) {
                    loadNoticeList(0);
                } else {
                    int lastId = noticeList.get(noticeList.size() - 1).getIncrId();
                    if (lastId != 0) {
                        loadNoticeList(lastId);
                    } else {
                        loadNoticeList(0);
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNoticeList(0);
            }
        });
        titleView.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the editor with an empty groupName and groupNameOrNotice set to 2. Request
                // code 4 is the one onActivityResult checks.
                Intent intent = new Intent(GroupChatNoticeListActivity.this, EdGroupChatNameActivity.class);
                intent.putExtra("groupName", "");
                intent.putExtra("groupId",groupId);
                intent.putExtra("groupNameOrNotice", 2);
                startActivityForResult(intent, 4);
            }
        });
    }

    /**
     * Requests 15 notices for groupId after the given cursor. A lastId of 0 replaces the adapter
     * contents and any other value appends, so refresh and load-more share this path.
     */
    private void loadNoticeList(int lastId) {
        CroupNoticeListRequest croupListRequest =
                new CroupNoticeListRequest(groupId, 15, lastId);
        ApiClient.getApi().onGroupChatRoomNoticeList(croupListRequest).enqueue(new HttpCallback2<GroupNoticeListModel>() {

            @Override
            protected void onFinish() {
                // Both indicators are stopped because the same request serves refresh and
                // load-more, and this callback does not know which one started it.
                if (isFinishing()) {
                    return;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onData(GroupNoticeListModel data) {
                if (isFinishing()) {
                    return;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                List<GroupNoticeListModel.NoticeList> noticeList = data.getList();
                if (lastId == 0) {
                    noticeAdapter.setItemsAndNotify(noticeList);
                } else {
                    // itemCount is read before addAll so that the insert notification starts at
                    // the first new row. For example, 15 existing items plus 15 new ones notify
                    // positions 15 to 29, and a null page counts as 0 inserted rows.
                    int itemCount = noticeAdapter.getItemCount();
                    noticeAdapter.addAll(noticeList);
                    noticeAdapter.notifyItemRangeInserted(itemCount, noticeList == null ? 0 : noticeList.size());
                }

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4 on request 4 counts as a published notice. Any other return leaves
        // the list unchanged.
        if (requestCode == 4 && resultCode == 4) {
            ToastUtils.showShort("发布成功");
            smartRefreshLayout.autoRefresh();
        }

    }
}
