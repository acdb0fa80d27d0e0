/*
 * Takes the page number at construction and an optional page size; limit stays 0 unless setLimit
 * is called.
 */
package ltd.zucp.happy.data.request;

/** Request body. */
public class VisitorRoomRequest {
    private int page;
    private int limit;

    public VisitorRoomRequest(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
