/*
 * Shows the paged visit list with pull-to-refresh inside an Activity and loads it through a
 * VisitListPresenter. A refresh resets the cursor to 0, requests the first page and refreshes the
 * unread count. A load-more requests the page after the last id returned. Each successful page
 * merges into visits and rerenders the list, and load-more stays enabled only while visits has
 * items.
 */
package ltd.zucp.happy.mine.fansandattention;

import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;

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
import ltd.zucp.happy.utils.RefreshUtils;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class RecentVisitActivity extends BaseActivity implements VisitListView {
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.fans_list)
    RecyclerView fans_list;
    @BindView(R.id.empty_view)
    ViewStub empty_view;
    /**
     * Cursor for the next request. 0 means the first page; otherwise it holds getLastID from the
     * previous response.
     */
    private long lastId;
    private MineFansListAdapter adapter;
    /**
     * The single list the adapter shows; every render passes it in again with setItemsAndNotify.
     */
    private List<UserWrapInfo> visits = new ArrayList<>();
    private VisitListPresenter presenter;

    /**
     * Lets the base Activity pass lifecycle events to the presenter. This returns null until
     * initView has created the presenter.
     */
    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    public void refreshList() {
        renderList();
    }

    /**
     * The first call builds the adapter, a 0.5dp divider inset 15dp from the left, and the layout
     * manager. Later calls only push the list and switch between the list and the empty view.
     */
    public void renderList() {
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
            // The first render skips this branch, so the empty view is considered only once the
            // adapter exists.
            if(visits.size() == 0) {
                empty_view.setVisibility(View.VISIBLE);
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
        presenter = new VisitListPresenter(this);
        // Load-more stays off until renderList finds at least one item.
        smart_refresh_view.setEnableLoadMore(false);
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadVisitList(lastId, 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                lastId = 0;
                presenter.loadVisitList(lastId, 1);
                presenter.refreshUnread();
            }
        });
        // autoRefresh starts the refresh that calls onRefresh. refreshList meanwhile builds the
        // adapter over the still-empty list.
        smart_refresh_view.autoRefresh();
        refreshList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_list;
    }

    @Override
    public void onRecordsCleared() {

    }

    @Override
    public void onLoadSuccess(FansAndFollowListResponse result, long cursor) {
        // cursor == 0 tells RefreshUtils whether this response ends a refresh or a load-more.
        RefreshUtils.finishRefresh(smart_refresh_view, cursor == 0, result.getList());
        lastId = result.getLastID();
        List<UserWrapInfo> list = result.getList();
        // A first-page response replaces the list. Later pages are appended, skipping entries
        // already present by equals: visits [A,B] plus page [B,C] gives [A,B,C].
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
        // Stops the refresh or load-more animation that is running; visits stays unchanged.
        RefreshUtils.finishLoadMore(smart_refresh_view, cursor == 0);
    }
}
