/*
 * Shows the user's rooms of one type in a pull-to-refresh list and lets the user enter a room,
 * spend a props card on it, cancel a collected room or give up a manager role. Arguments from
 * newInstance set the room type and the props card details. initView starts an automatic refresh
 * that asks MineRoomPresenter for the list, and the presenter answers through the MineRoomView
 * callbacks. roomList mirrors the adapter's items, so each removal updates both at the same index.
 * One CancelCollectRoomDialog serves both cancel actions and tells them apart by action type.
 */
package ltd.zucp.happy.room.mineroom;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LifecycleFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.RoomSimpleInfo;
import ltd.zucp.happy.data.request.UsePropsCardRequest;
import ltd.zucp.happy.event.SyncEvent;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.mine.pkg.UserHotCardDialog;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class MineRoomFragment extends LifecycleFragment implements MineRoomView {
    @BindView(R.id.room_list_rc)
    RecyclerView roomListRc;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    private RoomAdapter roomAdapter;
    /**
     * Read from the "from" argument; it sets the adapter mode and the list requested, and above 0
     * a tap opens the props card dialog instead of entering the room.
     */
    private int roomType;
    private MineRoomPresenter presenter;
    /**
     * Mirrors the adapter's items position by position; the tap handler and both removal loops
     * rely on the same index meaning the same row in each.
     */
    private List<MineRoomWarpModel> roomList = new ArrayList<>();
    private int userId;
    /**
     * icon, count and time are props card details passed straight to UserHotCardDialog.
     */
    private String icon;
    private int count;
    private int time;
    /**
     * Created lazily by getDialog and reused for every later prompt.
     */
    private CancelCollectRoomDialog cancelDialog;

    @Override
    public void onRequestFailed() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_room;
    }

    @Override
    protected void initView() {
        // Without arguments every field keeps its Java default, so count is 0 there, not the 1
        // used when arguments exist but lack "count".
        if (getArguments() != null) {
            this.roomType = this.getArguments().getInt("from", 0);
            this.userId = this.getArguments().getInt("id", 0);
            this.icon = this.getArguments().getString("icon", null);
            this.count = this.getArguments().getInt("count", 1);
            this.time = this.getArguments().getInt("time", 0);
        }
        // Created before the refresh listener and autoRefresh, both of which call it.
        this.presenter = new MineRoomPresenter(this);
        // Load-more is disabled and its callback is empty, so each load replaces the whole list
        // rather than appending a page.
        smartRefreshView.setEnableLoadMore(false);
        smartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadMineRooms(roomType);
            }
        });
        // Starts the first load; the result arrives in onListLoaded or onLoadFailed, and both call
        // finishRefresh.
        smartRefreshView.autoRefresh();

        roomAdapter = new RoomAdapter();
        roomAdapter.setMode(roomType);
        roomAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                // Taps on a null entry, a row without room info, or a type 0 row are ignored;
                // index comes from the adapter and is used against roomList, so the two must stay
                // aligned.
                if (getActivity() != null && roomList.get(index) != null &&
                        roomList.get(index).getRoomSimpleInfo() != null &&
                        roomList.get(index).getType() != 0) {
                    RoomSimpleInfo simpleInfo = roomList.get(index).getRoomSimpleInfo();
                    int rid = simpleInfo.getRid();
                    // For example, roomType 1 turns a tap into the props card dialog for that
                    // room, while roomType 0 enters the chat room.
                    if (roomType > 0) {
                        showUserHotCard(rid, simpleInfo.getTitle(), (int) simpleInfo.getRoomNum());
                        return;
                    }
                    ChatRoomManager.enterRoom(getActivity(), rid);
                }
            }
        });
        roomAdapter.setListener(new RoomAdapter.OnItemActionListener() {
            @Override
            public void onItemAction(int index, MineRoomWarpModel model) {
                // Type 3 marks a collected room, matching the check in onCollectCancelled; every
                // other type takes the manager path below.
                if (model.getType() == 3) {
                    String content = "确定要取消收藏该房间吗？";
                    CancelCollectRoomDialog dialog = getDialog();
                    dialog.setContent(content);
                    dialog.setActionType(1);
                    // For action 1 the listener passes only roomId on to cancelCollect, so the second
                    // value is not used there.
                    dialog.setRoomInfo(model.getRoomSimpleInfo().getRid(), model.getRoomSimpleInfo().getRid());
                    dialog.showDialog(getChildFragmentManager());
                    return;
                }
                // Role 2 selects the super administrator wording; the role is also stored as the
                // dialog's second value so that removeManager receives it.
                String content = model.getRoomSimpleInfo().getRole() == 2 ? "确定要取消您的超级管理员身份吗？" : "确定要取消您的管理员身份吗？";
                CancelCollectRoomDialog dialog = getDialog();
                dialog.setContent(content);
                dialog.setActionType(2);
                dialog.setRoomInfo(model.getRoomSimpleInfo().getRid(), model.getRoomSimpleInfo().getRole());
                dialog.showDialog(getChildFragmentManager());
            }

            @Override
            public void onItemClick(int index) {

            }
        });
        // The adapter starts from the empty list; items arrive with the first refresh.
        roomAdapter.replaceItems(roomList);
        this.roomListRc.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // 10dp gaps between rows and above the first row, drawn in a transparent colour.
        ListDividerItemDecoration listDividerItemDecoration = new ListDividerItemDecoration(this.getActivity(), RecyclerView.VERTICAL,
                ScreenUtils.dpToPx(10f), getResources().getColor(R.color.transparent));
        listDividerItemDecoration.setTopEdgeSpacing(ScreenUtils.dpToPx(10f));
        this.roomListRc.addItemDecoration(listDividerItemDecoration);
        this.roomListRc.setAdapter(this.roomAdapter);
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        // presenter is null until initView has run, so this returns null before then.
        return this.presenter;
    }

    @Override
    public void onPropsUsed() {
        // On success a sync event is posted and the hosting activity closes, so the screen does
        // not stay open after a card is used.
        ToastUtils.showShort("使用成功!");
        SyncEvent.post();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onListLoaded(List<MineRoomWarpModel> rooms, int page) {
        // page is ignored; the whole list is replaced, which fits load-more being disabled.
        smartRefreshView.finishRefresh();
        this.roomList.clear();
        this.roomList.addAll(rooms);
        this.roomAdapter.replaceItems(this.roomList);
    }

    @Override
    public void onManagerRemoved(int id) {
        MineRoomWarpModel room;
        // Only type 2 rows are compared, so a type 3 row with the same rid stays in place.
        for (int i = 0; i < roomList.size(); i++) {
            //管理 type 固定为2
            if (roomList.get(i).getType() != 2)
                continue;
            room = roomList.get(i);
            RoomSimpleInfo simpleInfo = room.getRoomSimpleInfo();
            if (simpleInfo != null && simpleInfo.getRid() == id) {
                // Removing and then breaking at once avoids the index shift that continuing the
                // loop would cause, so only the first match is removed.
                roomList.remove(i);
                if (roomAdapter != null) {
                    roomAdapter.removeItemAt(i);
                    roomAdapter.notifyItemRangeRemoved(i, 1);
                }
                break;
            }
        }
    }

    @Override
    public void onCollectCancelled(int id) {
        // Same pattern as onManagerRemoved, for type 3 rows: the first collected row with this rid
        // is removed from both lists at the same index.
        for (int i = 0; i < roomList.size(); i++) {
            //收藏 type 固定为3
            if (roomList.get(i).getType() != 3)
                continue;
            MineRoomWarpModel room = roomList.get(i);
            if (room.getRoomSimpleInfo() != null && room.getRoomSimpleInfo().getRid() == id) {
                roomList.remove(i);
                if (roomAdapter != null) {
                    roomAdapter.removeItemAt(i);
                    roomAdapter.notifyItemRangeRemoved(i, 1);
                }
                break;
            }
        }
    }

    @Override
    public void onLoadFailed(int page) {
        // Only stops the refresh animation; the current list is kept as it was.
        smartRefreshView.finishRefresh();
    }

    /**
     * Created once per fragment. Its listener sends action 1 to cancelCollect and action 2 to
     * removeManager, and does nothing while presenter is null.
     */
    public CancelCollectRoomDialog getDialog() {
        if (this.cancelDialog == null) {
            this.cancelDialog = new CancelCollectRoomDialog();
            // The third lambda parameter carries the value that was set as roomNum, which for
            // action 2 is the role.
            this.cancelDialog.setOnCancelListener((actionType, roomId, role) -> {
                if (actionType == 1) {
                    if (MineRoomFragment.this.presenter != null) {
                        MineRoomFragment.this.presenter.cancelCollect(roomId);
                    }
                } else if (actionType == 2 && MineRoomFragment.this.presenter != null) {
                    MineRoomFragment.this.presenter.removeManager(roomId, role);
                }
            });
        }
        return this.cancelDialog;
    }

    /**
     * The keys written here must match those read in initView.
     */
    public static MineRoomFragment newInstance(int roomType, int userId, String icon, int count, int time) {
        Bundle args = new Bundle();
        MineRoomFragment mineRoomFragment = new MineRoomFragment();
        args.putInt("from", roomType);
        args.putInt("id", userId);
        // icon may be null, matching the null default read back in initView.
        args.putString("icon", icon);
        args.putInt("count", count);
        args.putInt("time", time);
        mineRoomFragment.setArguments(args);
        return mineRoomFragment;
    }

    /**
     * Opens the card picker for one room; on commit the tapped view's tag must hold an Integer
     * item id, and a view without a tag sends no request.
     */
    private void showUserHotCard(int roomId, String title, int roomNum) {
        UserHotCardDialog dialog = UserHotCardDialog.newInstance(title, icon, count,
                roomId, time);
        dialog.setCommitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null) {
                    // The cast requires the tag to be an Integer; any other type throws
                    // ClassCastException.
                    int itemId = (int) v.getTag();
                    // Success comes back through onPropsUsed, which closes the activity.
                    presenter.usePropsCard(new UsePropsCardRequest(userId, UserManager.getInstance().getUserId(),
                            roomId, itemId, roomNum, title, 0L));
                }
            }
        });
        dialog.showDialog(getChildFragmentManager());
    }

    @Override
    public Fragment getFragment() {
        // Lets FragmentProvider callers reach this fragment.
        return this;
    }
}
