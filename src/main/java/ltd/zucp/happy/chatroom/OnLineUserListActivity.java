/*
 * Shows a paged list of the users online in one room, ten per page, with pull-to-refresh and
 * load-more. setListeners reads the room id from the intent extra "id". initView sets up the list
 * and the refresh callbacks and starts the first load. loadUsers posts the current page, and on
 * success it moves the page forward and either creates the adapter, replaces its items on a
 * refresh, or appends them on a load more. The page counter is shared state: a refresh resets it
 * to 1 first, and load more turns off whenever a page comes back empty.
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

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.OnLineUserAdapter;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.LineMicUserRequest;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.LineMicUserResponse;
import ltd.zucp.happy.data.response.SortMicListResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.view.TitleView;

public class OnLineUserListActivity extends BaseActivity {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mRefreshLayout;


    @Override
    protected void setListeners() {
        // A missing extra gives a room id of 0.
        roomId = getIntent().getLongExtra("id", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_room_online_users;
    }

    /**
     * Read only in setListeners, and sent as rid with every page request.
     */
    private long roomId;


    public void loadUsers(boolean isRefresh) {
        LineMicUserRequest lineUserRequest = new LineMicUserRequest();
        lineUserRequest.setLimit(10);
        // page is the next page to fetch, and it only moves forward on success, so a failed load
        // more asks for the same page again.
        lineUserRequest.setPage(page);
        lineUserRequest.setRid(roomId);
        lineUserRequest.setType(1);
        ApiClient.getApi().getOnlineUserMicList(lineUserRequest).enqueue(new HttpCallback<HttpResponse<SortMicListResponse>>() {
            @Override
            public void onSuccess(HttpResponse<SortMicListResponse> response) {
                // The callback may arrive while the activity is closing, and in that case no view
                // is touched.
                if (isFinishing()) return;
                // The refresh or load-more spinner is stopped before the result is checked, so it
                // also stops when the server reports failure.
                if (isRefresh)
                    mRefreshLayout.finishRefresh();
                else
                    mRefreshLayout.finishLoadMore();
                if (response.isSuccess()) {
                    page++;
                    SortMicListResponse data = response.getData();
                    List<LineMicUserResponse.UserBean> users = data.getList();
                    // A null list is treated as empty so the adapter and the size check below can
                    // use it.
                    if (users == null) {
                        users = new ArrayList<>();
                    }
                    // The first successful response creates the adapter with its users, whether it
                    // came from a refresh or a load more.
                    if (adapter == null) {
                        adapter = new OnLineUserAdapter(OnLineUserListActivity.this, 1, users, false, null, null, 0);
                        mRecyclerView.setAdapter(adapter);
                    } else {
                        if (isRefresh) {
                            adapter.setItemsAndNotify(users);
                        } else {
                            adapter.addAll(users);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // An empty page turns load more off: if pages 1 and 2 return users and page 3
                    // returns none, no more pages are offered until a refresh returns users again.
                    mRefreshLayout.setEnableLoadMore(users.size() > 0);
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure only the spinner is stopped; the list and the page counter stay
                // unchanged.
                if (isFinishing()) return;
                if (isRefresh)
                    mRefreshLayout.finishRefresh();
                else
                    mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Starts at 1; a refresh resets it and each successful response adds one.
     */
    private int page = 1;
    private OnLineUserAdapter adapter;

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }


    @Override
    protected void initView() {
        titleView.setTitle("在线列表");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(OnLineUserListActivity.this));
        mRecyclerView.setItemAnimator(null);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The counter is reset before loading so the refresh fetches the first page.
                page = 1;
                loadUsers(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadUsers(false);
            }
        });
        loadUsers(true);
    }
}
