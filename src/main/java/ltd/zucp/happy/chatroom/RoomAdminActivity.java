/*
 * Shows a room's admin list, loaded page by page from the server and filtered by the search box.
 * setListeners reads the room id, index and type from the launching intent, and initData triggers
 * the first load. Search, pull-to-refresh and load-more all go through loadAdmins and share the
 * page counter. The page is reset to 1 for a fresh list and advanced after each successful
 * response. The adapter is built from the first successful page and is then refilled or appended
 * to.
 */
package ltd.zucp.happy.chatroom;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.RoomAdminAdapter;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.RoomAdminRequest;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.RoomAdminResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;

public class RoomAdminActivity extends BaseActivity {
    @BindView(R.id.recy_admin_list)
    RecyclerView recyclerView;
    /**
     * Null until the first successful response, which decides whether later pages rebuild or
     * extend the list.
     */
    private RoomAdminAdapter adapter;
    /**
     * The 1-based page the next request will ask for; it is advanced only inside a successful
     * callback.
     */
    private int page = 1;
    private int pageSize = 25;

    @BindView(R.id.search_ed_tv)
    EmojiconEditText searchEdTv;
    private long roomId;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Read from the intent (default 4) and handed unchanged, together with type, to the adapter.
     */
    private int index;
    private int type;

    /**
     * Sends one page request for the current page with pageSize rows, optionally filtered by
     * search (null means no filter). The callback closes whichever refresh or load-more animation
     * is running.
     */
    private void loadAdmins(String search) {
        RoomAdminRequest request = new RoomAdminRequest();
        request.setLimit(pageSize);
        request.setPage(page);
        request.setSearch(search);
        request.setId(roomId);
        ApiClient.getApi().getRoomAdminList(request).enqueue(new HttpCallback<HttpResponse<RoomAdminResponse>>() {
            @Override
            public void onSuccess(HttpResponse<RoomAdminResponse> response) {
                // The response can arrive after the activity has started finishing; its views are
                // not touched then.
                if (isFinishing())
                    return;
                // page has not been incremented yet, so it still names the page that was just
                // requested; page 1 always comes from a refresh or a new search.
                if (page == 1) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    // An empty list on a later page ends paging, and the footer shows no more
                    // data; a null list falls to the plain finish.
                    if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() <= 0)
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    else smartRefreshLayout.finishLoadMore();
                }

                if (response.isSuccess()) {
                    if (adapter == null) {
                        adapter = new RoomAdminAdapter(RoomAdminActivity.this, (ArrayList) response.getData().getList(), roomId, index, type);
                        recyclerView.setAdapter(adapter);
                    } else {
                        // Example with pageSize 25: the first page holds 25 rows and page becomes
                        // 2. A load-more inserts the next rows at position 25 and page becomes 3.
                        // A refresh resets page to 1, so this branch replaces the list instead.
                        if (page == 1) {
                            adapter.clear();
                            adapter.setItemsAndNotify(response.getData().getList());
                        } else {
                            int position = adapter.getItemCount();
                            adapter.addAll(response.getData().getList());
                            adapter.notifyItemRangeInserted(position, response.getData().getList().size());
                        }
                    }
                    // Only a successful response moves to the next page, so a failed request
                    // repeats the same page next time.
                    page++;
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                HappyLog.logInfoTag("getRoomBgImages", "getRoomBgImages failed:" + e.getMessage());
                if (isFinishing())
                    return;
                // The false argument marks the refresh or load-more as failed, so the layout stops
                // its animation without treating the result as loaded.
                if (page == 1) {
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    smartRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first load has no search filter and uses the initial page of 1.
        loadAdmins(null);
    }

    @Override
    protected void setListeners() {
        // roomId is sent with every request, so it must be set before the first load.
        roomId = getIntent().getLongExtra("id", 0);
        index = getIntent().getIntExtra("index", 4);
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(null);

        searchEdTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank or whitespace-only query reloads the unfiltered list, and any other
                    // query is trimmed first. Both restart at page 1.
                    if (searchEdTv.getText() == null || TextUtils.isEmpty(searchEdTv.getText().toString().trim())) {
                        page = 1;
                        loadAdmins(null);
                    } else {
                        page = 1;
                        loadAdmins(searchEdTv.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current page and the current search text, so the next page
                // matches the filter already shown.
                loadAdmins(searchEdTv.getText() == null ? null : searchEdTv.getText().toString().trim());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadAdmins(searchEdTv.getText() == null ? null : searchEdTv.getText().toString().trim());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_admin_layout;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }
}
