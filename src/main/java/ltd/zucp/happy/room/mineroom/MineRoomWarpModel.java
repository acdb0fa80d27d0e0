/*
 * Holds one row of the room lists: an int type (0 none, 2 managed room, 3 collected room, per the
 * field's note), an optional name and an optional RoomSimpleInfo. The screens branch on type and
 * skip rows without room info, so the constructor used decides whether a row can be tapped.
 */
package ltd.zucp.happy.room.mineroom;

import androidx.annotation.Keep;

import ltd.zucp.happy.data.RoomSimpleInfo;

/**
 * Keeps the class and its members from being stripped or renamed when code is shrunk.
 */
@Keep
public class MineRoomWarpModel {

    private int type;//0:无，2:我的管理房间，3:我的收藏房间
    /**
     * Defaults to "" unless the two-argument constructor or the setter passes null.
     */
    private String name = "";
    private RoomSimpleInfo roomSimpleInfo;

    public MineRoomWarpModel(int type) {
        this.type = type;
    }

    public MineRoomWarpModel(int type , String name){
        this.type = type;
        this.name = name;
    }

    public MineRoomWarpModel(int type, RoomSimpleInfo roomSimpleInfo) {
        this.type = type;
        this.roomSimpleInfo = roomSimpleInfo;
    }

    public String getName() {
        return name;
    }

    public RoomSimpleInfo getRoomSimpleInfo() {
        return roomSimpleInfo;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public MineRoomWarpModel setRoomSimpleInfo(RoomSimpleInfo roomSimpleInfo) {
        this.roomSimpleInfo = roomSimpleInfo;
        return this;
    }

    public void setType(int type) {
        this.type = type;
    }
}
