/*
 * Page, tag string and page size. The two-argument constructor keeps the default limit of 10.
 */
package ltd.zucp.happy.data.request;

public class ExpandRoomRequest {
    int page;
    String tags;
    int limit=10;

    public ExpandRoomRequest(int page, int limit, String tags) {
        this.page = page;
        this.limit = limit;
        this.tags = tags;
    }

    public ExpandRoomRequest(int page, String tags) {
        this.page = page;
        this.tags = tags;
    }
}
