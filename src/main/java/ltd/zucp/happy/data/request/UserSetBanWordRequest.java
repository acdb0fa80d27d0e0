/*
 * Bean with rid, a user id stored as uid, and a ban word type. Gson annotations map uid to user_id
 * and banWordType to ban_word_type, so the JSON keys differ from the getter names.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class UserSetBanWordRequest {

    private long rid;
    @SerializedName("user_id")
    private long uid;
    @SerializedName("ban_word_type")
    private int banWordType;

    public int getBanWordType() {
        return banWordType;
    }

    public long getRid() {
        return rid;
    }

    public long getUid() {
        return uid;
    }

    public void setBanWordType(int banWordType) {
        this.banWordType = banWordType;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
