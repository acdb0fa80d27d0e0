/*
 * Holds rid plus page and limit for a paged request, all set through setters; any int left unset
 * stays 0.
 */
package ltd.zucp.happy.data.request;

/** Request body. */
public class RoomBanWordRequest {
    private long rid;
    private int page;
    private int limit;

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
