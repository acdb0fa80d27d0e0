/*
 * Shows a room's banned-word list in pages of 10, with pull-to-refresh, load-more and a title
 * action that opens the ban-word log for the same room. The room id comes from the intent in
 * setListeners, and initView wires the listeners and starts the first load. All loads go through
 * loadData. Its refresh flag chooses whether the result replaces or extends the adapter and which
 * animation is finished.
 */
package ltd.zucp.happy.chatroom;

import android.view.View;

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
import ltd.zucp.happy.adapter.BanWordAdapter;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.RoomBanWordRequest;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.RoomBanWordResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.view.TitleView;

public class RoomBanWordActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.title_view)
    TitleView titleView;
    /**
     * The 1-based page for the next request. Refresh resets it to 1 and each successful response
     * advances it.
     */
    private int page = 1;
    private BanWordAdapter adapter;
    private long roomId;

    /**
     * Only stores the room id. The listeners are attached in initView.
     */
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
                page = 1;
                loadData(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        titleView.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.openBanWordLog(RoomBanWordActivity.this, roomId);
            }
        });
        // The initial load counts as a refresh, so page 1 fills or replaces the list.
        loadData(true);
    }

    /**
     * refresh is captured by the callback, so each response is handled the way its own request was
     * made, even if another request was started meanwhile.
     */
    private void loadData(boolean refresh) {
        RoomBanWordRequest request = new RoomBanWordRequest();
        request.setLimit(10);
        request.setPage(page);
        request.setRid(roomId);
        ApiClient.getApi().getBanWordList(request).enqueue(new HttpCallback<HttpResponse<RoomBanWordResponse>>() {
            @Override
            public void onSuccess(HttpResponse<RoomBanWordResponse> response) {
                // A response arriving while the activity is finishing is dropped before it touches
                // any view.
                if (isFinishing()) return;
                if (refresh) mRefreshLayout.finishRefresh();
                else mRefreshLayout.finishLoadMore();

                if (response.isSuccess()) {
                    List<RoomBanWordResponse.ListBean> list = response.getData().getList();
                    // A null list is treated as empty, so the size check and the adapter calls
                    // below never see null.
                    if (list == null)
                        list = new ArrayList<>();
                    // Advanced before the adapter update and on every success, even for an empty
                    // page.
                    page++;
                    if (adapter == null) {
                        adapter = new BanWordAdapter(RoomBanWordActivity.this, list, roomId);
                        mRecyclerView.setAdapter(adapter);
                    } else {
                        if (refresh) adapter.setItemsAndNotify(list);
                        else {
                            adapter.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // An empty page switches load-more off. The next refresh that returns rows
                    // switches it back on.
                    mRefreshLayout.setEnableLoadMore(list.size() > 0);
                } else {
                    // On failure the page stays the same, so the next attempt asks for it again.
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isFinishing()) return;
                // Errors only close the animation and log; the list and page stay unchanged.
                if (refresh) mRefreshLayout.finishRefresh();
                else mRefreshLayout.finishLoadMore();
                HappyLog.logInfoTag("getBanWordList", "getBanWordList failed:" + e.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_ban_word;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }
}
