/*
 * Two ids for a request body: id under its own name and userId under the JSON key user_id. Each is
 * set through a setter and stays 0 until set.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

/** Request body. */
public class GetUserPermissionRequest {
    private long id;
    @SerializedName("user_id")
    private long userId;

    public void setId(long id) {
        this.id = id;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
