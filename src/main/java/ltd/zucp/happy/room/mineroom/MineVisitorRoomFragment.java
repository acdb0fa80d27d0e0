/*
 * Shows the paged list of recently visited rooms and is used as the second tab of
 * MineRoomListActivity. Pull-to-refresh resets page to 1, and load-more increments it; both call
 * loadVisitorRooms. onListLoaded and onLoadFailed then reconcile page and roomList with the
 * outcome. Tapping a room row enters that chat room.
 */
package ltd.zucp.happy.room.mineroom;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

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
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.RefreshUtils;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class MineVisitorRoomFragment extends LifecycleFragment implements MineRoomView {

    @BindView(R.id.room_list_rc)
    RecyclerView roomListRc;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;

    private List<MineRoomWarpModel> roomList = new ArrayList<>();
    private RoomAdapter adapter;
    private MineRoomPresenter presenter;
    /**
     * One-based number of the last page requested, including one still in flight.
     */
    private int page = 1;

    public static MineVisitorRoomFragment newInstance() {
        Bundle args = new Bundle();
        MineVisitorRoomFragment fragment = new MineVisitorRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_visitor_room;
    }

    @Override
    protected void initView() {
        adapter = new RoomAdapter();
        adapter.setItemsAndNotify(roomList);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long indexPath) {
                if (getActivity() == null) return;
                if (getActivity() == null) return;
                if (roomList.get(index) == null
                    || roomList.get(index).getRoomSimpleInfo() == null) return;
                // Type 0 rows carry no room to enter.
                if (roomList.get(index).getType() == 0) return;
                int rid = roomList.get(index).getRoomSimpleInfo().getRid();
                ChatRoomManager.enterRoom(getActivity(), rid);
            }
        });
        roomListRc.setLayoutManager(new LinearLayoutManager(getActivity()));
        ListDividerItemDecoration itemDecoration = new ListDividerItemDecoration(getActivity(),
            RecyclerView.VERTICAL, ScreenUtils.dpToPx(10),
            getResources().getColor(R.color.activityBackground));
        itemDecoration.setTopEdgeSpacing(ScreenUtils.dpToPx(10));
        roomListRc.addItemDecoration(itemDecoration);
        roomListRc.setAdapter(adapter);

        presenter = new MineRoomPresenter(this);

        smartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increments before requesting, so page holds the page in flight. An empty or
                // failed result steps it back.
                page++;
                presenter.loadVisitorRooms(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadVisitorRooms(page);
            }
        });
        smartRefreshView.autoRefresh();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void onListLoaded(List<MineRoomWarpModel> models, int page) {
        // Tells RefreshUtils whether this was the first page, and passes the models.
        RefreshUtils.finishRefresh(smartRefreshView, page == 1, models);
        // Page 1 replaces the rows, and later pages append.
        if (page == 1) {
            roomList.clear();
        }
        if (models.size() == 0) {
            // An empty page rolls back so the next load-more asks for it again. For example, an
            // empty page 3 sets page to 2, and the next load-more requests 3 again. An empty page
            // 1 stays at max(0, 1) = 1.
            this.page = Math.max(page - 1, 1);
        }
        roomList.addAll(models);
        adapter.setItemsAndNotify(roomList);
    }

    @Override
    public void onLoadFailed(int page) {
        RefreshUtils.finishLoadMore(smartRefreshView, page == 1);
        // The parameter shadows the field, so this.page is set. A failed page 2 sets it to 1, so
        // the next load-more retries page 2.
        this.page = Math.max(page - 1, 1);
    }

    /**
     * This fragment sets no row action listener, so the manager, collect and props callbacks have
     * nothing to do.
     */
    @Override
    public void onManagerRemoved(int rid) {

    }

    @Override
    public void onCollectCancelled(int rid) {

    }

    @Override
    public void onPropsUsed() {

    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
