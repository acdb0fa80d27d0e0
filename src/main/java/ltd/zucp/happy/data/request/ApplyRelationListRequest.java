/*
 * Page number and page size for a paged list request, fixed at construction and read only by Gson.
 */
package ltd.zucp.happy.data.request;

/** Request body. */
public class ApplyRelationListRequest {
    private int page;
    private int limit;

    public ApplyRelationListRequest(int page, int limit) {
        this.page = page;
        this.limit = limit;
    }
}
