/*
 * Shows a paged, pull-to-refresh list of rooms with a grid of tags for filtering above it, and
 * exchanges data with FindFriendPresenterImpl through the FindFriendView callbacks. lazyLoad and
 * tag selection both call autoRefresh, whose onRefresh handler reloads page 1 with selectedTag and
 * refetches tags while only the placeholder is present. onLoadMore asks for the next page instead.
 * Results come back through onRoomTagsLoaded and onExpandRoomLoaded, which update the shared
 * roomTypes and expandRooms lists and end the refresh or load-more state. Failures roll pageIndex
 * back. The listener, presenter and both lists are all set up in initView.
 */
package ltd.zucp.happy.findfriend;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LazyLoadFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.request.RoomTagsRequest;
import ltd.zucp.happy.data.response.ExpandRoomResponse;
import ltd.zucp.happy.data.response.RoomTagsResponse;
import ltd.zucp.happy.event.CounterEvent;
import ltd.zucp.happy.room.openroom.RoomTypeModel;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.utils.ViewUtils;
import ltd.zucp.happy.view.GridSpacingItemDecoration;
import ltd.zucp.happy.view.ListDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;

public class FindExpandFriendFragment extends LazyLoadFragment implements FindFriendView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.online_rc)
    RecyclerView online_rc;
    @BindView(R.id.tags_rc)
    RecyclerView tags_rc;
    @BindView(R.id.root_view)
    ConstraintLayout root_view;
    @BindView(R.id.select_ll)
    LinearLayout select_ll;
    @BindView(R.id.stubEmpty)
    ViewStub stubEmpty;

    /**
     * Created in initView and also returned as the lifecycle listener; the refresh handlers skip
     * requests while it is null.
     */
    private FindFriendPresenterImpl presenter;
    private ExpandRoomFriendAdapter friendAdapter;
    private RoomTagAdapter tagAdapter;
    /**
     * The same list instance is handed to friendAdapter each time; a page-1 result replaces its
     * contents and later pages append to it.
     */
    private List<ExpandRoomModel> expandRooms;
    /**
     * Index 0 always holds the placeholder RoomTypeModel("",0), and server tags follow it.
     */
    private List<RoomTypeModel> roomTypes;

    /**
     * The 1-based page last requested. onLoadMore raises it before asking, and an empty page or a
     * failure lowers it again, never below 1.
     */
    private int pageIndex = 1;
    /**
     * The tag sent with every room-list request; it starts empty and is replaced by whatever
     * RoomTagAdapter reports.
     */
    private String selectedTag = "";

    /**
     * Set only when the ViewStub is inflated, so it stays null until the first empty first page.
     */
    private View emptyView;

    private void initRefreshLayout(){
        this.refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (presenter != null) {
                    // The increment happens before the request; if the page comes back empty or
                    // fails, the callbacks step it back so the same page is asked for next time.
                    pageIndex++;
                    presenter.loadExpandRoomList(selectedTag,pageIndex);
                }
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(presenter != null){
                    // Size 1 means only the placeholder added in initView is present, so tags are
                    // fetched again until a real list arrives.
                    if(roomTypes.size() <= 1){
                        presenter.loadRoomTags(new RoomTagsRequest(0));
                    }
                    // A refresh always restarts paging, and onExpandRoomLoaded clears the list
                    // when page 1 arrives.
                    pageIndex = 1;
                    presenter.loadExpandRoomList(selectedTag,pageIndex);
                }
            }
        });
    }

    public static FindExpandFriendFragment newInstance() {
        return new FindExpandFriendFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_expend_room_friend_layout;
    }

    @Override
    protected void initView() {
        pageIndex= 1;
        selectedTag = "";
        // Created before initRefreshLayout, so the listener's handlers find a presenter.
        presenter = new FindFriendPresenterImpl(this);
        roomTypes = new ArrayList<>();
        expandRooms = new ArrayList<>();
        initRefreshLayout();
        this.friendAdapter = new ExpandRoomFriendAdapter();
        // Passes the same list the callbacks later fill, so onExpandRoomLoaded only has to change
        // it and notify.
        this.friendAdapter.setItemsAndNotify(expandRooms);
        ListDividerItemDecoration decoration = new ListDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL, ScreenUtils.dpToPx(10.0f), getResources().getColor(R.color.transparent));
        decoration.setTopEdgeSpacing(ScreenUtils.dpToPx(10.0f));
        online_rc.addItemDecoration(decoration);
        online_rc.setLayoutManager(new LinearLayoutManager(getActivity()));
        online_rc.setAdapter(friendAdapter);


        tagAdapter = new RoomTagAdapter();
        // Placeholder first entry; onRoomTagsLoaded re-adds it at index 0 ahead of the server
        // tags.
        roomTypes.add(new RoomTypeModel("",0));
        tagAdapter.setItemsAndNotify(roomTypes);
        tagAdapter.setOnTagSelectedListener(new RoomTagAdapter.OnTagSelectedListener() {
            @Override
            public void onTagSelected(String cate, int position) {
                // Choosing a tag closes the filter panel, then autoRefresh runs onRefresh, which
                // reloads page 1 with the new tag.
                selectedTag = cate;
                select_ll.setVisibility(View.GONE);
                refresh_layout.autoRefresh();
            }
        });
        tags_rc.setAdapter(tagAdapter);
        // Tags are laid out four per row.
        tags_rc.setLayoutManager(new GridLayoutManager(getActivity(),4));
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(ScreenUtils.dpToPx(15.0f), 0);
        gridSpacingItemDecoration.setOtherRowTop(ScreenUtils.dpToPx(5.0f));
        tags_rc.addItemDecoration(gridSpacingItemDecoration);
        // Pin the list between the filter button and the bottom of the root layout
        root_view.post(() -> {
            // A posted runnable runs later, by which time unbind may have cleared root_view; in
            // that case the check skips the layout change.
            if(root_view == null) return;
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(root_view);
            constraintSet.connect(R.id.refresh_layout,3,R.id.imgFilter,4,0);
            constraintSet.connect(R.id.refresh_layout,4,R.id.root_view,4,0);
            constraintSet.applyTo(root_view);
        });
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        // Hands the presenter to LazyLoadFragment as this view's lifecycle listener.
        return presenter;
    }

    @Override
    public void lazyLoad() {
        // autoRefresh fires onRefresh, so the first load takes the same path as a pull-down.
        refresh_layout.autoRefresh();
    }

    @OnClick({R.id.hideSelectView,R.id.imgFilter,R.id.navigate_view})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.navigate_view:
                IntentNavigator.openMineRooms(getActivity());
                break;
            case R.id.hideSelectView:
                select_ll.setVisibility(View.GONE);
                break;
            case R.id.imgFilter:
                toggleSelectLayout();
                break;
        }
    }

    public void toggleSelectLayout(){
        // Any state other than VISIBLE, INVISIBLE included, opens the panel.
        if(select_ll.getVisibility() == View.VISIBLE){
            select_ll.setVisibility(View.GONE);
        }else{
            select_ll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRoomTagsLoaded(RoomTagsResponse response) {
        // A null tag list leaves the current entries, placeholder included, untouched.
        if(tagAdapter != null && response.getList() != null){
            roomTypes.clear();
            roomTypes.add(new RoomTypeModel("",0));
            roomTypes.addAll(response.getList());
            tagAdapter.setItemsAndNotify(roomTypes);
        }
    }

    @Override
    public void onTagsLoadFailed() {

    }

    @Override
    public void onExpandRoomLoaded(int pageIndex,ExpandRoomResponse response) {
        if(response.getList() != null){
            long startTime = System.currentTimeMillis();
            if(pageIndex == 1){
                expandRooms.clear();
            }
            if(response.getList().size() == 0){
                // Example: load-more asked for page 3 and got nothing, so the field drops to 2 and
                // the next load-more asks for page 3 again. On page 1 the field stays 1.
                this.pageIndex = Math.max(pageIndex - 1 , 1);
            }else{
                expandRooms.addAll(response.getList());
            }
            if(friendAdapter != null){
                friendAdapter.setItemsAndNotify(expandRooms);
            }
        }
        // Unlike the list update above, this runs even when getList() is null.
        if(refresh_layout != null){
            if(pageIndex == 1){
                refresh_layout.finishRefresh();
                if (response.getList() != null && response.getList().size() == 0) {
                    // A ViewStub leaves its parent once inflated, so a non-null parent means this
                    // is the first empty result and the stub is inflated now. Later empty results
                    // only show the existing view.
                    if(stubEmpty != null && stubEmpty.getParent() != null){
                        emptyView = stubEmpty.inflate().findViewById(R.id.emptyRoot);
                        TextView tip_tv = emptyView.findViewById(R.id.tip_tv);
                        tip_tv.setText("暂无小屋开启，去派对逛逛吧～");
                        View toActivity = emptyView.findViewById(R.id.toActivity);
                        toActivity.setOnClickListener(view -> {
                            // Posts CounterEvent(1) on the default EventBus for any subscriber to
                            // handle.
                            EventBus.getDefault().post(new CounterEvent(1));
                        });
                    }else{
                        ViewUtils.setViewVisible(emptyView,true);
                    }
                }else{
                    // Also reached when a page-1 response has a null list.
                    ViewUtils.setViewVisible(emptyView,false);
                }
            }else{
                if(response.getList() != null && response.getList().size() > 0){
                    refresh_layout.finishLoadMore();
                }else{
                    // Covers both empty and null lists, marking the list as having no more data.
                    refresh_layout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void onExpandRoomFailed() {
        if(refresh_layout != null){
            // Both states are ended because the failed request may have been either a refresh or a
            // load-more.
            refresh_layout.finishRefresh();
            refresh_layout.finishLoadMore();
        }
        // Undoes the increment from onLoadMore; after a failed refresh the page is already 1 and
        // stays there.
        pageIndex = Math.max(pageIndex - 1 , 1);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
