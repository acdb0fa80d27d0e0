/*
 * Shows one tab's rooms in a two-column grid, fetching them through RoomPresenterImpl and getting
 * results back through the RoomView callbacks. newInstance stores the tab's roomType, initView
 * reads it, and lazyLoad starts the first refresh; scrolling near the end calls loadMore. For
 * roomType 100, a result replaces the list with up to three grouped items and stops paging. Other
 * types keep paging until a response returns fewer than 10 rooms, and rooms already shown are
 * dropped. The loading, page and canLoadMore fields are shared by the scroll listener and the
 * callbacks, and an OnRoomLoadListener hears when each refresh or load-more ends.
 */
package ltd.zucp.happy.room;

import android.os.Bundle;
import android.util.SparseIntArray;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LazyLoadFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.BaseRoomModel;
import ltd.zucp.happy.data.response.BannerResponse;
import ltd.zucp.happy.data.response.RoomLikeRecResponse;
import ltd.zucp.happy.data.response.RoomListModel;
import ltd.zucp.happy.data.response.RoomListNavModel;

public class MainItemRoomFragment extends LazyLoadFragment implements RoomView, MainRoomFragment.RoomRefreshListener {

    @BindView(R.id.room_list_rc)
    RecyclerView room_list_rc;
    /**
     * Tab id read from the "type_key" argument; it stays 0 when no arguments were set, and it
     * picks which layout onRoomListLoaded builds.
     */
    private int roomType;
    private RoomPresenterImpl presenter;
    /**
     * Next page to request. refresh resets it to 1 and each non-100 response adds one, so a
     * refresh followed by loadMore asks for page 2.
     */
    private int page = 1;
    /**
     * Set only from pageFull at the end of a non-100 response, and checked by the scroll listener
     * before it loads more.
     */
    private boolean canLoadMore;
    /**
     * Copy of the room rows given to the adapter, used to detect the first load and to drop
     * repeated rooms; a banner goes into the adapter only, not into this list.
     */
    private List<BaseRoomModel> items = new ArrayList<>();
    private RoomListAdapter adapter;
    /**
     * True when the last response filled a page, meaning 10 or more rooms.
     */
    private boolean pageFull = true;
    /**
     * Set when a request starts and cleared when a result or completion arrives; while it is true
     * the scroll listener starts nothing.
     */
    private boolean loading;
    /**
     * Allows one banner insertion per refresh; refresh clears it.
     */
    private boolean bannerShown = false;
    private OnRoomLoadListener loadListener;

