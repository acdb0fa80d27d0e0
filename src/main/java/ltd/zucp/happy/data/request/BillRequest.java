/*
 * Paged request with two constructors. One sets page, limit and source; the other sets userId and
 * page and keeps the default limit.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class BillRequest {

    @SerializedName("user_id")
    private long userId;
    private int page;
    /**
     * The default of 50 survives only through the (userId, page) constructor; the other
     * constructor overwrites it.
     */
    private int limit = 50;
    private int source; // 1 ：我的礼物

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public int getSource() {
        return source;
    }

    public long getUserId() {
        return userId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public BillRequest(int page, int limit, int source) {
        this.page = page;
        this.limit = limit;
        this.source = source;
    }

    /**
     * Leaves source at 0 and limit at 50. For example, new BillRequest(7L, 2) sends user_id 7,
     * page 2, limit 50 and source 0.
     */
    public BillRequest(long userId, int page) {
        this.userId = userId;
        this.page = page;
    }

}
