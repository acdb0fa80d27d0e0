/*
 * Bean with rid, type, user id and black type. It has the same fields as RoomBlackRequest plus a
 * separate int type. Gson annotations map userId and blackType to user_id and black_type.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class SetBlackStatusRequest {

    private long rid;
    /**
     * type and blackType are independent ints, and neither is checked here.
     */
    private int type;
    @SerializedName("user_id")
    private long userId;
    @SerializedName("black_type")
    private int blackType;
    public int getBlackType() {
        return blackType;
    }

    public long getRid() {
        return rid;
    }

    public int getType() {
        return type;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
