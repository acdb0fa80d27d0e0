/*
 * Builds a paged recommendation query with a limit and a type string, filled through setters.
 */
package ltd.zucp.happy.data.request;

public class RecommendListRequest {
     private long page;
     private int limit;
     private String typestr;

    /**
     * getLastid and setLastid work on the page field. Setting a last id therefore overwrites the
     * page number, and both getters always return the same value.
     */
    public long getLastid() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public long getPage() {
        return page;
    }

    public String getTypestr() {
        return typestr;
    }

    public void setLastid(long lastid) {
        this.page = lastid;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(long page) {
        this.page = page;
    }

    public void setTypestr(String typestr) {
        this.typestr = typestr;
    }
}
