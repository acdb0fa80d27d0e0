/*
 * Holds a user id, rid and black type as a plain bean. Gson annotations map userId to user_id and
 * blackType to black_type, while rid keeps its field name as its key.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class RoomBlackRequest {
    @SerializedName("user_id")
    private long userId;
    private long rid;
    @SerializedName("black_type")
    private int blackType;

    public int getBlackType() {
        return blackType;
    }

    public long getRid() {
        return rid;
    }

    public long getUserId() {
        return userId;
    }

    public void setBlackType(int blackType) {
        this.blackType = blackType;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
