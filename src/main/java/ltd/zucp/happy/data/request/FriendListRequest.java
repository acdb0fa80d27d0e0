/*
 * List query whose constructors each set a different combination: type with lastID, lastID alone,
 * page alone, or page with a search term. Fields a constructor skips stay 0 or null, and limit
 * defaults to 20.
 */
package ltd.zucp.happy.data.request;

public class FriendListRequest {

    private int type;
    /**
     * The field is spelled lastID, which is also its JSON key, while its accessors are getLastId
     * and setLastId.
     */
    private long lastID;
    private int page;
    private String search;
    private int limit=20;

    public FriendListRequest(int type, long lastID) {
        this.type = type;
        this.lastID = lastID;
    }


    public long getLastId() {
        return lastID;
    }

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public String getSearch() {
        return search;
    }

    public int getType() {
        return type;
    }

    public void setLastId(long lastId) {
        this.lastID = lastId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FriendListRequest(long lastID) {

        this.lastID = lastID;
    }

    /**
     * Overloads split on int versus long: new FriendListRequest(3) calls this page constructor,
     * while new FriendListRequest(3L) sets lastID instead.
     */
    public FriendListRequest(int page) {

        this.page = page;
    }

    /**
     * search stays null in the other constructors, and Gson leaves null fields out under its
     * default settings.
     */
    public FriendListRequest(int page, String search) {

        this.page = page;
        this.search = search;
    }
}
