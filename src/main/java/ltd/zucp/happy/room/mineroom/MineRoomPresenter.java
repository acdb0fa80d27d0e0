/*
 * Loads the room lists for the mine-room screen and runs room actions, each as one enqueued API
 * call whose callback reports to the MineRoomView. List loads turn server lists into
 * MineRoomWarpModel rows: type 0 section titles, types 1 to 3 for the three own-room sections, and
 * type 4 for visitor rooms. The view is held until release sets it to null, and each view callback
 * first checks isActivityActive. The toasts in usePropsCard's failure paths are not guarded by
 * that check.
 */
package ltd.zucp.happy.room.mineroom;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.RoomSimpleInfo;
import ltd.zucp.happy.data.request.RoomCollectSetRequest;
import ltd.zucp.happy.data.request.RoomManagerDelRequest;
import ltd.zucp.happy.data.request.UsePropsCardRequest;
import ltd.zucp.happy.data.request.UserRequest;
import ltd.zucp.happy.data.request.VisitorRoomRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.MineRoomListResponse;
import ltd.zucp.happy.data.response.VisitorRoomListResponse;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.http.HttpCallback2;

public class MineRoomPresenter extends BaseActivityPresenter {

    /**
     * Set in the constructor and cleared by release; it is also what getActivityProvider hands to
     * the base class.
     */
    private MineRoomView view;

    public MineRoomPresenter(MineRoomView view) {
        super();
        this.view = view;
    }

    @Override
    protected void release() {
        // Drops the screen reference; the view callbacks below each check isActivityActive before
        // they use it.
        view = null;
    }

    /**
     * Each visitor room becomes a type 4 row with no section title; a null or empty visitor list
     * still reports an empty list for this page.
     */
    public void loadVisitorRooms(final int page) {
        ApiClient.getApi()
                .getUserVisitorRoomList(new VisitorRoomRequest(page))
                .enqueue(new HttpCallback2<VisitorRoomListResponse>() {
                    @Override
                    protected void onFinish() {
                        if (isActivityActive()) {
                            // Reports with the page, matching the page that onListLoaded
                            // receives for this load.
                            view.onLoadFailed(page);
                        }
                    }

                    @Override
                    public void onData(VisitorRoomListResponse data) {
                        if (isActivityActive()) {
                            List<MineRoomWarpModel> warpModels = new ArrayList<>();
                            List<RoomSimpleInfo> datas = data.getVisitor();
                            if (datas != null && datas.size()>0) {
                                for (int i = 0; i < datas.size(); i++) {
                                    warpModels.add(new MineRoomWarpModel(4,
                                            datas.get(i)));
                                }
                            }
                            view.onListLoaded(warpModels, page);
                        }
                    }
                });
    }

    /**
     * The base class reads the screen through this; after release it returns null.
     */
    @Override
    public ActivityProvider getActivityProvider() {
        return view;
    }

    /**
     * A mode above zero loads the current user's hot room list, and zero or a negative mode loads
     * the user's own room list; both responses go through the one callback below, which builds a
     * sectioned list.
     */
    public void loadMineRooms(int mode) {
        HttpCallback2<MineRoomListResponse> callback = new HttpCallback2<MineRoomListResponse>() {
            @Override
            protected void onFinish() {
                if (isActivityActive()) {
                    // Own-room failures are reported as page 1, the same page the success path
                    // uses.
                    view.onLoadFailed(1);
                }
            }

            @Override
            public void onData(MineRoomListResponse data) {
                if (isActivityActive()) {
                    List<MineRoomWarpModel> warpModels = new ArrayList<>();
                    // Each non-empty section adds a type 0 title row, then one row per room: house
                    // rooms as type 1, public rooms as 2, collected rooms as 3. For example, 2
                    // house rooms, no public rooms and 1 collected room give title, 1, 1, title,
                    // 3, which is five rows; null or empty sections add nothing.
                    if (data.getHouse() != null && data.getHouse()
                            .size() > 0) {
                        warpModels.add(new MineRoomWarpModel(0, "我的小屋"));
                        List<RoomSimpleInfo> datas = data.getHouse();
                        for (int i = 0; i < datas.size(); i++) {
                            warpModels.add(new MineRoomWarpModel(1,
                                    datas.get(i)));
                        }
                    }

                    if (data.getRoom() != null && data.getRoom()
                            .size() > 0) {

                        warpModels.add(new MineRoomWarpModel(0, "我的公开厅"));
                        List<RoomSimpleInfo> datas = data.getRoom();
                        for (int i = 0; i < datas.size(); i++) {
                            warpModels.add(new MineRoomWarpModel(2,
                                    datas.get(i)));
                        }
                    }
                    if ( data.getCollect() != null && data.getCollect()
                            .size() > 0) {
                        warpModels.add(new MineRoomWarpModel(0, "我的收藏"));
                        List<RoomSimpleInfo> datas = data.getCollect();
                        for (int i = 0; i < datas.size(); i++) {
                            warpModels.add(new MineRoomWarpModel(3,
                                    datas.get(i)));
                        }

                    }

                    // Always reported as page 1, whichever endpoint was called.
                    view.onListLoaded(warpModels, 1);
                }
            }
        };
        if(mode>0){
            ApiClient.getApi()
                    .getUserHotRoomList(new UserRequest(UserManager.getInstance()
                            .getUserId()))
                    .enqueue(callback);
        }else {
            ApiClient.getApi()
                    .getMineRoomList(new Empty())
                    .enqueue(callback);
        }

    }

    /**
     * Sends roomId with the value 2 to the collect-set call; on data the view is told which room
     * to drop, with roomId carried from this call into the callback.
     */
    public void cancelCollect(int roomId) {
        ApiClient.getApi()
                .roomCollectSet(new RoomCollectSetRequest(roomId, 2))
                .enqueue(new HttpCallback2<Empty>() {
                    @Override
                    protected void onFinish() {
                        if(isActivityActive()){
                            view.onRequestFailed();
                        }
                    }

                    @Override
                    public void onData(Empty data) {
                        if(isActivityActive()){
                            view.onCollectCancelled(roomId);
                        }
                    }
                });
    }

    /**
     * Removes userId as a manager of roomId; on data the view receives only the room id, not the
     * user id.
     */
    public void removeManager(int roomId, int userId) {
        ApiClient.getApi()
                .roomManagerDel(new RoomManagerDelRequest(roomId, userId))
                .enqueue(new HttpCallback2<Empty>() {
                    @Override
                    protected void onFinish() {
                        if(isActivityActive()){
                            view.onRequestFailed();
                        }
                    }

                    @Override
                    public void onData(Empty data) {
                        if(isActivityActive()){
                            view.onManagerRemoved(roomId);
                        }
                    }
                });
    }

    /**
     * Uses the plain HttpCallback, so success is judged by the response's own flag. A success
     * calls onPropsUsed, a failed flag toasts the server message, and a transport error toasts a
     * fixed prefix followed by the exception message.
     */
    public void usePropsCard(UsePropsCardRequest request) {
        ApiClient.getApi()
                .userPropsCard(request)
                .enqueue(new HttpCallback<HttpResponse<Empty>>() {
                    @Override
                    public void onSuccess(HttpResponse<Empty> data) {
                        if(data.isSuccess()){
                            if(isActivityActive()){
                                view.onPropsUsed();
                            }
                        }else{
                            ToastUtils.showShort(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort( "道具卡未成功使用:" + e.getMessage());
                    }
                });
    }
}
