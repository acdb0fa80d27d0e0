/*
 * Lists users matching the search activity's current keyword, with pull-to-refresh for the first
 * page and load-more for later pages. initView reads the type argument, builds a SearchPresenter
 * on this fragment and wires the refresh layout. A refresh goes through loadData(), while
 * load-more asks the presenter for page + 1. The presenter answers through onSearchSuccess or
 * onSearchFailed, which end the refresh state, adjust page and rebuild userList, the one list
 * shared with the adapter. onResume and finishRefresh() start a fresh refresh when the activity's
 * keyword has changed or is empty.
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LifecycleFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.SearchUserInfo;
import ltd.zucp.happy.utils.RefreshUtils;

public class SearchUserFragment extends LifecycleFragment implements RefreshView, SearchResultView<SearchUserInfo> {
    @BindView(R.id.empty_view)
    TextView emptyView;
    private SearchActivity searchActivity;
    private SearchUserAdapter adapter;
    /**
     * Keyword of the last request; it stays empty until loadData reads a non-empty one from the
     * activity.
     */
    private String keyword = "";
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private SearchPresenter searchPresenter;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    private List<SearchUserInfo> userList;
    /**
     * Last page requested, starting at 1; failures and empty pages step it back by one, never
     * below 1.
     */
    private int page;
    private int type;

    /**
     * The type is stored in the arguments so it survives re-creation; initView falls back to 1
     * when it is absent.
     */
    public static SearchUserFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        SearchUserFragment fragment = new SearchUserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_user;
    }

    public SearchUserFragment() {
        this.page = 1;
        this.type = 1;
        this.userList = new ArrayList<>();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a SearchActivity is kept; under another host, searchActivity stays null and
        // loadData reuses the stored keyword.
        if (activity instanceof SearchActivity) {
            this.searchActivity = (SearchActivity) activity;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.searchActivity != null) {
            String text = this.searchActivity.getKeyword();
            // For example, coming back after the keyword changed from "a" to "ab" triggers a
            // refresh, while an unchanged, non-empty keyword leaves the list as it is.
            if (!this.keyword.equals(text) || TextUtils.isEmpty(text)) {
                finishRefresh();
            }
        }
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            this.type = getArguments().getInt("type", 1);
        }
        this.smartRefreshView.setRefreshHeader(new ClassicsHeader(this.searchActivity));
        this.smartRefreshView.setRefreshFooter(new ClassicsFooter(this.searchActivity));
        this.searchPresenter = new SearchPresenter(this);
        this.smartRefreshView.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            // loads the next page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the stored keyword, not the activity's current text, so later pages
                // continue the same query.
                SearchUserFragment.this.page++;
                SearchUserFragment.this.searchPresenter.search(SearchUserFragment.this.page, SearchUserFragment.this.keyword, SearchUserFragment.this.type);
            }

            // reloads from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                SearchUserFragment.this.page = 1;
                SearchUserFragment.this.loadData();
            }
        });
        this.adapter = new SearchUserAdapter();
        this.adapter.setItemsAndNotify(this.userList);
        this.recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recycleView.setAdapter(this.adapter);
    }

    private void loadData() {
        if (this.searchActivity != null) {
            String text = this.searchActivity.getKeyword();
            // An empty keyword sends no request: the list is cleared and shown empty, and
            // onSearchFailed ends the refresh with page still at 1.
            if (TextUtils.isEmpty(text)) {
                this.userList.clear();
                refreshUi();
                onSearchFailed(this.page, this.type, text);
                return;
            }
            this.keyword = text;
        }
        this.page = 1;
        this.searchPresenter.search(1, this.keyword, this.type);
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return this.searchPresenter;
    }

    @Override
    public void finishRefresh() {
        if (this.smartRefreshView != null) {
            this.smartRefreshView.finishRefresh();
            this.smartRefreshView.finishLoadMore();
            // autoRefresh() fires onRefresh, so this also reloads page 1 with the activity's
            // keyword.
            this.smartRefreshView.autoRefresh();
        }
    }

    @Override
    public void onSearchSuccess(int page, int type, String keyword, List<SearchUserInfo> list) {
        // Passes page == 1 so the helper can tell whether this answer ends a refresh or a
        // load-more.
        RefreshUtils.finishRefresh(this.smartRefreshView, page == 1, list);
        if (list == null) {
            list = new ArrayList<>();
        }
        if (page == 1) {
            this.userList.clear();
        }
        if (list.size() == 0) {
            // An empty page winds the counter back. For example, an empty page 3 sets page to 2,
            // so the next load-more asks for page 3 again.
            this.page = Math.max(page - 1, 1);
        }
        this.userList.addAll(list);
        refreshUi();
    }

    @Override
    public void onSearchFailed(int page, int type, String keyword) {
        RefreshUtils.finishLoadMore(this.smartRefreshView, page == 1);
        // A failed page 1 keeps page at 1, because max(0, 1) is 1.
        this.page = Math.max(page - 1, 1);
    }

    private void refreshUi() {
        // The empty view and the list swap visibility.
        if (this.userList.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.smartRefreshView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.smartRefreshView.setVisibility(View.VISIBLE);
        }
        if (this.adapter != null) {
            this.adapter.setItemsAndNotify(this.userList);
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
