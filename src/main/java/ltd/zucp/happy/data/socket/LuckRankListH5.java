/*
 * Holds a rank list delivered as one string rather than parsed entries, together with the room id
 * it belongs to.
 */
package ltd.zucp.happy.data.socket;

import com.google.gson.annotations.SerializedName;

public class LuckRankListH5 {
    private String list;
    @SerializedName("room_id")
    private long roomId;

    public String getList() {
        return this.list;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setList(String list) {
        this.list = list;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
