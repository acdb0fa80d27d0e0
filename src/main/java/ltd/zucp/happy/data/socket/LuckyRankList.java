/*
 * Holds the parsed lucky-rank entries for one room, read from JSON by Gson.
 */
package ltd.zucp.happy.data.socket;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.data.LuckyRankInfoModel;

public class LuckyRankList {
    /**
     * Starts as an empty list, so getList returns a non-null list until setList or a JSON value
     * replaces it.
     */
    private List<LuckyRankInfoModel> list = new ArrayList<>(4);
    @SerializedName("room_id")
    private long roomId;

    public List<LuckyRankInfoModel> getList() {
        return this.list;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setList(List<LuckyRankInfoModel> list) {
        this.list = list;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
