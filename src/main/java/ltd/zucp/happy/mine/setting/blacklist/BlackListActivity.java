/*
 * Shows the user's blacklist as a pull-to-refresh, load-more list. initView wires up the refresh
 * layout, builds the presenter and adapter in initRecycler, then calls autoRefresh, which asks the
 * presenter for the first page. Results come back through onListLoaded or onLoadFailed, which
 * replace or extend userList and stop the indicators. lastId is the paging cursor shared by the
 * refresh listener and those callbacks.
 */
package ltd.zucp.happy.mine.setting.blacklist;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.response.FansAndFollowListResponse;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.TitleView;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class BlackListActivity extends BaseActivity implements BlackListView {
    @BindView(R.id.black_title_view)
    TitleView blackTitleView;
    @BindView(R.id.black_list_rc)
    RecyclerView blackListRc;
    private BlackListAdapter adapter;

    /**
     * Backing list handed to the adapter; it is cleared only when a first page (cursor 0) arrives
     * and is appended to otherwise.
     */
    private List<User> userList = new ArrayList<>();
    /**
     * Null until initRecycler runs, so getLifecycleListener returns null before initView.
     */
    private BlackListPresenter presenter;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;

    /**
     * Paging cursor: 0 asks for the first page, and after each load it holds the server's last ID
     * for the next load-more.
     */
    private long lastId;


    private void initRecycler() {
        presenter = new BlackListPresenter(this);
        adapter = new BlackListAdapter();
        adapter.setItemsAndNotify(userList);
        // Divider is 0.5dp high and is inset 15dp from the left edge.
        ListDividerItemDecoration divider = new ListDividerItemDecoration(this, RecyclerView.VERTICAL,
                ScreenUtils.dpToPx(0.5f), Color.parseColor("#E5E5E5"));
        divider.setLeftEdgeSpacing(ScreenUtils.dpToPx(15));
        blackListRc.addItemDecoration(divider);

        blackListRc.setLayoutManager(new LinearLayoutManager(this));
        blackListRc.setAdapter(adapter);
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.colorWhite2).init();
    }

    @Override
    protected void initView() {
        fitsBar(blackTitleView);
        smart_refresh_view.setRefreshFooter(new ClassicsFooter(this));
        smart_refresh_view.setRefreshHeader(new ClassicsHeader(this));
        smart_refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadBlackList(lastId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes the reply clear the old list instead of appending to it.
                lastId = 0;
                presenter.loadBlackList(lastId);
            }
        });
        // Must run before autoRefresh, because the refresh listener calls the presenter created
        // here.
        initRecycler();
        smart_refresh_view.autoRefresh();
    }

    @Override
    public void onListLoaded(FansAndFollowListResponse response, long requestLastId) {
        // The binding's unbind nulls these views, so a reply that arrives late skips them.
        if (smart_refresh_view != null) {
            smart_refresh_view.finishLoadMore();
            smart_refresh_view.finishRefresh();
        }
        // Example: a refresh sends 0 and a reply with lastID 20 replaces the list; load-more then
        // sends 20, and that reply is appended.
        if (requestLastId == 0) {
            userList.clear();
        }
        userList.addAll(response.getList());
        lastId = response.getLastID();
        if (adapter != null) {
            adapter.setItemsAndNotify(userList);
        }
    }

    @Override
    public void onLoadFailed(long requestLastId) {
        // List and cursor are left untouched, so a later load-more retries the same page.
        if (smart_refresh_view != null) {
            smart_refresh_view.finishLoadMore();
            smart_refresh_view.finishRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }
}
