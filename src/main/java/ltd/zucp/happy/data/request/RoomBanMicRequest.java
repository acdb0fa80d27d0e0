/*
 * Targets one user in one room with a ban-mic type. rid keeps its name, uid is sent as user_id and
 * banMicType as ban_mic_type. All three are set through setters, so an unset field goes out as
 * zero.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class RoomBanMicRequest {
    private long rid;
    @SerializedName("user_id")
    private long uid;
    @SerializedName("ban_mic_type")
    private int banMicType;

    public int getBanMicType() {
        return banMicType;
    }

    public long getRid() {
        return rid;
    }

    public long getUid() {
        return uid;
    }

    public void setBanMicType(int banMicType) {
        this.banMicType = banMicType;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
