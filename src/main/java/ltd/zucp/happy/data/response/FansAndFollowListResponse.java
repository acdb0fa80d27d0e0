/*
 * Paged user list: the key lastid maps to lastID, and list starts as an empty ArrayList, so it
 * stays non-null when the key is absent but becomes null if the JSON sends null or setList
 * receives null.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.data.UserWrapInfo;

public class FansAndFollowListResponse {
    @SerializedName("lastid")
    private long lastID;
    private List<UserWrapInfo> list = new ArrayList<>();

    public long getLastID() {
        return lastID;
    }

    public List<UserWrapInfo> getList() {
        return list;
    }

    public void setLastID(long lastID) {
        this.lastID = lastID;
    }

    public void setList(List<UserWrapInfo> list) {
        this.list = list;
    }
}
