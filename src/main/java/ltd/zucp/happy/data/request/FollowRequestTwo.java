/*
 * Has the same user_id field as FollowRequest but no page, for calls that need only the user.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

/** Request body. */
public class FollowRequestTwo {
    @SerializedName("user_id")
    private long userId;

    public FollowRequestTwo(long userId) {
        this.userId = userId;
    }
}
