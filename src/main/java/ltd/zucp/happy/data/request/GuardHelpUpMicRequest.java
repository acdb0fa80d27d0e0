/*
 * Holds a room id, a mode and an id, all set through setters because the class has no explicit
 * constructor, so each unset field is sent as zero.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class GuardHelpUpMicRequest {
    /**
     * Stored in Java as roomGuardId but sent under the JSON key apply_id.
     */
    @SerializedName("apply_id")
    private long roomGuardId;
    private int mode;
    private long rid;

    public int getMode() {
        return mode;
    }

    public long getRid() {
        return rid;
    }

    public long getRoomGuardId() {
        return roomGuardId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setRoomGuardId(long roomGuardId) {
        this.roomGuardId = roomGuardId;
    }
}
