/*
 * Shows the paged list of visit records with pull-to-refresh. The title bar's right text opens a
 * confirm dialog that clears all records. A refresh resets the cursor, loads the first page and
 * marks visits read, and a load-more continues from lastId. Loaded pages merge into visits and
 * onRecordsCleared empties it. Every change passes through renderList, which inflates the
 * empty-state stub the first time the list is empty.
 */
package ltd.zucp.happy.mine.fansandattention;

import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.UserWrapInfo;
import ltd.zucp.happy.data.response.FansAndFollowListResponse;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.utils.RefreshUtils;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;
import ltd.zucp.happy.view.TitleView;

public class VisitMarkActivity extends BaseActivity implements VisitListView {
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.fans_list)
    RecyclerView fans_list;
    @BindView(R.id.empty_view)
    ViewStub empty_view;
    /**
     * Holds the view inflated from the stub. It stays null until the list is first empty and is
     * then reused, because a ViewStub can be inflated only once.
     */
    View emptyView;
    @BindView(R.id.title_view)
    TitleView title_view;
    /**
     * Cursor for paging. 0 means the first page; otherwise it holds getLastID from the last
     * response.
     */
    private long lastId;
    MineFansListAdapter adapter;
    List<UserWrapInfo> visits = new ArrayList<>();
    private VisitListPresenter presenter;


    /**
     * Does nothing if setupRefresh has not yet created the presenter.
     */
    private void resetPresenter() {
        if (presenter != null) presenter.clearRecords();
    }

    private void setupClearAction() {
        title_view.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PromptDialog promptDialog = new PromptDialog();
                promptDialog.setTitleText("提示");
                promptDialog.setMessageText("确认清空所有浏览记录吗？");
                promptDialog.setCancelText("取消");
                promptDialog.setConfirmText("确定");
                // Records are cleared only when the user confirms. Returning the super result
                // keeps the dialog's own confirm handling.
                promptDialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {
                    @Override
                    public boolean onConfirmRequested(PromptDialog dialog, View v) {
                        resetPresenter();
                        return super.onConfirmRequested(dialog, v);
                    }
                });
                promptDialog.showDialog(getSupportFragmentManager());
            }
        });
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    /**
     * Creates the presenter first because the refresh listeners and getLifecycleListener use it.
     * initView therefore calls this before setupClearAction.
     */
    public void setupRefresh() {
        presenter = new VisitListPresenter(this);
        smart_refresh_view.setEnableLoadMore(false);
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadVisitList(lastId, 0);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                lastId = 0;
                presenter.loadVisitList(lastId, 0);
                // Refreshing marks the visits as read as well as reloading page one.
                presenter.markVisitsRead();
            }
        });
        smart_refresh_view.autoRefresh();
        // Builds the adapter right away over the empty list, so later renders take the else
        // branch.
        renderList();
    }

    public void renderList() {
        // The first call builds the adapter, a 0.5dp divider inset 15dp from the left, and the
        // layout manager. Later calls push visits and switch between the list and the empty state.
        if(adapter == null) {
            adapter = new MineFansListAdapter();
            adapter.setItemsAndNotify(visits);
            ListDividerItemDecoration decoration = new ListDividerItemDecoration(this, DividerItemDecoration.VERTICAL, ScreenUtils.dpToPx(0.5f), Color.parseColor("#E5E5E5"));
            decoration.setLeftEdgeSpacing(ScreenUtils.dpToPx(15));
            fans_list.addItemDecoration(decoration);
            fans_list.setLayoutManager(new LinearLayoutManager(this));
            fans_list.setAdapter(adapter);
        } else {
            adapter.setItemsAndNotify(visits);
            if(visits.size() == 0) {
                // Inflates the stub only on the first empty render. Later empty renders reuse
                // emptyView and set its tv_tip text again.
                if(emptyView == null) {
                    emptyView = empty_view.inflate();
                }
                emptyView.setVisibility(View.VISIBLE);
                TextView text = emptyView.findViewById(R.id.tv_tip);
                text.setText("~ 近30天没有任何浏览记录喔 ~");

                fans_list.setVisibility(View.GONE);
            } else {
                fans_list.setVisibility(View.VISIBLE);
                try {
                    // An exception from hiding the empty view is printed and ignored, so the list
                    // still shows.
                    empty_view.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        smart_refresh_view.setEnableLoadMore(visits.size() > 0);
    }

    @Override
    protected void initView() {
        setupRefresh();
        setupClearAction();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_refresh;
    }

    @Override
    public void onRecordsCleared() {
        visits.clear();
        renderList();
    }

    @Override
    public void onLoadSuccess(FansAndFollowListResponse result, long cursor) {
        // cursor == 0 tells RefreshUtils that a refresh rather than a load-more has ended.
        RefreshUtils.finishRefresh(smart_refresh_view, cursor == 0, result.getList());
        lastId = result.getLastID();
        List<UserWrapInfo> list = result.getList();
        // Page one replaces visits. Later pages append only unseen entries by equals: visits [A,B]
        // plus page [B,C] gives [A,B,C].
        if(cursor == 0) {
            visits.clear();
        }
        if(visits.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                if (!visits.contains(list.get(i))) {
                    visits.add(list.get(i));
                }
            }
        } else {
            visits.addAll(list);
        }
        renderList();
    }

    @Override
    public void onLoadError(long cursor) {
        // Stops the running refresh or load-more and leaves visits as it was.
        RefreshUtils.finishLoadMore(smart_refresh_view, cursor == 0);
    }
}
