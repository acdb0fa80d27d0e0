/*
 * Pairs a group id with a new group name, sent as group_id and name. The constructor sets both,
 * and the setters can replace either one before the request is sent.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class GroupChatSetNameRequest {
    @SerializedName("group_id")
    private long group_id;
    @SerializedName("name")
    private String name;

    public GroupChatSetNameRequest(long group_id, String name) {
        this.group_id = group_id;
        this.name = name;
    }

    public long getGroup_id() {
        return group_id;
    }

    public String getName() {
        return name;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
