/*
 * Wraps the list of room types returned for room tags. The list starts empty, so it stays non-null
 * when the reply lacks a "list" key.
 */
package ltd.zucp.happy.data.response;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.room.openroom.RoomTypeModel;

public class RoomTagsResponse {
    List<RoomTypeModel> list = new ArrayList<>();

    public List<RoomTypeModel> getList() {
        return list;
    }

    public void setList(List<RoomTypeModel> list) {
        this.list = list;
    }
}
