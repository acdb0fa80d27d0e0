/*
 * Builds a paged member query that carries both a group id and a room id, plus page and limit.
 * Because both ids are primitive longs, both are always sent, whatever value the caller passes for
 * the one it does not use. Every field has a setter, so one instance can move to the next page
 * through setPage.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

/**
 * 群聊或者聊天室用户列表请求
 */

public class GroupChatUserRequest {
    @SerializedName("group_id")
    private long groupId;
    @SerializedName("rid")
    private long rid;
    @SerializedName("page")
    private int page;
    @SerializedName("limit")
    private int limit;

    public GroupChatUserRequest(long groupId, long rid, int page, int limit) {
        this.groupId = groupId;
        this.rid = rid;
        this.page = page;
        this.limit = limit;
    }

    public long getGroupId() {
        return groupId;
    }

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public long getRid() {
        return rid;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }
}
