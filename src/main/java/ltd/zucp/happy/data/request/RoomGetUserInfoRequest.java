/*
 * Carries one user id, set through its setter and written to JSON under the key user_id.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

/** Request body. */
public class RoomGetUserInfoRequest {
    @SerializedName("user_id")
    private long userId;

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
