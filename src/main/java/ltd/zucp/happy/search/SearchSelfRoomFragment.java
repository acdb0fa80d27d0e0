/*
 * Lists room search results through SearchRoomAdapter for the host SearchActivity's keyword in a
 * pull-to-refresh list. reload reads the host keyword and requests page 1, and load-more requests
 * the next page with the stored keyword. The SearchPresenter answers through onSearchSuccess and
 * onSearchFailed, which update items and pageIndex. onResume reruns the refresh through
 * finishRefresh when the host keyword has changed or is empty. The refresh listener calls reload
 * directly, so an empty keyword meets pageIndex as paging left it.
 */
package ltd.zucp.happy.search;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LifecycleFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.SearchRoomInfo;
import ltd.zucp.happy.utils.RefreshUtils;

public class SearchSelfRoomFragment extends LifecycleFragment implements RefreshView, SearchResultView<SearchRoomInfo> {
    /**
     * Null unless the host is a SearchActivity; reload then searches the stored keyword again.
     */
    private SearchActivity searchActivity;
    private SearchPresenter presenter;
    private SearchRoomAdapter adapter;
    /**
     * Last searched keyword; empty at start so onResume treats any host keyword as new.
     */
    private String keyword = "";
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Page last asked for, counted from 1; stepped back by one, never below 1, after a failed or
     * empty page.
     */
    private int pageIndex = 1;
    private int type = 1;
    /**
     * Shared with the adapter through setItemsAndNotify.
     */
    private List<SearchRoomInfo> items = new ArrayList();

    private void updateViews() {
        // Swaps the empty view and the list, so the refresh layout is hidden while items is empty.
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            smartRefreshView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            smartRefreshView.setVisibility(View.VISIBLE);
        }

        if (adapter != null) {
            adapter.setItemsAndNotify(items);
        }
    }

    private void reload() {
        if (searchActivity != null) {
            String newKeyword = searchActivity.getKeyword();
            // With an empty keyword, pageIndex is whatever paging left. After reaching page 3,
            // this passes 3, which is not treated as a first page, and pageIndex becomes 2.
            if (TextUtils.isEmpty(newKeyword)) {
                items.clear();
                updateViews();
                onSearchFailed(pageIndex, type, newKeyword);
                return;
            }
            keyword = newKeyword;
        }
        // Only reached with a keyword, or with no SearchActivity host; this is the only place a
        // refresh resets the page.
        pageIndex = 1;
        presenter.search(pageIndex, keyword, type);
    }

    /**
     * The type is kept in the arguments, so it survives recreation. initView falls back to 1.
     */
    public static SearchSelfRoomFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        SearchSelfRoomFragment fragment = new SearchSelfRoomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_item;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 1);
        }
        // Relies on onAttach having stored the host as the context.
        smartRefreshView.setRefreshHeader(new ClassicsHeader(searchActivity));
        smartRefreshView.setRefreshFooter(new ClassicsFooter(searchActivity));
        presenter = new SearchPresenter(this);
        // onLoadMore fetches the next page and appends it. onRefresh relies on reload, which sets page 1 once a
        // keyword is present.
        smartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Bumped first; a failed or empty page steps it back, so an empty page 2 returns
                // it to 1 and the next pull asks for 2 again.
                pageIndex++;
                presenter.search(pageIndex, keyword, type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reload();
            }
        });
        adapter = new SearchRoomAdapter();
        adapter.setItemsAndNotify(items);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapter);
    }

    /**
     * Null until initView has created the presenter.
     */
    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void finishRefresh() {
        // unbind sets this field to null.
        if (smartRefreshView != null) {
            smartRefreshView.finishRefresh();
            smartRefreshView.finishLoadMore();
            // autoRefresh starts a header refresh, which leads to onRefresh and reload.
            smartRefreshView.autoRefresh();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SearchActivity) {
            searchActivity = (SearchActivity) activity;
        }
    }

    /**
     * 关键词已变化或为空时结束刷新状态
     */
    @Override
    public void onResume() {
        super.onResume();
        if (searchActivity != null) {
            String newKeyword = searchActivity.getKeyword();
            // Example: with "a" stored, a host keyword of "a" does nothing, while "b" or an empty
            // keyword starts a refresh.
            if (!keyword.equals(newKeyword) || TextUtils.isEmpty(newKeyword)) {
                finishRefresh();
            }
        }

    }

    @Override
    public void onSearchSuccess(int pageIndex, int type, String keyword, List<SearchRoomInfo> data) {
        // Whether this is a first page is decided by the page echoed back, not by the field.
        RefreshUtils.finishRefresh(smartRefreshView, pageIndex == 1, data);
        if (data == null) {
            data = new ArrayList<>();
        }
        if (pageIndex == 1) {
            // Page 1 replaces the list; later pages append to it.
            items.clear();
        }
        if (data.size() == 0) {
            // An empty page 3 sets pageIndex to 2.
            this.pageIndex = Math.max(pageIndex - 1, 1);
        }
        // Appends as received, so a room returned on two pages shows twice.
        items.addAll(data);
        updateViews();
    }

    @Override
    public void onSearchFailed(int pageIndex, int type, String keyword) {
        RefreshUtils.finishLoadMore(smartRefreshView, pageIndex == 1);
        // A failed page 1 stays at 1; a failed page 4 goes back to 3.
        this.pageIndex = Math.max(pageIndex - 1, 1);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
