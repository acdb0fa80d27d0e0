/*
 * Shows one page of a ranking list in a RecyclerView wrapped by a SmartRefreshLayout, loading rows
 * from the server page by page. initView reads the arguments, builds the adapter and wires
 * pull-to-refresh and load-more to loadRankList; lazyLoad, invoked by the LazyLoadFragment base,
 * starts the first load as a refresh. Rank type 0 asks for the guard list of the user in userId,
 * any other type asks for a room rank list keyed by room, rank type, data type and lastScore. The
 * page counter is shared by both paths: a refresh resets it to 1 and each successful response
 * advances it.
 */
package ltd.zucp.happy.chatroom;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.RankBaseAdapter;
import ltd.zucp.happy.base.LazyLoadFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.chatroom.dialog.OpenUserGuardDialog;
import ltd.zucp.happy.data.TotalRankModel;
import ltd.zucp.happy.data.request.GuardListInfoRequest;
import ltd.zucp.happy.data.request.RankListRequest;
import ltd.zucp.happy.data.response.HttpListResponse;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.utils.IntentNavigator;

public class RoomItemFragment extends LazyLoadFragment {

    @BindView(R.id.btn_commit)
    ImageView btnCommit;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.shouhu)
    TextView shouhu;

    private int rankType;
    private long roomId;
    private int dataType;
    private String userName;
    private long userId;
    /**
     * Next page to request; set to 1 by onRefresh and advanced only after a successful response,
     * so a failed request leaves the next attempt on the same page.
     */
    private int page = 1;
    /**
     * Sent with every rank list request; it starts at 0.
     */
    private long lastScore;

    private RankBaseAdapter rankAdapter;

    /**
     * isRefresh decides both which spinner to stop, refresh or load-more, and whether the returned
     * rows replace the list or are appended to it. Each path that goes on with a live activity
     * stops the spinner it was started with.
     */
    private void loadRankList(final boolean isRefresh) {
        if (rankType == 0) {
            // A guard list needs a target user; with userId 0 no request is sent and the spinner
            // is closed at once so the layout leaves its loading state.
            if (userId == 0) {
                ToastUtils.showShort("当前无主持人!");
                if (isRefresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                return;
            }

            GuardListInfoRequest request = new GuardListInfoRequest();
            request.setToUid(userId);
            // Asks for 20 rows of the page left by onRefresh or the last success, e.g. page 1 on
            // refresh and page 2 on the first load-more after it.
            request.setLimit(20);
            request.setPage(page);

            ApiClient.getApi().getRoomGuardRanking(request).enqueue(new HttpCallback<HttpListResponse<TotalRankModel>>() {
                @Override
                public void onError(Throwable throwable) {
                    // The callback can arrive after the screen has closed; returning early keeps
                    // it from touching views of a finished activity.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (isRefresh) {
                        mRefreshLayout.finishRefresh();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onSuccess(HttpListResponse<TotalRankModel> httpResponse) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (isRefresh) {
                        mRefreshLayout.finishRefresh();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }

                    // page moves on only here, e.g. a refresh sends page 1, succeeds, and the next
                    // load-more sends page 2.
                    if (httpResponse.isSuccess()) {
                        page++;
                        List<TotalRankModel> rankModelList = httpResponse.getData().getList();
                        if (isRefresh) {
                            rankAdapter.setItemsAndNotify(rankModelList);
                        }else {
                            // Example: with 20 rows shown and 15 returned, the new rows land at
                            // positions 20 to 34 and only that range is notified, so existing rows
                            // are not rebound.
                            int position = rankAdapter.getItemCount();
                            rankAdapter.addAll(rankModelList);
                            rankAdapter.notifyItemRangeInserted(position, rankModelList.size());
                        }
                        // An empty page turns load-more off; any non-empty page, including one
                        // from a refresh, turns it back on.
                        mRefreshLayout.setEnableLoadMore(rankModelList.size() > 0);
                    }else {
                        ToastUtils.showShort(httpResponse.getMsg());
                    }
                }
            });
        }else {
            // Same paging as the guard path, but keyed by room, rank type and data type, and
            // carrying lastScore along with the page.
            RankListRequest rankListRequest = new RankListRequest(page, rankType, roomId,
                    dataType, lastScore);
            ApiClient.getApi().getRankList(rankListRequest).enqueue(new HttpCallback<HttpListResponse<TotalRankModel>>() {
                @Override
                public void onSuccess(HttpListResponse<TotalRankModel> response) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (isRefresh) {
                        mRefreshLayout.finishRefresh();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }

                    if (response.isSuccess()) {
                        page++;
                        List<TotalRankModel> rankModelList = response.getData().getList();
                        if (isRefresh) {
                            rankAdapter.setItemsAndNotify(rankModelList);
                        }else {
                            int position = rankAdapter.getItemCount();
                            rankAdapter.addAll(rankModelList);
                            rankAdapter.notifyItemRangeInserted(position, rankModelList.size());
                        }
                        mRefreshLayout.setEnableLoadMore(rankModelList.size() > 0);
                        lastScore = rankListRequest.getLastScore();
                    }else {
                        ToastUtils.showShort(response.getMsg());
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // As in the guard path, a failure only stops the spinner; the list and page
                    // stay as they were.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (isRefresh) {
                        mRefreshLayout.finishRefresh();
                    } else {
                        mRefreshLayout.finishLoadMore();
                    }
                }
            });
        }

    }

    @Override
    protected void initView() {
        // Without a context none of the setup below runs.
        if (getContext() == null) {
            return;
        }

        // Missing keys fall back to rankType 1, dataType 1 and 0 for room and user.
        if (getArguments() != null) {
            rankType = getArguments().getInt("rankType", 1);
            dataType = getArguments().getInt("dataType", 1);
            roomId = getArguments().getLong("roomId", 0L);
            userId = getArguments().getLong("userId", 0L);
            userName = getArguments().getString("userName");
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        rankAdapter = new RankBaseAdapter(getContext(), rankType);
        // Clicking a row opens the detail page of that row's user; the cast holds because the
        // adapter is only filled with TotalRankModel lists.
        rankAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 打开个人详情页
                IntentNavigator.openUserDetail(getActivity2(),
                        ((TotalRankModel) rankAdapter.getItem(position)).getUserId());
            }
        });
        mRecyclerView.setAdapter(rankAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadRankList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page before loading makes every refresh start again from the first
                // page.
                page = 1;
                loadRankList(true);
            }
        });

        // 守护排行, 不是自己显示按钮
        if (rankType == 0 && userId > 0 && userId != UserManager.getInstance().getUserId()) {
            btnCommit.setVisibility(View.VISIBLE);
            shouhu.setVisibility(View.VISIBLE);
            // The current user's nickname is read from UserManager at click time, not when the
            // button is set up.
            btnCommit.setOnClickListener(view -> {

                OpenUserGuardDialog.newInstance(roomId, userId,
                        UserManager.getInstance().getUser().getNickName(), userName,
                        null, 3).showDialog(getChildFragmentManager());
            });
        }else {
            // Reached for non-guard lists, for a guard list with no user, and for the current
            // user's own guard list.
            btnCommit.setVisibility(View.GONE);
            shouhu.setVisibility(View.GONE);
        }
    }

    /**
     * The first load runs as a refresh, so page 1 replaces whatever the adapter holds.
     */
    @Override
    public void lazyLoad() {
        loadRankList(true);
    }

    /**
     * The keys must match those read in initView. dataType is 1 or 2, as set by
     * RoomCommonRankFragment.
     */
    public static RoomItemFragment newInstance(int rankType, int dataType, long roomId,
                                               long userId, String userName) {
        Bundle bundle = new Bundle();
        bundle.putInt("rankType", rankType);
        bundle.putInt("dataType", dataType);
        bundle.putLong("roomId", roomId);
        bundle.putLong("userId", userId);
        bundle.putString("userName", userName);

        RoomItemFragment fragment = new RoomItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_rank_item;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }
}
