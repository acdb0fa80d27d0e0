/*
 * Screen listing interaction notices (comments, replies, likes) with pull-to-refresh and load-more
 * paging. initView seeds the list with an optional notice from the intent, builds the presenter
 * and adapter, then starts an automatic refresh that requests the first page with cursor 0. The
 * presenter reports back through showTrends with a page and the next cursor, and through
 * stopRefresh to end the loading indicator. The lastId field is shared state: while it is 0, a
 * returned page replaces the list and decides the empty state. Otherwise the page is appended.
 */
package ltd.zucp.happy.discover.message;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.R2;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.TrendNoticeModel;
import ltd.zucp.happy.helper.ConversationManager;
import ltd.zucp.happy.utils.RefreshUtils;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

/**
 * 动态评论列表
 */
public class DiscoverMessageActivity extends BaseActivity implements DiscoverMessageView {

    @BindView(R2.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R2.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    @BindView(R2.id.empty_stub)
    ViewStub empty_stub;
    View emptyView;
    private DiscoverMessagePresenter presenter;
    private DiscoverMessageAdapter adapter;
    /**
     * Paging cursor sent with each request; 0 asks for the first page and makes the next
     * showTrends replace the list instead of appending.
     */
    private long lastId = 0;
    /**
     * Backing list handed to the adapter on every update; it is cleared on a first-page result and
     * extended by each page.
     */
    private List<TrendNoticeModel> notices = new ArrayList<>();

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discover_message;
    }

    @Override
    protected void initView() {
        // Clears the unread trend-notice count as soon as the screen opens.
        ConversationManager.getInstance().clearTrendUnread();
        // A notice passed under the "data" extra is shown before any network data arrives; the
        // first loaded page clears it.
        TrendNoticeModel extra = getIntent().getParcelableExtra("data");
        if (extra != null){
            notices.add(extra);
        }
        // The presenter must exist before autoRefresh below, because the refresh listener calls
        // it, and getLifecycleListener returns it.
        presenter = new DiscoverMessagePresenter(this);
        adapter = new DiscoverMessageAdapter();
        adapter.setItemsAndNotify(notices);
        recycleView.setAdapter(adapter);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        ListDividerItemDecoration itemDecoration = new ListDividerItemDecoration(this, LinearLayoutManager.VERTICAL, ScreenUtils.dpToPx(0.5F), getResources().getColor(R.color.gray1));
        itemDecoration.setLeftEdgeSpacing(ScreenUtils.dpToPx(15));
        recycleView.addItemDecoration(itemDecoration);
        // Load-more starts out marked as having no more data; later pages go through the
        // RefreshUtils calls in stopRefresh and showTrends.
        smartRefreshView.setNoMoreData(true);
        smartRefreshView.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshView.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadNotices(lastId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts paging at cursor 0, so the result replaces the current
                // items.
                lastId = 0;
                presenter.loadNotices(lastId);
            }
        });
        // Fires onRefresh, which issues the first request with lastId 0.
        smartRefreshView.autoRefresh();
    }

    @Override
    public void stopRefresh() {
        // Passes lastId == 0 to RefreshUtils as the first-page flag when the presenter's request
        // finishes.
        RefreshUtils.finishLoadMore(smartRefreshView, lastId == 0);
    }

    @Override
    public void showTrends(List<TrendNoticeModel> data, long lastID) {
        RefreshUtils.finishRefresh(smartRefreshView, lastId == 0, data);
        // lastId still holds the cursor this request was sent with, so 0 means a refresh: old
        // items are dropped and the empty state is decided from this page alone.
        if (lastId == 0) {
            notices.clear();
            if (data.size() == 0){
                // A ViewStub can inflate only once and loses its parent when it does, so later
                // empty results just show the already inflated view again.
                if (empty_stub != null && empty_stub.getParent() != null){
                    emptyView = empty_stub.inflate();
                    TextView empty_tip = emptyView.findViewById(R.id.empty_tip_tv);
                    empty_tip.setText("暂无任何互动通知～");
                } else {
                    ViewUtils.setViewVisible(emptyView, true);
                }
            } else {
                ViewUtils.setViewVisible(emptyView, false);
            }
        }
        // Stores the server's cursor for the next load-more. For example, a first page returning
        // lastID 120 makes the next onLoadMore call loadNotices(120).
        lastId = lastID;
        notices.addAll(data);
        if (adapter != null){
            adapter.setItemsAndNotify(notices);
        }

    }
}
