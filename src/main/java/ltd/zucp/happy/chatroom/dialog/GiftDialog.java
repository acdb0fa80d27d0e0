/*
 * Shows a room's gift list in a fragment, loaded in pages of 10 with pull-to-refresh and
 * load-more. newInstance puts the room id and start time into the arguments, and initView reads
 * them back and sets up the list and both listeners. lazyLoad and refresh ask loadGifts for a
 * first page, and load-more asks it for the next one. The lastId field is the paging cursor shared
 * by these calls: each non-empty page moves it forward and a refresh sets it back to 0. The
 * adapter is made on the first successful response; later responses replace its items or append to
 * them.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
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
import ltd.zucp.happy.adapter.RoomGiftAdapter;
import ltd.zucp.happy.base.LazyLoadFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.RoomGiftListRequest;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.RoomGiftListResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;

public class GiftDialog extends LazyLoadFragment {
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private RoomGiftAdapter adapter;

    /**
     * Read from the arguments in initView. Both stay 0 when no arguments were set.
     */
    private long roomId;
    /**
     * Paging cursor sent as lastid. It takes the sid of the last item of each non-empty page and
     * goes back to 0 on refresh. A failed or empty response leaves it as it was.
     */
    private long lastId = 0;
    private long startTime;

    /**
     * Sends one page request for roomId and startTime, starting after lastId. isRefresh only
     * decides which indicator is finished and whether the adapter's items are replaced or
     * appended. For example, if a page of 10 ends with sid 57, the next load-more sends lastid 57.
     */
    private void loadGifts(boolean isRefresh){
        RoomGiftListRequest request = new RoomGiftListRequest();
        request.setLimit(10);
        request.setLastid(lastId);
        request.setRid(roomId);
        request.setOpenedUnixTime(startTime);

        ApiClient.getApi().getRoomGiftList(request).enqueue(new HttpCallback<HttpResponse<RoomGiftListResponse>>() {
            @Override
            public void onSuccess(HttpResponse<RoomGiftListResponse> response) {
                // The response can arrive after the fragment has left its activity. Returning here
                // keeps the callback from touching views that are no longer attached.
                if (getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded()){
                    return;
                }

                // Stops whichever indicator started this request, whether the response succeeded
                // or failed.
                if (isRefresh){
                    mRefreshLayout.finishRefresh();
                }else {
                    mRefreshLayout.finishLoadMore();
                }

                if (response.isSuccess()){
                    List<RoomGiftListResponse.ListBean> list = response.getData().getList();
                    // A null list is turned into an empty one, so the adapter and the size check
                    // below never receive null.
                    if (list == null){
                        list = new ArrayList<>();
                    }else if (list.size() > 0){
                        lastId = list.get((list.size() - 1)).getSid();
                    }

                    // The first successful response creates the adapter, whatever isRefresh is.
                    // After that, a refresh replaces the items and a load-more appends the page.
                    if (adapter == null){
                        adapter = new RoomGiftAdapter(list);
                        mRecyclerView.setAdapter(adapter);
                    }else {
                        if (isRefresh){
                            adapter.setItemsAndNotify(list);
                        }else {
                            adapter.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // An empty page turns load-more off. A later refresh that returns items turns
                    // it back on. A page that is short but not empty keeps load-more on.
                    mRefreshLayout.setEnableLoadMore(list.size() > 0);
                }else {
                    // On a failed response the server's message is shown as a toast. The list and
                    // the cursor stay as they were.
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike onSuccess, this path checks only the activity before it stops the
                // indicator.
                if (getActivity() == null || getActivity().isFinishing()){
                    return;
                }

                if (isRefresh){
                    mRefreshLayout.finishRefresh();
                }else {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Both ids stay 0 when no arguments were set, and the request is then sent with those
        // zeros.
        if (getArguments() != null){
            roomId = getArguments().getLong("roomId");
            startTime = getArguments().getLong("startTime");
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(null);

        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Moves the cursor back to the start before asking again, so a refresh always
                // brings the first page.
                lastId = 0;
                loadGifts(true);
            }
        });

        // load more
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadGifts(false);
            }
        });
    }

    /**
     * The keys written here must match the ones initView reads.
     */
    public static GiftDialog newInstance(long roomId, long startTime){
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("startTime", startTime);

        GiftDialog dialog = new GiftDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    public void lazyLoad() {
        // The first load is made as a refresh and uses lastId as it stands, which is 0 unless a
        // page has already loaded.
        loadGifts(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift;
    }

    @Override
    public Fragment getFragment() {
        // Returns null rather than this fragment.
        return null;
    }
}
