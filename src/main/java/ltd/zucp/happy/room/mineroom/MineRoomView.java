package ltd.zucp.happy.room.mineroom;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;

public interface MineRoomView extends ActivityProvider {

    /**
     * type is 1 for the own-room list. The visitor load passes the user id here.
     */
    void onListLoaded(List<MineRoomWarpModel> list, int type);

    void onLoadFailed(int type);

    void onRequestFailed();

    void onCollectSet(int roomId);

    /**
     * The presenter passes the room id here, not a position.
     */
    void onManagerRemoved(int adapterPosition);

    void onPropsUsed();
}
