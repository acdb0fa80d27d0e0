/*
 * Fragment version of the paged visit list, loading through a VisitListPresenter. Refresh resets
 * the cursor, loads the first page and refreshes the unread count. Load-more continues from
 * lastId. Successful pages merge into visits, renderList redraws the list, and tapping a row opens
 * that user's detail page. Load-more turns on once visits has at least one item.
 */
package ltd.zucp.happy.mine.fansandattention;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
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
import ltd.zucp.happy.base.LifecycleFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.UserWrapInfo;
import ltd.zucp.happy.data.response.FansAndFollowListResponse;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.RefreshUtils;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class RecentVisitFragment extends LifecycleFragment implements VisitListView {
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.fans_list)
    RecyclerView fans_list;
    @BindView(R.id.empty_view)
    ViewStub empty_view;
    /**
     * Cursor for paging. 0 means the first page; otherwise it holds the last id of the previous
     * response.
     */
    private long lastId;
    private MineFansListAdapter adapter;
    /**
     * Backing list that is handed to the adapter on every render.
     */
    private List<UserWrapInfo> visits = new ArrayList<>();
    private VisitListPresenter presenter;

    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static RecentVisitFragment newInstance() {
        RecentVisitFragment fragment = new RecentVisitFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        presenter = new VisitListPresenter(this);
        // Load-more stays off until renderList sees at least one item.
        smart_refresh_view.setEnableLoadMore(false);
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadVisitList(lastId, 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the cursor before loading makes onLoadSuccess see cursor 0 and replace
                // the list.
                lastId = 0;
                presenter.loadVisitList(lastId, 1);
                presenter.refreshUnread();
            }
        });
        // autoRefresh triggers onRefresh. refreshList meanwhile builds the adapter over the
        // still-empty list.
        smart_refresh_view.autoRefresh();
        refreshList();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    public void refreshList() {
        renderList();
    }

    /**
     * On the first call this creates the adapter and layout manager. Later calls push visits to
     * the adapter and switch between the list and the empty view.
     */
    public void renderList() {
        if(adapter == null) {
            adapter = new MineFansListAdapter();
            adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // i is the clicked position, and getItem(i) takes the user id from that row's
                    // item.
                    IntentNavigator.openUserDetail(getActivity(), adapter.getItem(i).getUserId());
                }
            });
            adapter.setItemsAndNotify(visits);
            ListDividerItemDecoration decoration = new ListDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL, ScreenUtils.dpToPx(0.5f), Color.parseColor("#E5E5E5"));
            decoration.setLeftEdgeSpacing(ScreenUtils.dpToPx(15));
            fans_list.setLayoutManager(new LinearLayoutManager(getActivity()));
            fans_list.setAdapter(adapter);
        } else {
            adapter.setItemsAndNotify(visits);
            // The first render skips this branch, so the empty view is considered only after the
            // adapter exists.
            if(visits.size() == 0) {
                empty_view.setVisibility(View.VISIBLE);
                fans_list.setVisibility(View.GONE);
            } else {
                fans_list.setVisibility(View.VISIBLE);
                try {
                    // An exception from hiding the empty view is printed and ignored.
                    empty_view.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        smart_refresh_view.setEnableLoadMore(visits.size() > 0);
    }

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        getArguments();
    }

    @Override
    public void onRecordsCleared() {

    }

    @Override
    public void onLoadSuccess(FansAndFollowListResponse result, long cursor) {
        // cursor == 0 marks the end of a refresh rather than a load-more.
        RefreshUtils.finishRefresh(smart_refresh_view, cursor == 0, result.getList());
        lastId = result.getLastID();
        List<UserWrapInfo> list = result.getList();
        // Page one replaces the list. Later pages append only entries not already present: visits
        // [A,B] plus page [B,C] gives [A,B,C].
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
        // Ends the refresh or load-more animation and leaves visits as it was.
        RefreshUtils.finishLoadMore(smart_refresh_view, cursor == 0);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_visit_mark;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
