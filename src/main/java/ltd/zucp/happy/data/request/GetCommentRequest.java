/*
 * Sends trends_id with lastid and limit. lastid is an int while trendsId is a long, and lastid and
 * limit use their field names as keys, starting at 0.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class GetCommentRequest {

    @SerializedName("trends_id")
    private long trendsId;
    private int lastid;
    private int limit;

    public int getLastid() {
        return lastid;
    }

    public int getLimit() {
        return limit;
    }

    public long getTrendsId() {
        return trendsId;
    }

    public void setLastid(int lastid) {
        this.lastid = lastid;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setTrendsId(long trendsId) {
        this.trendsId = trendsId;
    }

}
