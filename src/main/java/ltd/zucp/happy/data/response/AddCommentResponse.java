/*
 * Wraps one comment entry using the same CommentResponse.ListBean type that CommentListResponse
 * uses for its list.
 */
package ltd.zucp.happy.data.response;

public class AddCommentResponse {
    private CommentResponse.ListBean comment;

    public CommentResponse.ListBean getComment() {
        return comment;
    }

    public void setComment(CommentResponse.ListBean comment) {
        this.comment = comment;
    }
}
