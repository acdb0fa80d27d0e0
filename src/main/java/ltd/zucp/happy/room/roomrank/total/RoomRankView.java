package ltd.zucp.happy.room.roomrank.total;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.RoomRankModel;
import ltd.zucp.happy.data.TotalRankModel;

/**
 * Callbacks that deliver ranking pages, the top-room list, load errors and the user's own position
 * to a screen. Each page number sent back lets the screen tell a first-page refresh from a later
 * page.
 */
public interface RoomRankView extends ActivityProvider {


    /**
     * 展示房间排行榜
     */
    void showRooms(List<RoomRankModel> pageRooms, int currentPageIndex);

    /**
     * 展示总排行榜
     */
    void showTotalRanks(List<TotalRankModel> totalRanks, int currentPageIndex);


    /**
     * 展示排行榜列表
     */
    void showTotalRankList(List<TotalRankModel> totalRanks);

    /**
     * 展示总榜第一的房间
     */
    void showTopRank(List<RoomRankModel> topRooms);

    void onLoadError(int page);

    void showMineRankPos(int myRankNum);

}
