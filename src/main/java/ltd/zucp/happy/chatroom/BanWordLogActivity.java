/*
 * Shows a paged list of ban-word log entries for one room, with pull-to-refresh and load-more.
 * Both gestures and the first load call loadBanWordLog. It sends a request of at most 10 entries
 * that starts at the lastIncrId cursor. On success it either replaces the adapter's items
 * (refresh) or appends to them (load more), then moves the cursor to the last returned entry.
 * Refresh resets the cursor to 0 before loading, so it starts again from the first page.
 */
package ltd.zucp.happy.chatroom;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.BanWordLogAdapter;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.BanWordLogRequest;
import ltd.zucp.happy.data.response.BanWordLogResponse;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;

public class BanWordLogActivity extends BaseActivity {
    /**
     * Room id sent with every request. It is read from the launching intent's "id" extra and is 0
     * when that extra is missing.
     */
    private long roomId;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private BanWordLogAdapter adapter;
    /**
     * Paging cursor sent as startId. A value of 0 means the first page. Each non-empty successful
     * page moves it to the incrId of its last entry.
     */
    private long lastIncrId = 0;

    @Override
    public LifecycleListener getLifecycleListener() {
        // Returns no lifecycle listener for this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ban_word_log;
    }

    @Override
    protected void setListeners() {
        roomId = getIntent().getLongExtra("id",0);
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Removes item animations, because each page update rebinds the whole list through
        // notifyDataSetChanged or setItemsAndNotify.
        mRecyclerView.setItemAnimator(null);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The cursor must go back to 0 before the request is built, or a refresh would
                // continue from the last loaded page instead of the start.
                lastIncrId = 0;
                loadBanWordLog(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadBanWordLog(false);
            }
        });
        // The first load counts as a refresh, so on success it calls finishRefresh even though no
        // pull gesture started it.
        loadBanWordLog(true);
    }

    /**
     * isRefresh picks which indicator to stop and whether results replace or append to the list.
     * The request reads lastIncrId when it is built, so the callers must set the cursor first.
     */
    private void loadBanWordLog(final boolean isRefresh) {
        BanWordLogRequest request = new BanWordLogRequest();
        request.setLimit(10);
        request.setStartId(lastIncrId);
        request.setRid(roomId);
        ApiClient.getApi().getBanWordLog(request).enqueue(new HttpCallback<HttpResponse<BanWordLogResponse>>() {
            @Override
            public void onSuccess(HttpResponse<BanWordLogResponse> response) {
                // Skips all view work once the activity is closing, because the response can
                // arrive after the user has left.
                if(isFinishing()) {
                    return;
                }
                if(isRefresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                if(response.isSuccess()) {
                    List<BanWordLogResponse.ListBean> listBeans = response.getData().getList();
                    // A null list becomes an empty one, so the adapter and the cursor code below
                    // never see null.
                    if(listBeans == null) {
                        listBeans = new ArrayList<>();
                    }
                    // The adapter is created on the first successful response, whichever gesture
                    // it came from. Later responses update that same adapter.
                    if(adapter == null) {
                        adapter = new BanWordLogAdapter(BanWordLogActivity.this, listBeans,roomId);
                        mRecyclerView.setAdapter(adapter);
                    }else {
                        if(isRefresh) {
                            adapter.setItemsAndNotify(listBeans);
                        } else {
                            adapter.addAll(listBeans);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // An empty page leaves the cursor unchanged, so the next load-more asks again
                    // from the same point. Example: if a page ends with incrId 41, the next
                    // load-more sends startId 41.
                    if(listBeans.size() > 0) {
                        lastIncrId = listBeans.get(listBeans.size() - 1).getIncrId();
                    }
                } else {
                    // A server-side failure still stops the indicator above, then shows the
                    // server's message as a toast.
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if(isFinishing()) {
                    return;
                }
                // A network error only stops the spinning indicator and writes a log line. Nothing
                // is shown to the user, and the list and cursor stay as they were.
                if(isRefresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                HappyLog.logInfoTag("getBanWordLog", "getBanWordLog failed:" + e.getMessage());
            }
        });
    }
}
