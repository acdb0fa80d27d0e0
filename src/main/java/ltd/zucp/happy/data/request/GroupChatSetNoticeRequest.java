/*
 * Pairs a group id with the text of a group notice.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class GroupChatSetNoticeRequest {
    @SerializedName("group_id")
    private long group_id;
    /**
     * The field and its accessors are called name, but the value goes out under the JSON key
     * notice. Callers therefore pass the notice text as the name argument.
     */
    @SerializedName("notice")
    private String name;

    public GroupChatSetNoticeRequest(long group_id, String name) {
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
