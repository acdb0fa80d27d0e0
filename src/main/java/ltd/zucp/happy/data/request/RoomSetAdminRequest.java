/*
 * Bean holding rid, role, user id and type for a room admin call. Only userId is renamed by Gson,
 * to user_id.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class RoomSetAdminRequest {

    private long rid;
    /**
     * role and type are separate ints with no range checks here; whatever the setters receive is
     * stored as given.
     */
    private int role;
    @SerializedName("user_id")
    private long userId;
    private int type;

    public long getRid() {
        return rid;
    }

    public int getRole() {
        return role;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
