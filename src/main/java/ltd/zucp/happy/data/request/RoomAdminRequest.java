/*
 * Mutable request body with an id, paging values and a search string. Each field is set
 * separately, so any field left unset stays 0 or null.
 */
package ltd.zucp.happy.data.request;

/** Request body. */
public class RoomAdminRequest {
    private long id;
    private int page;
    private int limit;
    private String search;

    public void setId(long id) {
        this.id = id;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
