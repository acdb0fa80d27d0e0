/*
 * Holds a target user id, a room id and a guard type, sent as to_uid, rid and guard_type. There is
 * no explicit constructor, so each value must be set through its setter, or it goes out as zero.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class GuardInfoRequest {
    @SerializedName("to_uid")
    private long toUid;
    private long rid;

    @SerializedName("guard_type")
    private int guardType;

    public int getGuardType() {
        return guardType;
    }

    public long getRid() {
        return rid;
    }

    public long getToUid() {
        return toUid;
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
}
