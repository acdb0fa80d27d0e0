/*
 * Pairs a last id, sent under the all-lowercase key lastid, with a limit. The constructor sets
 * both, and the setters let one instance be updated between calls.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class NormalLastIdRequest {
    @SerializedName("lastid")
    private long lastId;
    private int limit;

    public NormalLastIdRequest(long lastId, int limit) {
        this.lastId = lastId;
        this.limit = limit;
    }

    public long getLastId() {
        return lastId;
    }

    public int getLimit() {
        return limit;
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
