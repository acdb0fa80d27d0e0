/*
 * Sends a user id under the JSON key user_id together with a page number, both fixed at
 * construction.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

/** Request body. */
public class FollowRequest {
    @SerializedName("user_id")
    private long userId;
    private int page;

    public FollowRequest(long userId, int page) {
        this.userId = userId;
        this.page = page;
    }
}
