/*
 * Request keyed by fid and status, with an optional user_id. The constructors set none, the first
 * two, or all three fields, and any unset value is sent as 0.
 */
package ltd.zucp.happy.data.request;

public class FamilyAuditRequest {

    private long fid;
    private int status;
    /**
     * The snake_case field name is the JSON key. The getter and setter keep that spelling, while
     * the setter's parameter is camel case.
     */
    private long user_id;

    public FamilyAuditRequest() {
    }

    public long getFid() {
        return fid;
    }

    public int getStatus() {
        return status;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_id(long userId) {
        this.user_id = userId;
    }

    public FamilyAuditRequest(long fid, int status) {
        this.fid = fid;
        this.status = status;
    }

    public FamilyAuditRequest(long fid, int status, long userId) {
        this.fid = fid;
        this.status = status;
        this.user_id = userId;
    }
}
