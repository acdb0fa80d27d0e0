/*
 * Holds three room lists read by field name from "collect", "house" and "room". None of them has a
 * default value, so each is null when its key is absent; the lists may overlap, since nothing here
 * removes duplicates.
 */
package ltd.zucp.happy.data.response;

import java.util.List;

import ltd.zucp.happy.data.RoomSimpleInfo;

public class MineRoomListResponse {

    /**
     * 收藏列表
     */
    private List<RoomSimpleInfo> collect;

    /**
     * 家族房列表
     */
    private List<RoomSimpleInfo> house;

    /**
     * 房间列表
     */
    private List<RoomSimpleInfo> room;


    public List<RoomSimpleInfo> getCollect() {
        return collect;
    }

    public List<RoomSimpleInfo> getHouse() {
        return house;
    }

    public List<RoomSimpleInfo> getRoom() {
        return room;
    }

    public void setCollect(List<RoomSimpleInfo> collect) {
        this.collect = collect;
    }

    public void setHouse(List<RoomSimpleInfo> house) {
        this.house = house;
    }

    public void setRoom(List<RoomSimpleInfo> room) {
        this.room = room;
    }
}
