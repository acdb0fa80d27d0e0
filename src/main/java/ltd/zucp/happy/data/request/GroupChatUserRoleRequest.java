/*
 * Carries one id that the field calls group_id but that goes out under the JSON key rid. getFid
 * and setFid read and write that same value.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class GroupChatUserRoleRequest {
    @SerializedName("rid")
    private long group_id;

    public GroupChatUserRoleRequest(long group_id) {
        this.group_id = group_id;
    }

    public long getFid() {
        return group_id;
    }

    public void setFid(long group_id) {
        this.group_id = group_id;

    }
}
