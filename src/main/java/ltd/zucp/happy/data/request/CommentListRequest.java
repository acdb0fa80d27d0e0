/*
 * Sends comment_id together with lastid and limit. Only commentId is renamed; lastid and limit use
 * their field names as keys, and all three start at 0.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class CommentListRequest {
    @SerializedName("comment_id")
    private long commentId;

    private long lastid;

    private int limit;

    public long getCommentId() {
        return commentId;
    }

    public long getLastid() {
        return lastid;
    }

    public int getLimit() {
        return limit;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setLastid(long lastid) {
        this.lastid = lastid;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
