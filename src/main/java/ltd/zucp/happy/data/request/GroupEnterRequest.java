/*
 * Sends a group id as group_id together with a status code, both set by the constructor. The
 * setters let either one be changed afterwards, for example to reuse one instance for the opposite
 * status.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class GroupEnterRequest {
    @SerializedName("group_id")
    private long group_id;
    private int status; //0表示进入 1表示退出

    public GroupEnterRequest(long group_id, int status) {
        this.group_id = group_id;
        this.status = status;
    }

    public long getGroup_id() {
        return group_id;
    }

    public int getStatus() {
        return status;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
