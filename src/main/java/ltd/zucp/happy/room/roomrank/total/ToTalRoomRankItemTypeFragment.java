/*
 * Shows one paged room ranking in a pull-to-refresh RecyclerView, driven by RoomRankPresenter. A
 * refresh requests page 1 plus a separate top-room list, and load-more requests the next page
 * along with the last row's score. showRooms and showTopRank both rewrite the shared rooms list,
 * in either order. That list holds an optional top-room row (holder type 3) at index 0, then a
 * head row (holder type 2), then plain rows. Loading stops once the list reaches a cap chosen by
 * dataType.
 */
package ltd.zucp.happy.room.roomrank.total;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LifecycleFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.RoomRankModel;
import ltd.zucp.happy.data.TotalRankModel;
import ltd.zucp.happy.room.roomrank.RoomRankPresenter;
import ltd.zucp.happy.utils.ListUtils;

public class ToTalRoomRankItemTypeFragment extends LifecycleFragment implements RoomRankView {
    private List<RoomRankModel> rooms = new ArrayList<>();
    private RoomRankPresenter presenter;
    private int rankType = 3;
    private int dataType = 1;
    private ToTalRoomRankAdapter adapter;

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    @BindView(R.id.smartRefreshView)
    SmartRefreshLayout smartRefreshView;
    private int pageIndex = 1;

