/*
 * Carries rid, startId and limit. Only startId is renamed (to start_id); the other two keep their
 * field names as keys.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class BanWordLogRequest {

    private long rid;
    @SerializedName("start_id")
    private long startId;
    /**
     * limit has no initializer, so it is sent as 0 unless setLimit is called.
     */
    private int limit;

    public int getLimit() {
        return limit;
    }

    public long getRid() {
        return rid;
    }

    public long getStartId() {
        return startId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setStartId(long startId) {
        this.startId = startId;
    }

}
