/*
 * Request body with a relation state and a user id, which Gson serializes as relation_state and
 * user_id.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

/**
 * 请求申请结果  (主动方)
 */
public class ApplyRelationRequest {

    /**
     * 'relation_state' => 'intval|1:可以申请 目标对象 ；2：不可以申请(申请中) 跳转聊天 ；3：不可以申请(已经解除关系) 发起方；4：不可以申请(等待请求结果) 发起方；5：不可以申请(已经拥有申请关系) 目标对象'
     * 'user_id' => 'intval|0:申请用户'
     */

    @SerializedName("relation_state")
    private int relationState;
    /**
     * The user id is a long, while the state is an int.
     */
    @SerializedName("user_id")
    private long userId;

    /**
     * Parameters come as userId then relationState, the reverse of the field order, so positional
     * calls must follow this signature.
     */
    public ApplyRelationRequest(long userId,int relationState) {
        this.userId=userId;
        this.relationState=relationState;
    }

    public int getRelationState() {
        return relationState;
    }

    public long getUserId() {
        return userId;
    }

    public void setRelationState(int relationState) {
        this.relationState = relationState;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
