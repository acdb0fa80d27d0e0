/*
 * Carries a like flag and a like total as ints; islike keeps its field name as the JSON key, while
 * likeCount is read from "like_count".
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

public class AddLikeResponse {
    private int islike;
    @SerializedName("like_count")
    private int likeCount;

    public int getIslike() {
        return islike;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
