/*
 * Collects the room id, a guard price id, the guard type, the target user id, and the sender's and
 * receiver's display names. There is no explicit constructor, so every field must be set through
 * its setter. Until then, the ids go out as zero and the names stay null. Only rid keeps its Java
 * name as the JSON key, and every other field is mapped to snake_case.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class OpenGuardRequest {
    private long rid;
    @SerializedName("guard_price_id")
    private long guardPriceId;
    @SerializedName("guard_type")
    private int guardType;
    @SerializedName("to_uid")
    private long toUid;
    @SerializedName("from_user_name")
    private String fromUserName;
    @SerializedName("to_user_name")
    private String toUserName;

    public String getFromUserName() {
        return fromUserName;
    }

    public long getGuardPriceId() {
        return guardPriceId;
    }

    public int getGuardType() {
        return guardType;
    }

    public long getRid() {
        return rid;
    }

    public long getToUid() {
        return toUid;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setGuardPriceId(long guardPriceId) {
        this.guardPriceId = guardPriceId;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }
}
