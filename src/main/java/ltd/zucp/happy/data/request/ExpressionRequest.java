/*
 * Pairs a room id with an expression id, serialized as room_id and expression_id. Both are longs
 * and default to 0 until set.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class ExpressionRequest {

    @SerializedName("room_id")
    private long roomId;
    @SerializedName("expression_id")
    private long expressionId;

    public long getExpressionId() {
        return expressionId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setExpressionId(long expressionId) {
        this.expressionId = expressionId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

}
