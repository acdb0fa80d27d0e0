/*
 * Builds a paged list query keyed by one target user, sent as to_uid along with limit and page.
 * There is no explicit constructor, so every field stays zero until its setter is called.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class GuardListInfoRequest {
    @SerializedName("to_uid")
    private long toUid;
    private int limit;
    private int page;

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public long getToUid() {
        return toUid;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }
}
