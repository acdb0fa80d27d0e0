/*
 * Shows a pull-to-refresh list of the user's rooms, loaded through MineRoomPresenter, and receives
 * the presenter's results as its MineRoomView. The intent extra "from" selects the presenter query
 * and the adapter mode. When from is positive, tapping a room opens a hot card dialog whose commit
 * calls usePropsCard; otherwise the tap enters the chat room. Row actions open one shared
 * confirmation dialog that calls cancelCollect or removeManager. The presenter's
 * onCollectCancelled and onManagerRemoved callbacks then remove the matching row from both
 * roomList and the adapter, which must therefore stay in the same order.
 */
package ltd.zucp.happy.room.mineroom;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.RoomSimpleInfo;
import ltd.zucp.happy.data.request.UsePropsCardRequest;
import ltd.zucp.happy.event.SyncEvent;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.mine.pkg.UserHotCardDialog;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class MineRoomListNewActivity extends BaseActivity implements MineRoomView {

    @BindView(R.id.room_list_rc)
    RecyclerView roomListRc;

    /**
     * The activity's copy of the rows. Removals delete the same index here and in the adapter,
     * which depends on both lists having identical order.
     */
    private List<MineRoomWarpModel> roomList = new ArrayList<>();
    private RoomAdapter adapter;
    private MineRoomPresenter presenter;
    /**
     * Read once from the intent in initView, defaulting to 0 when an extra is absent. time and
     * maxCount go only to the hot card dialog, and cardId goes only into the props request.
     */
    private int time, from, maxCount, cardId;
    private String icon;
    @BindView(R.id.back_btn)
    ImageView back_btn;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    private CancelCollectRoomDialog cancelDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_roommanage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.statusBarColor).init();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        // Returns null if called before initView creates the presenter.
        return presenter;
    }

    @Override
    protected void initView() {


        time = getIntent().getIntExtra("time_key_s", 0);
        from = getIntent().getIntExtra("from_key_s", 0);
        maxCount = getIntent().getIntExtra("max_count_key_s", 0);
        cardId = getIntent().getIntExtra("card_id_key_s", 0);
        icon = getIntent().getStringExtra("icon_key_s");

        presenter = new MineRoomPresenter(this);
        // Only refresh is used. Load-more is off and onLoadMore is empty, so each refresh loads
        // the whole list in one request.
        smartRefreshView.setEnableLoadMore(false);

        smartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every refresh queries with the same from value and replaces the list in
                // onListLoaded.
                presenter.loadMineRooms(from);
            }
        });
        // Starts the first load through the onRefresh listener above.
        smartRefreshView.autoRefresh();

        adapter = new RoomAdapter();
        // The same from value that selects the query also sets how the adapter presents rows.
        adapter.setMode(from);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            }
        });
        adapter.setListener(new RoomAdapter.OnItemActionListener() {

            @Override
            public void onItemAction(int position, MineRoomWarpModel item) {
                // Type 3 rows are collected rooms and get action 1. Every other row reaching here
                // gets action 2, the manager-removal path. Action 1's listener ignores the second
                // value, which is why rid is passed twice.
                if (item.getType() == 3) {
                    CancelCollectRoomDialog dialog = getCancelDialog();
                    dialog.setContent("确定要取消收藏该房间吗？");
                    dialog.setActionType(1);
                    dialog.setRoomInfo(item.getRoomSimpleInfo().getRid(), item.getRoomSimpleInfo().getRid());
                    dialog.showDialog(getSupportFragmentManager());
                } else {
                    String content;
                    // Role 2 gets the super-admin wording. The role is also passed as the second
                    // dialog argument, so the cancel listener receives it as role.
                    if (item.getRoomSimpleInfo().getRole() == 2) {
                        content = "确定要取消您的超级管理员身份吗？";
                    } else {
                        content = "确定要取消您的管理员身份吗？";
                    }
                    CancelCollectRoomDialog dialog = getCancelDialog();
                    dialog.setContent(content);
                    dialog.setActionType(2);
                    dialog.setRoomInfo(item.getRoomSimpleInfo().getRid(), item.getRoomSimpleInfo().getRole());
                    dialog.showDialog(getSupportFragmentManager());
                }


            }

            @Override
            public void onItemClick(int position) {
                if (adapter.getItem(position) == null
                        || adapter.getItem(position).getRoomSimpleInfo() == null)
                    return;
                // Type 0 rows are not rooms and do nothing on tap.
                if (adapter.getItem(position).getType() == 0) return;
                RoomSimpleInfo roomSimpleInfo = adapter.getItem(position).getRoomSimpleInfo();
                int rid = roomSimpleInfo.getRid();
                // A positive from turns a tap into choosing the target room for a hot card. Zero
                // or negative enters the room.
                if (from > 0) {
                    showHotCardDialog(rid, roomSimpleInfo.getTitle(),(int)roomSimpleInfo.getRoomNum());

                } else {
                    ChatRoomManager.enterRoom(MineRoomListNewActivity.this, rid);
                }

            }
        });

        adapter.setItemsAndNotify(roomList);
        roomListRc.setLayoutManager(new LinearLayoutManager(this));
        ListDividerItemDecoration itemDecoration = new ListDividerItemDecoration(this,
                RecyclerView.VERTICAL, ScreenUtils.dpToPx(10),
                getResources().getColor(R.color.activityBackground));
        itemDecoration.setTopEdgeSpacing(ScreenUtils.dpToPx(10));
        roomListRc.setAdapter(adapter);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineRoomListNewActivity.this.finish();
            }
        });
    }

    @Override
    public void onListLoaded(List<MineRoomWarpModel> models, int page) {
        // Ends the refresh spinner. The page argument is unused because this screen never loads
        // more.
        smartRefreshView.finishRefresh();
        // Replaces contents in place. The adapter receives the same roomList instance again.
        roomList.clear();
        roomList.addAll(models);
        adapter.setItemsAndNotify(roomList);

    }

    @Override
    public void onLoadFailed(int page) {

        // On failure only the spinner stops, and the previously shown rows remain.
        smartRefreshView.finishRefresh();
    }

    /**
     * The list is not updated because the activity finishes right after posting the event.
     */
    @Override
    public void onPropsUsed() {
        ToastUtils.showShort("使用成功!");
        SyncEvent.post();
        finish();
    }

    @Override
    public void onCollectCancelled(int roomId) {
        // Scans for the first type 3 row with the given rid and removes it at the same index from
        // roomList and the adapter, then stops. For example, with rows [type 0, type 3 rid 7] and
        // roomId 7, index 1 is removed. A second row with the same rid would stay.
        for (int i = 0; i < roomList.size(); i++) {
            if (roomList.get(i).getType() == 3) {
                if (roomList.get(i).getRoomSimpleInfo() != null
                        && roomList.get(i).getRoomSimpleInfo().getRid() == roomId) {
                    roomList.remove(i);

                    if (adapter != null) {
                        adapter.removeItemAt(i);
                        adapter.notifyItemRangeRemoved(i, 1);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onManagerRemoved(int roomId) {
        // Same as onCollectCancelled, but for managed (type 2) rows.
        for (int i = 0; i < roomList.size(); i++) {
            // Only type 2 rows match, so a type 3 row with the same rid is left in place.
            if (roomList.get(i).getType() == 2) {
                RoomSimpleInfo roomSimpleInfo = roomList.get(i).getRoomSimpleInfo();
                if (roomSimpleInfo != null && roomSimpleInfo.getRid() == roomId) {
                    roomList.remove(i);
                    if (adapter != null) {
                        adapter.removeItemAt(i);
                        adapter.notifyItemRangeRemoved(i, 1);
                    }
                    return;
                }
            }
        }


    }

    @Override
    public void onRequestFailed() {

    }

    /**
     * One dialog is created lazily and reused, so each caller's setters overwrite the previous
     * content. In its listener, action 1 calls cancelCollect(rid), action 2 calls removeManager(rid,
     * role), and any other value does nothing.
     */
    public CancelCollectRoomDialog getCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = new CancelCollectRoomDialog();
            cancelDialog.setOnCancelListener(new CancelCollectRoomDialog.OnCancelListener() {
                @Override
                public void onCancel(int actionType, int rid, int role) {
                    if (actionType == 1) {
                        if (presenter != null) {
                            presenter.cancelCollect(rid);
                        }
                    } else if (actionType == 2) {
                        if (presenter != null) {
                            presenter.removeManager(rid, role);
                        }
                    }
                }
            });
        }
        return cancelDialog;
    }

    /**
     * Unlike the cancel dialog, a new hot card dialog is built for each tap.
     */
    private void showHotCardDialog(int rid, String title, int roomNum) {
        UserHotCardDialog hotCardDialog = UserHotCardDialog.newInstance( title, icon, maxCount, rid, time);
        hotCardDialog.setCommitListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen day count comes from the clicked view's tag. A click with no tag
                // sends nothing, and a tag that is not an Integer fails the cast.
                if (view.getTag() != null) {
                    int day = (int) view.getTag();
                    // Combines cardId from the intent, the current user id, the tapped room's rid,
                    // roomNum and title, plus the chosen day count.
                    presenter.usePropsCard(new UsePropsCardRequest(cardId, UserManager.getInstance().getUserId(), rid, day,roomNum,title,0L));
                }
            }
        });
        hotCardDialog.showDialog(getSupportFragmentManager());
    }
}
