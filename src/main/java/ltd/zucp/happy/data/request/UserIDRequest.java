/*
 * Wraps a single user id, mapped by a Gson annotation to user_id; it has no accessors.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class UserIDRequest {

    @SerializedName("user_id")
    private long userId;

    public UserIDRequest(long userId) {
        this.userId = userId;
    }
}
