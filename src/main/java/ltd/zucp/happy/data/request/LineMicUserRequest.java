/*
 * Builds a paged user query for one room with a type code. There is no explicit constructor, so
 * all four fields start at zero until their setters run. No field carries SerializedName, so the
 * JSON keys are the Java names.
 */
package ltd.zucp.happy.data.request;

public class LineMicUserRequest {
    private long rid;//房间id
    private int type;//爱幕 type＝1
    private int page;//页码
    private int limit;//限制条数

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public long getRid() {
        return rid;
    }

    public int getType() {
        return type;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
