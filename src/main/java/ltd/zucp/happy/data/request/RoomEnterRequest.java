/*
 * Collects the values used to enter a room: numeric ids (two of them sent under the snake_case
 * keys display_id and temp_gid), plus optional password and from strings. Fields are filled
 * through setters, so the caller chooses which identifiers to supply and the rest stay 0 or null.
 * Only the numeric fields can be read back.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

/** Request body. */
public class RoomEnterRequest {
    private long id;
    @SerializedName("display_id")
    private long displayId;
    private long uid;
    @SerializedName("temp_gid")
    private int tempGid;
    private String password;
    private String from;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDisplayId() {
        return displayId;
    }

    public void setDisplayId(long displayId) {
        this.displayId = displayId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getTempGid() {
        return tempGid;
    }

    public void setTempGid(int tempGid) {
        this.tempGid = tempGid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
