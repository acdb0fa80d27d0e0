/*
 * Carries a trend id, sent as trends_id, and an int like flag, sent as is_like. Both are set
 * through setters, so a flag that is never set goes out as 0.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class LikeTrendsRequest {
    @SerializedName("trends_id")
    private long trendsId;
    @SerializedName("is_like")
    private int isLike;

    public int getIsLike() {
        return isLike;
    }

    public long getTrendsId() {
        return trendsId;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setTrendsId(long trendsId) {
        this.trendsId = trendsId;
    }
}
