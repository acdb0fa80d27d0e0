package ltd.zucp.happy.room.mineroom;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;

public interface MineRoomView extends ActivityProvider {

    /**
     * page is 1 for the own-room list. The visitor load passes the page it loaded here.
     */
    void onListLoaded(List<MineRoomWarpModel> list, int page);

    void onLoadFailed(int page);

    void onRequestFailed();

    void onCollectCancelled(int roomId);

    /**
     * The presenter passes the room id here, not a position.
     */
    void onManagerRemoved(int roomId);

    void onPropsUsed();
}