    /**
     * Holds the last top-room row that was inserted. A later page-1 reload uses it to put the row
     * back at index 0, and showTopRank uses it to know an old row may need removing.
     */
    private RoomRankModel topRoom = null;
    /**
     * Row cap: 97 when dataType is 3, otherwise 47, plus one while a top-room row takes a place in
     * the list.
     */
    private int totalCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_to_tal_room_rank_item_type;
    }

    @Override
    public void showTopRank(List<RoomRankModel> topRooms) {
        // When no top rooms arrive, the old one is forgotten and any holder-type-3 row is dropped
        // from the front; the ranked rows stay as they are.
        if (ListUtils.isListEmpty(topRooms)) {
            topRoom = null;
            if (!ListUtils.isListEmpty(rooms)) {
                if (rooms.size() > 0 && rooms.get(0).getHolderType() == 3) {
                    rooms.remove(0);
                }
                if (adapter != null)
                    adapter.setItemsAndNotify(rooms);
            }
            return;
        }
        // The new top-room row replaces the earlier one rather than stacking on top of it.
        if (topRoom != null && !ListUtils.isListEmpty(rooms) && rooms.size() > 0 && rooms.get(0).getHolderType() == 3) {
            rooms.remove(0);
        }
        // Folds up to two runners-up into the first entry, walking backwards so that each removal
        // doesn't shift indexes still to be read. With 5 entries, size is 3: index 2 goes to slot
        // 1 and index 1 to slot 0. With 2 entries, slot 1 stays null. The caller's list is
        // modified.
        int size = topRooms.size() > 3 ? 3 : topRooms.size();
        RoomRankModel[] roomRankModels = new RoomRankModel[2];
        // 还需要返回2个
        for (int i = size - 1; i > 0; i--) {
            RoomRankModel remove = topRooms.remove(i);
            roomRankModels[i - 1] = remove;
        }
        topRooms.get(0).setTopRooms(roomRankModels);
        topRooms.get(0).setHolderType(3);
        topRoom = topRooms.get(0);

        totalCount = (dataType == 3 ? 97 : 47) + 1;

        // Checked before the insert below, so the new top-room row isn't counted yet.
        if (smartRefreshView != null && totalCount >= rooms.size() && rooms.size() > 0) {
            smartRefreshView.setEnableLoadMore(true);
        } else if (smartRefreshView != null) {
            smartRefreshView.setEnableLoadMore(false);
        }
        rooms.add(0, topRoom);
        if (adapter != null) {
            adapter.setItemsAndNotify(rooms);
        }
    }

    @Override
    protected void initView() {
        presenter = new RoomRankPresenter(this);
        if (getArguments() != null) {
            rankType = getArguments().getInt("rankType", rankType);
            dataType = getArguments().getInt("dataType", dataType);
        }
        // This is the base cap, without a top row. On first creation rooms is empty, so load-more
        // starts disabled.
        totalCount = (dataType == 3 ? 97 : 47);
        if (rooms.size() > 0 && totalCount >= rooms.size()) {
            smartRefreshView.setEnableLoadMore(true);
        } else {
            smartRefreshView.setEnableLoadMore(false);
        }
        smartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Fetches only when there is a last row to read a score from and the cap isn't
                // exceeded; otherwise it just ends the load-more spinner after a second.
                if (presenter != null && rooms.size() > 0 && totalCount >= rooms.size()) {
                    pageIndex += 1;
                    presenter.loadRoomRankList(pageIndex, rankType, dataType, rooms.get(rooms.size() - 1).getScore());
                } else {
                    refreshLayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (presenter != null) {
                    pageIndex = 1;
                    // A refresh restarts at page 1 with score 0 and also requests the top-room
                    // list separately.
                    presenter.loadRoomRankList(pageIndex, rankType, dataType, 0L);
                    presenter.loadLastRoomRankList(rankType, dataType);
                } else {
                    refreshLayout.finishRefresh(1000);
                }
            }
        });
        // The adapter is created just after this call. Results handled before it exists only
        // update rooms, and setItemsAndNotify below then shows them.
        smartRefreshView.autoRefresh();


        adapter = new ToTalRoomRankAdapter(dataType);
        adapter.setItemsAndNotify(rooms);

        recycle_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_view.setAdapter(adapter);
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void onLoadError(int page) {
        if (smartRefreshView != null) {
            if (page == 1) {
                smartRefreshView.finishRefresh();
            } else {
                // Undoes the page increment from onLoadMore, so the next load-more retries the
                // same page; pageIndex never goes below 1.
                pageIndex = Math.max(page - 1, 1);
                smartRefreshView.finishLoadMore();
            }
        }
    }

    @Override
    public void showRooms(List<RoomRankModel> pageRooms, int currentPageIndex) {
        if (smartRefreshView != null) {
            if (currentPageIndex == 1) {
                smartRefreshView.finishRefresh();
            } else if (pageRooms.size() == 0) {
                pageIndex = Math.max(currentPageIndex - 1, 1);
                smartRefreshView.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshView.finishLoadMore();
            }
        }
        // A page-1 result replaces the whole list, including the top-room row, which is added back
        // below from topRoom.
        if (currentPageIndex == 1) {
            rooms.clear();
        }
        if (pageRooms.size() > 0) {
            // When the list is empty, the page's first entry becomes the head row: up to two
            // following rooms fold into it as in showTopRank, and it gets holder type 2.
            if (rooms.size() == 0) {
                int size = pageRooms.size() > 3 ? 3 : pageRooms.size();
                RoomRankModel[] roomRankModels = new RoomRankModel[2];
                // 还需要返回2个
                for (int i = size - 1; i > 0; i--) {
                    RoomRankModel remove = pageRooms.remove(i);
                    roomRankModels[i - 1] = remove;
                }
                pageRooms.get(0).setTopRooms(roomRankModels);
                pageRooms.get(0).setHolderType(2);
                // If the top room is already known, it goes back in front of the head row and the
                // cap grows by one.
                if (topRoom != null) {
                    totalCount = (dataType == 3 ? 97 : 47) + 1;
                    pageRooms.add(0, topRoom);
                }
            }
            // Rows are appended while the list size is at most totalCount, so it can end at
            // totalCount + 1 entries (48 for a cap of 47); the rest of the page is dropped.
            for (int i = 0; i < pageRooms.size(); i++) {
                // 判断下数量
                if (totalCount >= rooms.size())
                    rooms.add(pageRooms.get(i));
            }
        }
        if (adapter != null) {
            adapter.setItemsAndNotify(rooms);
        }
        if (smartRefreshView != null && totalCount >= rooms.size() && rooms.size() > 0) {
            smartRefreshView.setEnableLoadMore(true);
        } else if (smartRefreshView != null) {
            smartRefreshView.setEnableLoadMore(false);
        }
    }

    @Override
    public void showMineRankPos(int myRankNum) {

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * These keys are the ones initView reads. dataType also selects the row cap.
     */
    public static ToTalRoomRankItemTypeFragment newInstance(int rankType, int dataType) {
        Bundle args = new Bundle();
        args.putInt("rankType", rankType);
        args.putInt("dataType", dataType);
        ToTalRoomRankItemTypeFragment fragment = new ToTalRoomRankItemTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showTotalRanks(List<TotalRankModel> totalRanks, int currentPageIndex) {

    }

    @Override
    public void showTotalRankList(List<TotalRankModel> totalRanks) {

    }
}
