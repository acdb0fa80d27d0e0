/*
 * Query bean for a trends list, with a lastid cursor and a long page, a topic id, a type string, a
 * sort type and a limit. It has no constructor or defaults, so every field starts at 0 or null.
 */
package ltd.zucp.happy.data.request;

public class TrendsListRequest {

    private long lastid;
    private int topic_id;
    /**
     * page is a long, while most other request beans here hold page as an int.
     */
    private long page;
    private String typestr;
    private int sort_type;
    /**
     * limit has no default, so it stays 0 unless setLimit is called, unlike the 20 that
     * UserMomentRequest starts with.
     */
    private int limit;

    public long getLastid() {
        return lastid;
    }

    public int getLimit() {
        return limit;
    }

    public long getPage() {
        return page;
    }

    public int getSort_type() {
        return sort_type;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public String getTypestr() {
        return typestr;
    }

    public void setLastid(long lastid) {
        this.lastid = lastid;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(long page) {
        this.page = page;
    }

    public void setSort_type(int sort_type) {
        this.sort_type = sort_type;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public void setTypestr(String typestr) {
        this.typestr = typestr;
    }
}
