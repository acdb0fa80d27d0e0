/*
 * Paging query for one user's moments. The constructor sets the user id, lastid cursor and type
 * string, while limit starts at 20. Gson annotations map userId to user_id and lastId to lastid.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class UserMomentRequest {

    @SerializedName("user_id")
    private long userId;
    @SerializedName("lastid")
    private long lastId;
    private String typestr;
    /**
     * Only setLimit changes the page size; for example, new UserMomentRequest(7, 0, s) carries
     * limit 20.
     */
    private int limit = 20;

    public UserMomentRequest(long userId, long lastId, String typestr) {
        this.userId = userId;
        this.lastId = lastId;
        this.typestr = typestr;
    }

    public long getLastId() {
        return lastId;
    }

    public int getLimit() {
        return limit;
    }

    public String getTypestr() {
        return typestr;
    }

    public long getUserId() {
        return userId;
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setTypestr(String typestr) {
        this.typestr = typestr;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
