/*
 * Names a room by a primitive id plus an optional boxed uid, which a Gson annotation maps to
 * user_id.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class RoomRequest {
    long id;
    @SerializedName("user_id")
    private Long uid;

    public RoomRequest(long id) {
        this.id = id;
    }

    /**
     * Leaves id at 0 and uid null.
     */
    public RoomRequest() {
    }

    /**
     * Boxes the primitive id, so this getter never returns null even though its Long type would
     * allow it.
     */
    public Long getId() {
        return id;
    }

    public Long getUid() {
        return uid;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "RoomRequest{" +
                "id=" + id +
                ", uid=" + uid +
                '}';
    }


}
