/*
 * Loads rank data from the API and passes it to a RoomRankView. Each loader builds a request,
 * enqueues it through ApiClient, and checks isActivityActive in the callback before using
 * rankView, since release sets rankView to null. Room and total lists are paged by page and
 * lastScore, while the last-period loaders send a request only for dataType 1 or 2. Results use
 * ltd.zucp.happy.data.RoomRankModel, a different class from the empty RoomRankModel in this
 * package.
 */
package ltd.zucp.happy.room.roomrank;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.LastRoomRankModel;
import ltd.zucp.happy.data.TotalRankModel;
import ltd.zucp.happy.data.request.LastRankRequest;
import ltd.zucp.happy.data.request.RankListRequest;
import ltd.zucp.happy.data.response.Data;
import ltd.zucp.happy.data.response.MineRankPosResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.http.HttpListCallback;
import ltd.zucp.happy.room.roomrank.total.RoomRankView;
import ltd.zucp.happy.utils.ListUtils;

public class RoomRankPresenter extends BaseActivityPresenter {
    /**
     * The view that receives results. It is also returned as the ActivityProvider, which the
     * callbacks consult through isActivityActive.
     */
    private RoomRankView rankView;

    public RoomRankPresenter(RoomRankView rankView) {
        this.rankView = rankView;
    }

    @Override
    protected void release() {
        rankView = null;
    }

    @Override
    public ActivityProvider getActivityProvider() {
        return rankView;
    }

    /**
     * 房间榜单
     */
    public void loadRoomRankList(int page, int rankType, int dataType, long lastScore) {
        RankListRequest request = new RankListRequest(page, rankType, dataType);
        request.setLastScore(lastScore);
        // Both callbacks check isActivityActive first, so a response that arrives after release is
        // dropped instead of reaching a null rankView.
        ApiClient.getApi().getRoomRankList(request)
                .enqueue(new HttpListCallback<ltd.zucp.happy.data.RoomRankModel>() {
                    @Override
                    protected void onFinish() {
                        if (isActivityActive()) {
                            // page is passed back so the view can tell which page the call was
                            // for.
                            rankView.onLoadError(page);
                        }
                    }

                    @Override
                    public void onData(Data<ltd.zucp.happy.data.RoomRankModel> data) {
                        if (isActivityActive()) {
                            rankView.showRooms(data.getList(), page);
                        }
                    }
                });
    }

    /**
     * 总榜
     */
    public void loadTotalRankList(int page, int rankType, int dataType, long lastScore) {
        RankListRequest request = new RankListRequest(page, rankType, dataType);
        // Total lists ask for 50 entries per request, while the room list above leaves the limit
        // as RankListRequest sets it.
        request.setLimit(50);
        request.setLastScore(lastScore);
        ApiClient.getApi().getRankList(request)
                .enqueue(new HttpListCallback<TotalRankModel>() {
                    @Override
                    protected void onFinish() {
                        if (isActivityActive()) {
                            rankView.onLoadError(page);
                        }
                    }

                    @Override
                    public void onData(Data<TotalRankModel> data) {
                        if (isActivityActive()) {
                            rankView.showTotalRanks(data.getList(), page);
                        }
                    }
                });

        //page 为 1 时另外获取用户自己的排位
        if (page == 1) {
            // This call reuses the same request object, with its page, limit and lastScore. Its
            // onFinish is empty, so only onData updates the view.
            ApiClient.getApi().getMineRankPos(request).enqueue(new HttpCallback2<MineRankPosResponse>() {
                @Override
                protected void onFinish() {

                }

                @Override
                public void onData(MineRankPosResponse data) {
                    if (isActivityActive()) {
                        rankView.showMineRankPos(data.getPos());
                    }
                }
            });
        }
    }

    public void loadLastRoomRankList(int rankType, int dataType) {
        //只有 dataType 为 1、2 时有上期展示
        if (dataType == 1 || dataType == 2) {
            // LastRankRequest takes dataType first and rankType second, the reverse of the
            // RankListRequest calls above.
            LastRankRequest request = new LastRankRequest(dataType, rankType, 3);
            ApiClient.getApi().getLastRoomRankData(request)
                    .enqueue(new HttpListCallback<LastRoomRankModel>() {
                        @Override
                        protected void onFinish() {

                        }

                        @Override
                        public void onData(Data<LastRoomRankModel> data) {
                            if (isActivityActive()) {
                                List<LastRoomRankModel> list = data.getList();
                                // When ListUtils reports the list empty, the view gets null rather
                                // than an empty list.
                                if (ListUtils.isListEmpty(list)) {
                                    rankView.showTopRank(null);
                                } else {
                                    // Each last-period entry is copied into a data.RoomRankModel:
                                    // title becomes roomTitle, cover becomes roomCover, and rid,
                                    // score and diff are kept. showTopRank therefore receives the
                                    // same type that the live room list uses, in the same order,
                                    // so three entries become three models at indexes 0 to 2.
                                    List<ltd.zucp.happy.data.RoomRankModel> array = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        ltd.zucp.happy.data.RoomRankModel roomRankModel = new ltd.zucp.happy.data.RoomRankModel();
                                        roomRankModel.setRid(list.get(i).getRid());
                                        roomRankModel.setScore(list.get(i).getScore());
                                        roomRankModel.setDiff(list.get(i).getDiff());
                                        roomRankModel.setRoomTitle(list.get(i).getTitle());
                                        roomRankModel.setRoomCover(list.get(i).getCover());
                                        array.add(roomRankModel);
                                    }
                                    rankView.showTopRank(array);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 上期总榜展示，只有 dataType 为 1、2 时才有
     */
    public void loadLastRankList(int rankType, int dataType) {
        // Any other dataType sends no request, and the view gets no callback.
        if (dataType == 1 || dataType == 2) {
            LastRankRequest request = new LastRankRequest(dataType, rankType, 3);
            ApiClient.getApi().getLastRankData(request)
                    .enqueue(new HttpListCallback<TotalRankModel>() {
                        @Override
                        protected void onFinish() {

                        }

                        @Override
                        public void onData(Data<TotalRankModel> data) {
                            if (isActivityActive()) {
                                // Unlike the room version, the list goes to showTotalRankList
                                // exactly as returned, with no empty check or conversion.
                                rankView.showTotalRankList(data.getList());
                            }
                        }
                    });
        }
    }
}