    /**
     * Builds the adapter from items and a two-column grid whose span per item comes from the item
     * itself, then adds the scroll listener that drives paging.
     */
    private void setupRecyclerView() {
        adapter = new RoomListAdapter();
        adapter.addAll(items);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        //每一项占用的列数由数据决定
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every adapter item must be a BaseRoomModel or reading it fails during layout.
                BaseRoomModel roomModel = adapter.getItem(position);
                // The column count is the span out of 2: an item returning 2 fills a whole row,
                // while one returning 1 shares the row with its neighbour.
                return roomModel.getColumnCount();
            }
        });
        room_list_rc.setLayoutManager(layoutManager);
        room_list_rc.setAdapter(adapter);
        room_list_rc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!loading && canLoadMore) {
                    // GridLayoutManager extends LinearLayoutManager, so this cast holds for the
                    // grid set above.
                    int lastCompletelyVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Loads once the last visible position is within four of the end: with 20
                    // items, position 16 or later triggers loadMore.
                    if (lastCompletelyVisibleItemPosition >= adapter.getItemCount() - 4) {
                        loadMore();
                    }
                }
            }
        });
    }

    /**
     * Passes roomType through the fragment arguments, which Android restores when it recreates the
     * fragment; initView reads it back under the same key.
     */
    public static MainItemRoomFragment newInstance(int roomType) {
        Bundle args = new Bundle();
        args.putInt("type_key", roomType);
        MainItemRoomFragment fragment = new MainItemRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_item_room;
    }

    @Override
    protected void initView() {
        // The presenter has to exist before refresh or loadMore can do anything, because both
        // return early while it is null.
        presenter = new RoomPresenterImpl(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomType = bundle.getInt("type_key");
        }
        setupRecyclerView();
    }

    @Override
    public void onRoomListComplete(int requestedPage) {
        // Clearing loading here lets scrolling trigger another request even when no list arrived.
        // Page 1 means refresh, and any other page means load-more.
        loading = false;
        if(loadListener != null){
            if (requestedPage == 1) {
                loadListener.onRefreshFinished();
            } else {
                loadListener.onLoadMoreFinished();
            }
        }
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void lazyLoad() {
        // Only an empty list starts a load, so a tab that already holds rooms keeps them when
        // shown again.
        if (items.size() == 0) {
            refresh();
        }
    }

    public void loadMore() {
        if (presenter == null) return;
        loading = true;
        // Requests the current page; page itself is advanced when the response arrives, not here.
        presenter.loadRooms(roomType, page);
    }

    @Override
    public void refresh() {
        if (presenter == null) return;
        page = 1;
        // Lets the next banner response be inserted again once the list has been replaced.
        bannerShown = false;
        loading = true;
        presenter.loadRooms(roomType, 1);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setLoadListener(OnRoomLoadListener listener) {
        loadListener = listener;
    }

    @Override
    public void onRoomNavLoaded(RoomListNavModel data) {

    }

    @Override
    public void onRoomListLoaded(RoomListModel data, int requestedPage) {
        if (roomType == 100) {
            items.clear();
            // Grouped items use view types 6 (gt header), 7 (hot, flow and new ranks) and 8 (room
            // list). Each is added only when its data is present, so the list ends up with zero to
            // three items.
            if(data.getGt() != null && data.getGt().size() > 0){
                RoomLikeRecResponse headerModel = new RoomLikeRecResponse(data.getGt());
                headerModel.setViewType(6);
                items.add(headerModel);
            }
            //将热门,灵动,新秀放入一组
            List<RoomListDataModel> ranks = new ArrayList<>();
            if(data.getHot() != null){
                // The index is fixed per kind, hot 0, flow 1 and new 2, so flow keeps 1 even when
                // hot is missing and flow is first in ranks.
                data.getHot().setRoomTypeIndex(0);
                ranks.add(data.getHot());
            }
            if(data.getFlow() != null){
                data.getFlow().setRoomTypeIndex(1);
                ranks.add(data.getFlow());
            }
            if(data.getNewItem() != null){
                data.getNewItem().setRoomTypeIndex(2);
                ranks.add(data.getNewItem());
            }
            if(ranks.size() > 0){
                RoomLikeRecResponse ranksModel = new RoomLikeRecResponse(ranks);
                ranksModel.setViewType(7);
                items.add(ranksModel);
            }

            if(data.getList() != null && data.getList().size() > 0){
                RoomLikeRecResponse listModel = new RoomLikeRecResponse(data.getList());
                listModel.setViewType(8);
                items.add(listModel);
            }
            adapter.setItemsAndNotify(items);
            // The grouped layout is a single page, so paging is turned off and page stays at 1.
            pageFull = false;
            page = 1;
            canLoadMore = false;
            loading = false;
            if (loadListener != null) {
                if (requestedPage == 1) {
                    loadListener.onRefreshFinished();
                } else {
                    loadListener.onLoadMoreFinished();
                }
            }
        } else {
            pageFull = false;
            // Page 1 replaces the list; a later page appends only rooms that are not shown yet.
            if (requestedPage == 1) {
                items.clear();
                if (data.getList() != null && data.getList().size() > 0) {
                    // 10 returned rooms enable load-more and 7 disable it; an empty or null list
                    // leaves pageFull false.
                    pageFull = data.getList().size() >= 10;
                    items.addAll(data.getList());
                }
                if (adapter != null) {
                    this.adapter.setItemsAndNotify(items);
                }
            } else {
                if (data.getList() != null && data.getList().size() > 0) {
                    pageFull = data.getList().size() >= 10;
                    List<BaseRoomModel> models = removeExistingItems(data);
                    int increaseNum = models.size();
                    if(adapter != null){
                        // start is read before adding, so the inserted range begins at the old
                        // end: 12 items plus 5 new rooms notifies positions 12 to 16.
                        int start = adapter.getItemCount();
                        adapter.addAll(models);
                        items.addAll(models);
                        adapter.notifyItemRangeInserted(start, increaseNum);
                    }
                }
            }
            if (loadListener != null) {
                if (requestedPage == 1) {
                    loadListener.onRefreshFinished();
                } else {
                    loadListener.onLoadMoreFinished();
                }
            }
            canLoadMore = pageFull;
            // Advanced on every response, even one that added no rooms, so the next loadMore asks
            // for the following page.
            page = page + 1;
            loading = false;
        }
    }

    //去除已经显示的房间
    private List<BaseRoomModel> removeExistingItems(RoomListModel listModel) {
        // Gathers the rid of every shown RoomListDataModel with view type 1, then keeps only
        // incoming rooms whose rid is not among them.
        List<RoomListDataModel> rooms = listModel.getList();
        List<BaseRoomModel> result = new ArrayList<>();
        SparseIntArray array = new SparseIntArray();
        for (BaseRoomModel roomListDataModel : items) {
            if(roomListDataModel instanceof RoomListDataModel){
                RoomListDataModel model = (RoomListDataModel) roomListDataModel;
                if(model.getViewType() == 1){
                    array.put(model.getRid(), model.getRid());
                }
            }
        }
        for (RoomListDataModel model : rooms) {
            // A missing rid reads back as 0 and a stored rid maps to itself, so a room with rid 0
            // or below is kept even when already shown; repeats inside the incoming page are all
            // kept.
            int value = array.get(model.getRid(), 0);
            if(value <= 0){
                result.add(model);
            }
        }
        return result;
    }

    @Override
    public void onBannersLoaded(BannerResponse data) {
        //数据只每次刷新需要刷
        if(!bannerShown && data != null && data.getList() != null && data.getList().size() > 0){
            bannerShown = true;
            // With more than four items the banner becomes the fifth item (index 4). Otherwise it
            // is appended, so with 3 items it lands at index 3.
            if(this.adapter.getItemCount() > 4){
                this.adapter.insertItem(4, data);
                this.adapter.notifyItemInserted(4);
            } else {
                this.adapter.addItem(data);
                this.adapter.notifyItemInserted(this.adapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Called once per handled response, chosen by whether page 1 (refresh) or a later page was
     * requested.
     */
    public interface OnRoomLoadListener{
        void onRefreshFinished();
        void onLoadMoreFinished();
    }

}
