/*
 * Shows a room's blacklist log with cursor paging instead of page numbers: each request starts
 * after the last row already shown. Pull-to-refresh resets the cursor to 0 and replaces the rows,
 * and load-more continues from the stored cursor and appends. The room id comes from the intent,
 * and initView wires the listeners and makes the first load.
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
import ltd.zucp.happy.adapter.BanBlackLogAdapter;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.BanWordLogRequest;
import ltd.zucp.happy.data.response.BanWordLogResponse;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;

public class RoomBlackLogActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The incrId of the last row received. It is sent as the start of the next request, and 0
     * means from the beginning.
     */
    private long lastId = 0;
    private BanBlackLogAdapter adapter;
    private long roomId;

    @Override
    protected void setListeners() {
        roomId = getIntent().getLongExtra("id", 0);

    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(null);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                lastId = 0;
                loadData(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        // The first load is a refresh with lastId still 0.
        loadData(true);
    }

    /**
     * Asks for 10 rows starting at lastId for this room. The captured refresh flag decides which
     * animation to finish and whether rows are replaced or appended.
     */
    private void loadData(boolean refresh) {

        BanWordLogRequest request = new BanWordLogRequest();
        request.setLimit(10);
        request.setStartId(lastId);
        request.setRid(roomId);
        ApiClient.getApi().getBlackLogList(request).enqueue(new HttpCallback<HttpResponse<BanWordLogResponse>>() {
            @Override
            public void onSuccess(HttpResponse<BanWordLogResponse> response) {
                // Responses arriving while the activity is finishing are ignored.
                if (isFinishing()) return;
                if (refresh) mRefreshLayout.finishRefresh();
                else mRefreshLayout.finishLoadMore();

                if (response.isSuccess()) {
                    List<BanWordLogResponse.ListBean> list = response.getData().getList();
                    // A null list is treated as empty, so it can be measured and passed to the
                    // adapter.
                    if (list == null)
                        list = new ArrayList<>();
                    if (adapter == null) {
                        adapter = new BanBlackLogAdapter(RoomBlackLogActivity.this, list, roomId);
                        mRecyclerView.setAdapter(adapter);
                    } else {
                        if (refresh) adapter.setItemsAndNotify(list);
                        else {
                            adapter.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Example: rows with incrId 40 down to 31 set lastId to 31, and the next
                    // load-more starts from 31. An empty page leaves lastId as it was. Load-more
                    // stays enabled, so it asks from the same cursor again.
                    if (list.size() > 0)
                        lastId = list.get(list.size() - 1).getIncrId();
                } else {
                    // On failure lastId is unchanged, so a retry repeats the same request.
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) return;
                // Errors close the animation and log; rows and cursor stay as they are.
                if (refresh) mRefreshLayout.finishRefresh();
                else mRefreshLayout.finishLoadMore();
                HappyLog.logInfoTag("getBanWordLog", "getBanWordLog failed:" + e.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_blacklog;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }
}
