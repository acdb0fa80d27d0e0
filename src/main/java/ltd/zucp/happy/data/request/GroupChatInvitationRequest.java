/*
 * Pairs a group id, sent as group_id, with a list of user ids. The list is stored by reference, so
 * later changes made by the caller show up when the request is serialized.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Request body. */
public class GroupChatInvitationRequest {
    @SerializedName("group_id")
    private long groupId;
    private List<Long> users;

    public GroupChatInvitationRequest(long groupId, List<Long> users) {
        this.groupId = groupId;
        this.users = users;
    }
}
