/*
 * Adds a lastid cursor and an opened time to the fields inherited from RoomBanWordRequest. A Gson
 * annotation maps openedUnixTime to opened_unix_time, while lastid keeps its own name.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class RoomGiftListRequest extends RoomBanWordRequest{
    private long lastid;
    @SerializedName("opened_unix_time")
    private long openedUnixTime;

    public long getLastid() {
        return lastid;
    }

    public long getOpenedUnixTime() {
        return openedUnixTime;
    }

    public void setLastid(long lastid) {
        this.lastid = lastid;
    }

    public void setOpenedUnixTime(long openedUnixTime) {
        this.openedUnixTime = openedUnixTime;
    }
}
