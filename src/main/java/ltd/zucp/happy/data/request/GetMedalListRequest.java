/*
 * Requests a user's medals. The one-argument constructor leaves medalType at 0, the first mode
 * listed in the field comment.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class GetMedalListRequest {

    @SerializedName("user_id")
    private long userId;
    //墙标记 0 列出我的可操作的勋章 1 页面展示的勋章
    @SerializedName("medal_type")
    private int medalType;

    public GetMedalListRequest(long userId) {
        this.userId = userId;
    }

    /**
     * Use this overload to request a medal_type other than 0.
     */
    public GetMedalListRequest(long userId, int medalType) {
        this.userId = userId;
        this.medalType = medalType;
    }

    public int getMedalType() {
        return medalType;
    }

    public long getUserId() {
        return userId;
    }

    public void setMedalType(int medalType) {
        this.medalType = medalType;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
