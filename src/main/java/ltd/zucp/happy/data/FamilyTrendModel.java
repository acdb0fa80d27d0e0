/*
 * Holds a family id, an unread count, the last audit timestamp and a role value, each read from
 * JSON and exposed through plain getters and setters.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

public class FamilyTrendModel {
   private long fid;
   
   /**
    * The JSON key un_read_count is mapped onto the shorter field name.
    */
   @SerializedName("un_read_count")
   private int unread;

    public long getFid() {
        return fid;
    }

    public long getLastAuditTs() {
        return lastAuditTs;
    }

    /**
     * Filled from last_audit_ts, while fid and role use their field names as their JSON keys.
     */
    @SerializedName("last_audit_ts")
   private long lastAuditTs;

    public int getRole() {
        return role;
    }

    private int role;


    public int getUnread() {
        return unread;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setLastAuditTs(long lastAuditTs) {
        this.lastAuditTs = lastAuditTs;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
