/*
 * Holds the fields of a new comment or reply on a moment. Gson writes the three ids under the
 * snake_case keys from their annotations and the other fields under their own names.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

/** Request body. */
public class AddCommentRequest {
    @SerializedName("trends_id")
    private long trendsId;
    /**
     * This is 0 when commenting on the moment itself rather than replying to a comment.
     */
    @SerializedName("parent_id")
    private long parentId;
    @SerializedName("accept_id")
    private long acceptId;
    private String content;
    private String latitude;
    private String longitude;
    /**
     * Sent like the other fields and also readable through getPosition; MomentActivity sets it to
     * -1 when not replying.
     */
    private int position;

    public void setTrendsId(long trendsId) {
        this.trendsId = trendsId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setAcceptId(long acceptId) {
        this.acceptId = acceptId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
