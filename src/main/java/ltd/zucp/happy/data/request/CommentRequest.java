/*
 * Requests comments for one trends_id, a page at a time. The Java field lastId is serialized as
 * lastid, the same key the other comment requests use.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class CommentRequest {
    @SerializedName("trends_id")
    private long trendsId;

    @SerializedName("lastid")//限制起始评论的id(下次加载时带上上一次的最后分页的值)
    private long lastId;

    /**
     * limit has no initializer, so it is sent as 0 unless setLimit is called.
     */
    private int limit;

    public long getLastId() {
        return lastId;
    }

    public int getLimit() {
        return limit;
    }

    public long getTrendsId() {
        return trendsId;
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setTrendsId(long trendsId) {
        this.trendsId = trendsId;
    }
}
