/*
 * Wraps a list of room summaries. The list starts empty rather than null, though setRoom can
 * replace it with any list, null included.
 */
package ltd.zucp.happy.data.response;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.data.RoomSimpleInfo;

public class UserRoomListResponse {

    public List<RoomSimpleInfo> getRoom() {
        return room;
    }

    public void setRoom(List<RoomSimpleInfo> room) {
        this.room = room;
    }

    private List<RoomSimpleInfo> room = new ArrayList<>();

}
