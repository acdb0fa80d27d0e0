/*
 * Holds a user id, page, limit and relation state with no accessors. Gson annotations map the user
 * id and relation state to user_id and relation_state.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class UserRelationRequest {
    @SerializedName("user_id")
    private long userId;
    private int page;
    private int limit = 20;
    @SerializedName("relation_state")
    private int relationState;

    /**
     * Keeps limit at 20, whereas the four-argument form below replaces it.
     */
    public UserRelationRequest(long userId, int page, int relationState) {
        this.userId = userId;
        this.page = page;
        this.relationState = relationState;
    }

    public UserRelationRequest(long userId, int page, int limit, int relationState) {
        this.userId = userId;
        this.page = page;
        this.limit = limit;
        this.relationState = relationState;
    }
}
