/*
 * Plain Gson model of a user's money and score totals. The five long balances map from JSON keys
 * equal to their field names, while created_at, primary_id and user_id are renamed through
 * @SerializedName. It does not implement Parcelable.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

public class UserMoneyInfo {
    private long gold;
    private long hi;
    private long di;
    private long contribute;
    private long charm;
    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("created_at")
    private String createdAt;
    /**
     * The JSON key primary_id lands in id, so getId returns the record's primary_id, a separate
     * value from user_id in getUserId.
     */
    @SerializedName("primary_id")
    private long id;
    @SerializedName("user_id")
    private long userId;

    public long getCharm() {
        return charm;
    }

    public long getContribute() {
        return contribute;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public long getDi() {
        return di;
    }

    public long getGold() {
        return gold;
    }

    public long getHi() {
        return hi;
    }

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public void setCharm(long charm) {
        this.charm = charm;
    }

    public void setContribute(long contribute) {
        this.contribute = contribute;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDi(long di) {
        this.di = di;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public void setHi(long hi) {
        this.hi = hi;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
