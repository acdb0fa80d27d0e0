/*
 * Sends only user_id, set once in the constructor, with no accessors.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class GetWearMedalListRequest {

    @SerializedName("user_id")
    private long userId;

    public GetWearMedalListRequest(long userId) {
        this.userId = userId;
    }
}
