/*
 * Two values for a like action on a comment, serialized as comment_id and is_like. isLike is a
 * plain int flag whose values this class does not check.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class CommentLikeRequest {

    @SerializedName("comment_id")
    private long commentId;
    @SerializedName("is_like")
    private int isLike;

    public long getCommentId() {
        return commentId;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }
}
