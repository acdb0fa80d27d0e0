/*
 * Wraps a single group_id long, mapped from JSON and set at construction, which getFid and setFid
 * read and write.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

public class FamilyGroupChatResult {

    @SerializedName("group_id")
    private long group_id;

    public FamilyGroupChatResult(long group_id) {
        this.group_id = group_id;
    }

    public long getFid() {
        return group_id;
    }

    public void setFid(long group_id) {
        this.group_id = group_id;
    }
}
