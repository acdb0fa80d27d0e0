/*
 * Collects paging, search and filter values for a room list query, with defaults of limit 10,
 * empty search, nav_cate 0 and order_mode 1. One constructor sets all six values and the other
 * sets only page and nav_cate; there is no no-argument constructor.
 */
package ltd.zucp.happy.data.request;

public class RoomListRequest {
    /**
     * 页码
     */
    int page;
    int limit = 10;
    /**
     * 搜索关键字
     */
    String search = "";
    /**
     * Stays null unless the six-argument constructor or setIn_ids supplies an array. The array is
     * stored as passed, so later changes the caller makes to it show through here.
     */
    long[] in_ids;

    /**
     * nav_cate 标签
     */
    int nav_cate = 0;

    /**
     * 排序类型
     */
    int order_mode = 1;


    public long[] getIn_ids() {
        return in_ids;
    }

    public int getLimit() {
        return limit;
    }

    public int getNav_cate() {
        return nav_cate;
    }

    public int getOrder_mode() {
        return order_mode;
    }

    public int getPage() {
        return page;
    }

    public String getSearch() {
        return search;
    }

    public void setIn_ids(long[] in_ids) {
        this.in_ids = in_ids;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setNav_cate(int nav_cate) {
        this.nav_cate = nav_cate;
    }

    public void setOrder_mode(int order_mode) {
        this.order_mode = order_mode;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSearch(String search) {
        this.search = search;
    }


    /**
     * Overrides every field default, including search, which becomes null if null is passed.
     */
    public RoomListRequest( int page, int limit, String search, long[] in_ids, int nav_cate, int order_mode) {
        this.page = page;
        this.limit = limit;
        this.search = search;
        this.in_ids = in_ids;
        this.nav_cate = nav_cate;
        this.order_mode = order_mode;
    }

    /**
     * Keeps the field defaults for everything else, so new RoomListRequest(2, 5) carries limit 10,
     * search "", in_ids null and order_mode 1.
     */
    public RoomListRequest(int page, int nav_cate) {
        this.page = page;
        this.nav_cate = nav_cate;
    }
}
