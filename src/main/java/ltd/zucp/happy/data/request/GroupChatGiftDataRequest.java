/*
 * Wraps a single group id sent as group_id. The accessors are named getFid and setFid, but they
 * read and write that same group id.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class GroupChatGiftDataRequest {
    @SerializedName("group_id")
    private long group_id;

    public GroupChatGiftDataRequest(long group_id) {
        this.group_id = group_id;
    }

    public long getFid() {
        return group_id;
    }

    public void setFid(long group_id) {
        this.group_id = group_id;

    }
}
